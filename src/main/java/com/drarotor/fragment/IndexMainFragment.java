/*
 * Builds a tabbed page where six radio buttons in a horizontal scroll strip stay in step with a
 * ViewPager of seven inflated layouts. onCreateView looks up the views, then registers listeners,
 * then fills the pager, because the later steps read fields the first one sets. Checking a button
 * slides the indicator image from the previous tab's offset to the new one, switches the pager to
 * the matching page and scrolls the strip. Selecting a page clicks the matching button, which
 * leads back into the same checked-change path. Page 0 has no button and bounces to page 1.
 */
package com.drarotor.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.drarotor.view.ImageCycleView;
import com.drarotor.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class IndexMainFragment extends Fragment implements RadioGroup.OnCheckedChangeListener{
	private ViewPager mViewPager;
	private ImageView mImageView;
	private RadioGroup mRadioGroup;
	private RadioButton mRadioButton1, mRadioButton2, mRadioButton3,  mRadioButton4, mRadioButton5, mRadioButton6;
    private HorizontalScrollView mHorizontalScrollView;
    /**
     * Offset from the rdo1…rdo6 dimensions for the checked button, used as the start of the next
     * indicator slide because a view animation doesn't move the image's real position.
     */
    private float mCurrentCheckedRadioLeft;//当前被选中的RadioButton距离左侧的距离
    /**
     * Pages backing the adapter, indexed by pager position.
     */
    private ArrayList<View> mViews;//将要被添加的视图集合
    /** 图片轮播view */
  	private ImageCycleView mAdView;
  	/** 图片轮播view数据 */
  	private ArrayList<String> mImageUrl = null;
  	
  	private String imageUrl1="drawable://2130837599";
  	private String imageUrl2="drawable://2130837600";
  	private String imageUrl3="drawable://2130837601";

	/**
	 * Carousel callbacks: a tapped image shows its position in a toast, and each image is drawn
	 * from the given string by the shared ImageLoader singleton.
	 */
	private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

		@Override
		public void onImageClick(int position, View imageView) {
			Toast.makeText(getActivity(),
					"position->"+position, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void displayImage(String imageURL, ImageView imageView) {
			ImageLoader.getInstance().displayImage(imageURL, imageView);
		}

	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View settingLayout = inflater.inflate(R.layout.store, container,
				false);
		iniController(settingLayout);
		iniListener();
		iniVariable(inflater);
		
		//设置默认选项
		mRadioButton1.setChecked(true);
		mViewPager.setCurrentItem(1);
		mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
		return settingLayout;
	}
	
	/**
	 * 初始化变量
	 */
	private void iniVariable(LayoutInflater inflater){
        //将要被添加的视图集合初始化
		mViews = new ArrayList<View>();

		//添加第新的静态页面布局
		View storeView = inflater.inflate(R.layout.activity_index,null);

		// 设置图片轮播数据
		mImageUrl = new ArrayList<String>();		


		mImageUrl.add(imageUrl1);
		mImageUrl.add(imageUrl2);
		mImageUrl.add(imageUrl3);
		mViews.add(storeView);
        // activity_index2 and activity_index5 are each inflated twice, giving separate view
        // objects, because a view can have only one parent in the pager.
        mViews.add(inflater.inflate(R.layout.activity_index2, null));
        mViews.add(inflater.inflate(R.layout.activity_index3, null));
        mViews.add(inflater.inflate(R.layout.activity_index2, null));
        mViews.add(inflater.inflate(R.layout.activity_index5, null));
		mViews.add(inflater.inflate(R.layout.activity_index6, null));
        mViews.add(inflater.inflate(R.layout.activity_index5, null));

		// The adapter reads mViews directly, so the list must be complete before the adapter is
		// set here.
		mViewPager.setAdapter(new MyPagerAdapter());
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A new set is made for each change because setAnima appends to it, and reusing one set
		// would pile up the slides.
		final AnimationSet animationSet = new AnimationSet(true);//动画集
		Log.i("zj", "checkedid="+checkedId);
		// Each branch slides from the previous offset to this button's rdo dimension and shows the
		// page whose index equals the button's number; e.g. going from btn2 to btn4 slides from
		// rdo2 to rdo4 and opens page 4.
		if (checkedId == R.id.btn1) {
			TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo1), 0f, 0f);
			setAnima(animationSet, translateAnimation);
			mImageView.startAnimation(animationSet);//开始横条图片的动画切换
			// When the change came from onPageSelected, the pager is already on this page, so
			// ViewPager reports no new selection and the two listeners don't loop.
			mViewPager.setCurrentItem(1);
		}else if (checkedId == R.id.btn2) {
			TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo2), 0f, 0f);
			setAnima(animationSet, translateAnimation);
			mImageView.startAnimation(animationSet);//开始横条图片的动画切换
			
			mViewPager.setCurrentItem(2);
		}else if (checkedId == R.id.btn3) {
			TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo3), 0f, 0f);
			setAnima(animationSet, translateAnimation);
			mImageView.startAnimation(animationSet);//开始横条图片的动画切换
			mViewPager.setCurrentItem(3);
		}else if (checkedId == R.id.btn4) {
			TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo4), 0f, 0f);
			setAnima(animationSet, translateAnimation);
			mImageView.startAnimation(animationSet);//开始横条图片的动画切换
			mViewPager.setCurrentItem(4);
		}else if (checkedId == R.id.btn5) {
			TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo5), 0f, 0f);
			setAnima(animationSet, translateAnimation);
			mImageView.startAnimation(animationSet);//开始横条图片的动画切换
			mViewPager.setCurrentItem(5);
		}else if (checkedId == R.id.btn6) {
			TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo6), 0f, 0f);
			setAnima(animationSet, translateAnimation);
			mImageView.startAnimation(animationSet);//开始横条图片的动画切换
			mViewPager.setCurrentItem(6);
		} 
		
		// Updated only after the slide is built, so the slide above starts from the old tab.
		mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
		Log.i("zj", "getCurrentCheckedRadioLeft="+getCurrentCheckedRadioLeft());
		Log.i("zj", "getDimension="+getResources().getDimension(R.dimen.rdo2));
		// Scrolls so the checked tab's offset minus the rdo2 offset sits at the strip's left edge;
		// for btn5 the target x is rdo5 − rdo2.
		mHorizontalScrollView.smoothScrollTo((int)mCurrentCheckedRadioLeft- (int)getResources().getDimension(R.dimen.rdo2), 0);
	}
	
	/**
	 * 设置动画
	 * @param animationSet 动画集
	 * @param translateAnimation 位移动画
	 */
	private void setAnima(final AnimationSet animationSet, TranslateAnimation translateAnimation){
		animationSet.addAnimation(translateAnimation);
		// fillAfter keeps the image drawn at the end point once the 80 ms slide finishes.
		animationSet.setFillBefore(false);
		animationSet.setFillAfter(true);
		animationSet.setDuration(80);
	}
	
	/**
	 * 获取当前radiogroup中被选中的RadioButton的左侧距离
	 * @return
	 */
	private float getCurrentCheckedRadioLeft(){
		// Buttons are tested 1 through 6 and the first checked one wins; 0 is returned when none
		// is checked.
		if (mRadioButton1.isChecked()) {
			return getResources().getDimension(R.dimen.rdo1);
		}else if (mRadioButton2.isChecked()) {
			return getResources().getDimension(R.dimen.rdo2);
		}else if (mRadioButton3.isChecked()) {
			return getResources().getDimension(R.dimen.rdo3);
		}else if (mRadioButton4.isChecked()) {
			return getResources().getDimension(R.dimen.rdo4);
		}else if (mRadioButton5.isChecked()) {
			return getResources().getDimension(R.dimen.rdo5);
		}else if (mRadioButton6.isChecked()) {
			return getResources().getDimension(R.dimen.rdo6);
		}else {
			return 0;
		}
	}

	private void iniListener() {
		
		// Registered before onCreateView calls setChecked, so the default selection also goes
		// through onCheckedChanged.
		mRadioGroup.setOnCheckedChangeListener(this);
		mViewPager.addOnPageChangeListener(new MyPagerOnPageChangeListener());
	}

	private void iniController(View settingLayout) {
		mRadioGroup = (RadioGroup) settingLayout
				.findViewById(R.id.radioGroup);
		mRadioButton1 = (RadioButton) settingLayout
				.findViewById(R.id.btn1);
		mRadioButton2 = (RadioButton) settingLayout
				.findViewById(R.id.btn2);
		mRadioButton3 = (RadioButton) settingLayout
				.findViewById(R.id.btn3);
		mRadioButton4 = (RadioButton) settingLayout
				.findViewById(R.id.btn4);
		mRadioButton5 = (RadioButton) settingLayout
				.findViewById(R.id.btn5);
		mRadioButton6 = (RadioButton) settingLayout
				.findViewById(R.id.btn6);
		mImageView = (ImageView) settingLayout
				.findViewById(R.id.img1);
		mHorizontalScrollView = (HorizontalScrollView) settingLayout
				.findViewById(R.id.horizontalScrollView);
		mViewPager = (ViewPager) settingLayout
				.findViewById(R.id.pager);

	}

	/**
	 * 自定义PagerAdapter类，直接使用mViews中的视图作为页面
	 */
	private class MyPagerAdapter extends PagerAdapter{

		/**
		 * Detaches the cached view; it stays in mViews and instantiateItem re-adds it later.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView(mViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager)container).addView(mViews.get(position));
			// The page view itself is the key object, which is why isViewFromObject compares by
			// identity.
			return mViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}



	/**
	 * 自定义OnPageChangeListener类，页面切换时同步选中对应的RadioButton
	 *
	 */
	private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {
			// Page 0 has no tab; moving to 1 fires onPageSelected again with 1, which checks
			// button 1.
			if (position == 0) {
				mViewPager.setCurrentItem(1);
			}else if (position ==1) {
				// performClick checks an unchecked button and runs onCheckedChanged; on a button
				// that is already checked, the group doesn't change.
				mRadioButton1.performClick();
			}else if (position ==2) {
				mRadioButton2.performClick();
			}else if (position == 3) {
				mRadioButton3.performClick();
			}else if (position == 4) {
				mRadioButton4.performClick();
			}else if (position == 5) {
				mRadioButton5.performClick();
			}else if (position == 6) {
				mRadioButton6.performClick();
			}
		}

	}

	
}
