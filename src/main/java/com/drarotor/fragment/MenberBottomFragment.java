/*
 * Hosts a member area with a row of four radio buttons above a ViewPager of four pages: member
 * center, order center, business college and exchange fragments. onCreateView inflates the layout,
 * finds the views, wires both listeners and then builds the pages and adapter before checking the
 * first button. Checking a button moves the pager to the matching index, and selecting a page
 * clicks the matching button, so the tabs and pages stay in step in both directions. reload passes
 * a refresh on to the member center page.
 */
package com.drarotor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drarotor.activity.R;
import com.drarotor.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenberBottomFragment extends Fragment {

	private FragmentAdapter mfragmentAdapter;
	private RadioGroup mRadioGroup;
	private RadioButton mRadioButton2;
	private RadioButton mRadioButton3;
	private RadioButton mRadioButton4;
	private RadioButton mRadioButton5;

	private ViewPager mViewPager;
	private List<Fragment> mFragmentList;
	private Fragment fragment1;
	private Fragment fragment2;
	private Fragment fragment3;
	private Fragment fragment4;
	private Fragment fragment5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View settingLayout = inflater.inflate(R.layout.activity_menber_bottom,
				container, false);
		iniController(settingLayout);
		iniListener();
		iniVariable();
		// Checking the first button fires the group listener set in iniListener, so this must come
		// after iniListener and iniVariable, when the pager already has its adapter.
		mRadioButton2.setChecked(true);
		mViewPager.setCurrentItem(0);
		return settingLayout;
	}


	/**
	 * The add order fixes the page indices, 0 to 3, that the button listener and the page listener
	 * both rely on. getChildFragmentManager is used because the pages are nested inside this
	 * fragment.
	 */
	private void iniVariable() {
		mFragmentList = new ArrayList<Fragment>();
		
		fragment2 = new MenberCenterFragment();
		fragment3 = new OrderCenterFragment();
		fragment4 = new BusinessCollegeFragment();
		fragment5 = new MyExchangeFragment();
		mFragmentList.add(fragment2);
		mFragmentList.add(fragment3);
		mFragmentList.add(fragment4);
		mFragmentList.add(fragment5);
		mfragmentAdapter = new FragmentAdapter(getChildFragmentManager(),
				mFragmentList);
		mViewPager.setAdapter(mfragmentAdapter);
	}

			// Left offset dimension of the currently checked radio button
			private float getCurrentCheckedRadioLeft() {
				
				// Buttons are tested in order btn2 to btn5, and the first checked one picks its
				// dimension resource.
				if (mRadioButton2.isChecked()) {
					return getResources().getDimension(R.dimen.rdo2);
				} else if (mRadioButton3.isChecked()) {
					return getResources().getDimension(R.dimen.rdo3);
				} else if (mRadioButton4.isChecked()) {
					return getResources().getDimension(R.dimen.rdo4);
				} else if (mRadioButton5.isChecked()) {
					return getResources().getDimension(R.dimen.rdo5);
				}
				// Reached only when no button in the group is checked.
				return 0;
			}

	private void iniListener() {
		// Maps button IDs btn2 to btn5 onto pages 0 to 3. Any other checked ID leaves the pager
		// where it is.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.btn2) {
					mViewPager.setCurrentItem(0);
				} else if (checkedId == R.id.btn3) {
					mViewPager.setCurrentItem(1);
				} else if (checkedId == R.id.btn4) {
					mViewPager.setCurrentItem(2);
				} else if (checkedId == R.id.btn5) {
					mViewPager.setCurrentItem(3);
				}
			}
		});
		mViewPager.addOnPageChangeListener(new MyPagerOnPageChangeListener());
	}
	/**
	 * ViewPager Swipe the event listener
	 * 
	 */
	private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			if (position == 0) {
				mViewPager.setCurrentItem(0);
				mRadioButton2.performClick();
			} else if (position == 1) {
				mRadioButton3.performClick();
			} else if (position == 2) {
				mRadioButton4.performClick();
			} else if (position == 3) {
				mRadioButton5.performClick();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}

	/**
	 * The field suffixes follow the layout IDs btn2 to btn5, not the page index: btn2 is page 0.
	 */
	private void iniController(View settingLayout) {
		mRadioGroup = (RadioGroup) settingLayout.findViewById(R.id.radioGroup);

		mRadioButton2 = (RadioButton) settingLayout.findViewById(R.id.btn2);
		mRadioButton3 = (RadioButton) settingLayout.findViewById(R.id.btn3);
		mRadioButton4 = (RadioButton) settingLayout.findViewById(R.id.btn4);
		mRadioButton5 = (RadioButton) settingLayout.findViewById(R.id.btn5);
		mViewPager = (ViewPager) settingLayout.findViewById(R.id.pager);
	}

	/**
	 * fragment2 is created only in iniVariable, so before onCreateView this call is skipped rather
	 * than failing.
	 */
	public void reload() {
		if(fragment2 != null){
			((MenberCenterFragment) fragment2).reload();
		}
	}

}
