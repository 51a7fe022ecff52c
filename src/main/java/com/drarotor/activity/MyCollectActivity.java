/*
 * Shows two fragments, MyGoodsCollectFragment and StoreCollectFragment, in a ViewPager that is
 * kept in step with a RadioGroup of two buttons. onCreate sets the layout and binds the views,
 * registers both listeners, builds the fragment list and adapter, and then checks btn1 and shows
 * page 0. Checking a button moves the pager, and selecting a page clicks the matching button, so
 * each control drives the other. The back button closes the activity.
 */
package com.drarotor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarotor.adapter.FragmentAdapter;
import com.drarotor.fragment.MyGoodsCollectFragment;
import com.drarotor.fragment.StoreCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends FragmentActivity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.btn1)
    RadioButton btn1;
    @Bind(R.id.btn2)
    RadioButton btn2;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.pager)
    ViewPager pager;
    private List<Fragment> mFragments;
    private Fragment fragment1, fragment2;
    private FragmentAdapter mfragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Must come before iniListener and iniVariable, because both read fields that are only set
        // by this bind.
        ButterKnife.bind(this);
        iniListener();
        iniVariable();
        // The listeners are already registered here, so checking btn1 also fires onCheckedChanged,
        // which itself calls setCurrentItem(0).
        btn1.setChecked(true);
        pager.setCurrentItem(0);

    }

    private void iniVariable() {
        topTv.setText(getResources().getString(R.string.my_collect));
        // The order of this list fixes the page index: fragment1 is page 0 and fragment2 is page
        // 1, matching the button switch in iniListener.
        mFragments = new ArrayList<>();
        fragment1 = new MyGoodsCollectFragment();//商品关注
        fragment2 = new StoreCollectFragment();//店铺关注
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mfragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        pager.setAdapter(mfragmentAdapter);
    }

    private void iniListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the newly checked button; any id other than btn1 or btn2 leaves
                // the pager where it is.
                switch (i) {
                    case R.id.btn1:
                        pager.setCurrentItem(0);
                        break;
                    case R.id.btn2:
                        pager.setCurrentItem(1);
                        break;
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /*当前页面被滑动时调用*/
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /*当新的页面被选中时调用*/
            @Override
            public void onPageSelected(int position) {
                // performClick checks the RadioButton, which fires the group listener above and
                // asks the pager for the page it already shows; positions above 1 are ignored.
                if (position == 0) {
                    btn1.performClick();
                } else if (position == 1) {
                    btn2.performClick();
                }
            }

            /*当滑动状态改变时调用*/
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Called through the ViewBinder's listener on bt_top_back.
     */
    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }
}
