/*
 * Two-page screen where a radio group switches a ViewPager. The title comes from the "modulename"
 * extra, and optional member id and name extras go to the first page's fragment. Checking a radio
 * button moves the pager, and swiping a page clicks the matching button, so the two stay in step.
 * onCreate finds the views and wires listeners before building the fragments, then selects page 0.
 */
package com.drarotor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.R;
import com.drarotor.adapter.FragmentAdapter;
import com.drarotor.fragment.BorrowPaymentFragment;
import com.drarotor.fragment.CheckPayLogFragment;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends FragmentActivity{

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    private String modulename;
    private RadioButton mRadioBt1,mRadioBt2;
    private RadioGroup radioGroup;
    private ViewPager pagerView;
    private FragmentAdapter mfragmentAdapter;
    private List<Fragment> mFragments;

    private Fragment fragment1, fragment2;

    private String memberId, memberName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // The intent must carry "modulename", because iniVariable calls equals on it.
        modulename = getIntent().getStringExtra("modulename");

        // Both extras must be present for either to be kept; otherwise memberId and memberName
        // stay null and the fragment receives nulls.
        if (getIntent().getStringExtra("member_id") != null && getIntent().getStringExtra("member_name") != null) {
            memberId = this.getIntent().getStringExtra("member_id");
            memberName = this.getIntent().getStringExtra("member_name");
        }

        topTv.setText(modulename);
        // iniController must run first, since the listeners and the adapter use the radio group,
        // buttons and pager it finds.
        iniController();
        iniListener();
        iniVariable();
        onClick();
        // Checking btn1 fires the group listener, which also sets page 0; the next line sets the
        // same page explicitly.
        mRadioBt1.setChecked(true);
        pagerView.setCurrentItem(0);
    }

    private void iniController() {
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        mRadioBt1 = (RadioButton) findViewById(R.id.btn1);
        mRadioBt2 = (RadioButton) findViewById(R.id.btn2);
        pagerView = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and consumes the event; every other key gets the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void iniVariable() {
        mFragments = new ArrayList<Fragment>();
        // When modulename equals this literal, only the label change lasts, because fragment1 and
        // fragment2 are built again just below for every module name.
        if (modulename.equals("结算消费")) {//结算消费
            mRadioBt1.setText("借用结算消费");
            fragment1 = new BorrowPaymentFragment(modulename, memberId, memberName);
            fragment2 = new CheckPayLogFragment(modulename);
        }
        fragment1 = new BorrowPaymentFragment(modulename, memberId, memberName);
        fragment2 = new CheckPayLogFragment(modulename);
        // List order fixes page order: index 0 is the borrow payment page for btn1, and index 1 is
        // the pay log page for btn2.
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mfragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
                mFragments);
        pagerView.setAdapter(mfragmentAdapter);
    }

    private void iniListener() {
        radioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clicking the button of the page already shown checks it. The group listener then
                // calls setCurrentItem with the current page, which leaves the pager where it is.
                if (position == 0) {
                    mRadioBt1.performClick();
                } else if (position == 1) {
                    mRadioBt2.performClick();
                }
            }

        });
    }


    /**
     * Attaches the back action by hand, since the view binder sets no listener for this screen.
     */
    private void onClick() {
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
