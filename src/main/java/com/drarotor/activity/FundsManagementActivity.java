/*
 * Shows a funds screen with a balance line, a limit line and two swipeable pages, one for
 * extracting points and one for its detail list, chosen by two radio buttons. onCreate binds views
 * and installs listeners that keep the radio group and the pager in step. It then builds the
 * labels and the pager adapter from the member data held by the application object. Checking the
 * first button last makes the first page the starting one.
 */
package com.drarotor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarotor.MyApplication;
import com.drarotor.adapter.FragmentAdapter;
import com.drarotor.bean.MemberDes;
import com.drarotor.fragment.ExtractIntegralDetailFragment;
import com.drarotor.fragment.ExtractIntegralFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金管理界面
 */
public class FundsManagementActivity extends FragmentActivity {
    @Bind(R.id.bt_top_back)ImageView btTopBack;
    @Bind(R.id.topTv)TextView tvTop;
    @Bind(R.id.btn1)RadioButton mRadioBt1;
    @Bind(R.id.btn2)RadioButton mRadioBt2;
    @Bind(R.id.radioGroup)RadioGroup radioGroup;
    @Bind(R.id.tv_mi_number)TextView tvPoint;
    @Bind(R.id.pager)ViewPager pagerView;
    @Bind(R.id.tv_limit)TextView tvLimit;

    private List<Fragment> mFragments;
    private FragmentAdapter mfragmentAdapter;
    private Fragment fragment1;
    private Fragment fragment2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_management);
        ButterKnife.bind(this);
        tvTop.setText(getString(R.string.funds_management));//资金管理
        // Listeners are attached before the adapter exists. The setChecked call below runs after
        // iniVariable, so the pager already has both pages when the checked listener moves it to
        // page 0.
        iniListener();
        iniVariable();
        mRadioBt1.setChecked(true);
        pagerView.setCurrentItem(0);
    }

    private void iniVariable() {
        String pointFormat = getString(R.string.menber_integral2);
        // The member data comes from the application object and must already be loaded when this
        // screen opens. Its money value fills the balance pattern and its extension value fills
        // the limit pattern.
        MemberDes des = MyApplication.getInstance().getMemberDes();
        int point=des.getUserMoney();
        tvPoint.setText(String.format(pointFormat,point));

        String s1 = getString(R.string.max_int_1_d);
        int max =des.getUser_extension1();
        tvLimit.setText(String.format(s1,max));
        mFragments = new ArrayList<>();
        fragment1 = new ExtractIntegralFragment();//提取积分
        fragment2 = new ExtractIntegralDetailFragment();
        // List order sets the page index: the extract fragment is page 0 and the detail fragment
        // is page 1, matching btn1 and btn2 in the listeners.
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mfragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        pagerView.setAdapter(mfragmentAdapter);
    }

    private void iniListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the two buttons leaves the page unchanged.
                switch (checkedId) {
                    case R.id.btn1:
                        pagerView.setCurrentItem(0);
                        break;
                    case R.id.btn2:
                        pagerView.setCurrentItem(1);
                        break;
                }
            }
        });

        pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // A swipe clicks the matching button so the radio group shows the current page.
                // That click re-enters the checked listener, which only asks for the page already
                // shown; clicking a button that is already checked changes nothing.
                if (position == 0) {
                    mRadioBt1.performClick();
                } else if (position == 1) {
                    mRadioBt2.performClick();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view references once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }
}
