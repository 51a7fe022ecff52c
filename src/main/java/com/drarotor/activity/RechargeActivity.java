/*
 * Shows a two-page recharge screen: a ViewPager whose pages are chosen through a pair of radio
 * buttons, with the member's balance shown above. onCreate binds the views and installs the two
 * sync listeners. It then builds the pages and adapter, and finally checks the first button so the
 * first page is selected. Checking a button moves the pager, and swiping the pager clicks the
 * matching button, so each control keeps the other in step.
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
import com.drarotor.fragment.RechargeDetailFragment;
import com.drarotor.fragment.RechargeFragment;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends FragmentActivity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView tvTop;
    @Bind(R.id.btn1)
    RadioButton mRadioBt1;
    @Bind(R.id.btn2)
    RadioButton mRadioBt2;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.tv_mi_number)
    TextView tvPoint;
    @Bind(R.id.pager)
    ViewPager pagerView;// 内容区

    private Fragment fragment1;
    private Fragment fragment2;
    private List<Fragment> mFragments;// fragment 数据
    private FragmentAdapter mfragmentAdapter;// fragment 适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        tvTop.setText(getString(R.string.recharge));
        iniListener();
        iniVariable();
        // Goes through the checked-change listener installed above, which also selects page 0; the
        // explicit setCurrentItem covers the case where the button was already checked and no
        // change is reported.
        mRadioBt1.setChecked(true);
        pagerView.setCurrentItem(0);
    }
    private void iniVariable(){
        // Reads the balance from the application's member details, which must already be loaded
        // before this screen opens.
        int point = MyApplication.getInstance().getMemberDes().getUserMoney();
        String pointFormat = getString(R.string.menber_integral2);
        tvPoint.setText(String.format(pointFormat,point));
        mFragments = new ArrayList<Fragment>();
        fragment1 = new RechargeFragment();
        fragment2 = new RechargeDetailFragment();
        // List order fixes the page indexes: index 0 is RechargeFragment and index 1 is
        // RechargeDetailFragment, matching btn1 and btn2 in both listeners.
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mfragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
        pagerView.setAdapter(mfragmentAdapter);
    }
    private void iniListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.btn1:
                        pagerView.setCurrentItem(0);
                        break;
                    case R.id.btn2:
                        pagerView.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
        pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int page) {
                // performClick on a button that is already checked reports no change, and
                // selecting the page already shown does not re-select it, so the
                // pager-to-button-to-pager cycle stops after one round.
                if (page == 0) {
                    mRadioBt1.performClick();
                } else if (page == 1) {
                    mRadioBt2.performClick();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }
}
