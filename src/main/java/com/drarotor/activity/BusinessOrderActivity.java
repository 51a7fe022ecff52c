/*
 * Shows orders in three tabs that swap BusinessOrderStateFragment instances inside one container.
 * onCreate binds the views, recovers fragments restored under their tags, then simulates a tap on
 * the first tab. Each tap runs onClick, which resets all tab styles, shows or creates the chosen
 * fragment through initFragment and highlights the tapped tab. onActivityResult asks every created
 * fragment to reload its data.
 */
package com.drarotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarotor.fragment.BusinessOrderStateFragment;

/**
 * 订单页面，按状态切换订单列表
 */
public class BusinessOrderActivity extends FragmentActivity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.menu_all)
    TextView menuAll;
    @Bind(R.id.menu_obligations)
    TextView menuObligations;
    @Bind(R.id.menu_not_yet_dispatched)
    TextView menuNotYetDispatched;
    @Bind(R.id.container)
    FrameLayout container;

    private ProgressDialog progressDialog;
    private Fragment orderAllFragement;
    private Fragment orderObligationsFragement;
    private Fragment orderPaymentFragement;

    /**
     * @param position
     * @Description 初始化fragment
     */
    private void initFragment(int position) {

        // Positions 1, 2 and 3 create fragments with state arguments 1, 3 and 2, under the tags
        // orderAll, orderObligations and orderPayment. Example: tapping menuNotYetDispatched
        // passes 3, so a fragment built with 2 is added under orderPayment on first use and only
        // shown afterwards. Any other position hides all fragments and shows none.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction df = fm.beginTransaction();

        hideFragnebt(df);

        /**    先把所有的fragemnt都隐藏了，然后再去判断即将用到那个Fragemnt   */
        switch (position) {
            case 1:
                if (orderAllFragement == null) {
                    orderAllFragement = new BusinessOrderStateFragment(1);
                    df.add(R.id.container, orderAllFragement, "orderAll");
                } else {
                    df.show(orderAllFragement);
                }
                break;
            case 2:
                if (orderObligationsFragement == null) {
                    orderObligationsFragement = new BusinessOrderStateFragment(3);
                    df.add(R.id.container, orderObligationsFragement, "orderObligations");
                } else {
                    df.show(orderObligationsFragement);
                }
                break;
            case 3:
                if (orderPaymentFragement == null) {
                    orderPaymentFragement = new BusinessOrderStateFragment(2);
                    df.add(R.id.container, orderPaymentFragement, "orderPayment");
                } else {
                    df.show(orderPaymentFragement);
                }
                break;

        }
        df.commit();
    }

    /**
     * Hides every created fragment, so the one shown later in the same transaction is the only
     * visible one.
     */
    private void hideFragnebt(FragmentTransaction df) {
        if (orderAllFragement != null) {
            df.hide(orderAllFragement);
        }
        if (orderObligationsFragement != null) {
            df.hide(orderObligationsFragement);
        }
        if (orderPaymentFragement != null) {
            df.hide(orderPaymentFragement);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_order);
        ButterKnife.bind(this);
        // Restored fragments are picked up by tag, so initFragment shows them instead of adding
        // duplicates.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            orderAllFragement = fm.findFragmentByTag("orderAll");
            orderObligationsFragement = fm.findFragmentByTag("orderObligations");
            orderPaymentFragement = fm.findFragmentByTag("orderPayment");
        }
        // 选择全部
        menuAll.callOnClick();
        // The title is fixed to the all_course string and is not changed by later tab switches.
        topTv.setText(getString(R.string.all_course));
    }

    /**
     * @param view
     * @Description 菜单及返回按钮点击事件
     */
    @OnClick({R.id.menu_all, R.id.menu_obligations, R.id.menu_not_yet_dispatched, R.id.bt_top_back})
    public void onClick(View view) {
        // Clearing every tab first leaves only the tab styled by clickButton highlighted. The back
        // button also passes through this reset before finishing.
        resetButton();
        switch (view.getId()) {
            case R.id.menu_all://全部
                initFragment(1);
                Log.d("lin", "1");
                clickButton(menuAll);
                break;
            case R.id.menu_obligations:
                initFragment(2);
                Log.d("lin", "2");
                clickButton(menuObligations);
                break;
            case R.id.menu_not_yet_dispatched:
                initFragment(3);
                Log.d("lin", "3");
                clickButton(menuNotYetDispatched);
                break;
            case R.id.bt_top_back:
                finish();
                break;
        }
    }

    /**
     * @param view
     * @Description 点击后按钮样式
     */
    private void clickButton(View view) {
        // The cast holds because all three menu views are TextViews. The pressed text style and
        // below_red background mark the selected tab until resetButton runs.
        TextView textView = (TextView) view;
        textView.setTextAppearance(this, R.style.ac_my_order_menu_text_pre);
        textView.setBackgroundResource(R.drawable.below_red);
    }

    /**
     * @Description 重置menu按钮样式
     */
    private void resetButton() {
        // Backgrounds go back to white and text to gray2 for all three tabs. The text appearance
        // set by clickButton is not restored; only its colour is overridden.
        menuAll.setBackgroundResource(R.color.white);
        menuNotYetDispatched.setBackgroundResource(R.color.white);
        menuObligations.setBackgroundResource(R.color.white);

        menuAll.setTextColor(getResources().getColor(R.color.gray2));
        menuNotYetDispatched.setTextColor(getResources().getColor(R.color.gray2));
        menuObligations.setTextColor(getResources().getColor(R.color.gray2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("lin", requestCode + "   " + resultCode);
        // Request code 1 reloads whatever the result. Request code 2 reloads only when resultCode
        // is 0, the value of Activity.RESULT_CANCELED. Other request codes do nothing.
        if (1 == requestCode) {
            reloadData();
        } else if (2 == requestCode) {
            if (resultCode == 0) {
                reloadData();
            }
        }
    }

    public void reloadData(){
        // Fragments never opened stay null and are skipped, so only visited tabs reload.
        if (orderObligationsFragement!=null) {
            ((BusinessOrderStateFragment) orderObligationsFragement).reLoadData();
        }
        if (orderPaymentFragement!=null) {
            ((BusinessOrderStateFragment) orderPaymentFragement).reLoadData();
        }
        if (orderAllFragement!=null){
            ((BusinessOrderStateFragment)orderAllFragement).reLoadData();
        }
    }
}
