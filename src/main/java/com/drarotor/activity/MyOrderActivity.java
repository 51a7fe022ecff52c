/*
 * Shows orders in five tabs, each backed by an OrderStateFragment that is created the first time
 * its tab opens, inside the container layout. A tab click reaches onClick, which resets every
 * tab's look and passes a position to initFragment. initFragment hides every existing fragment and
 * shows or adds the chosen one in one transaction, and onClick then highlights the clicked tab.
 * onCreate first recovers fragments the FragmentManager already holds, by tag, and then simulates
 * a tap on the first tab. Results from launched activities can trigger reloadData, which refreshes
 * every fragment created so far.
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

import com.drarotor.fragment.OrderStateFragment;

public class MyOrderActivity extends FragmentActivity{

    /**
     * MyOrderActivity$$ViewBinder fills these fields during ButterKnife.bind and sets them back to
     * null in unbind.
     */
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
    @Bind(R.id.menu_delivered)
    TextView menuDelivered;
    @Bind(R.id.menu_done_deal)
    TextView menuDoneDeal;
    @Bind(R.id.container)
    FrameLayout container;

    private ProgressDialog progressDialog;

    /**
     * Each slot stays null until its tab first opens or onCreate finds its tag. Positions 0 to 4
     * map to orderAll, orderObligations, orderPayment, orderNotYetDispatched and orderDoneDeal,
     * with constructor arguments 1 to 5 and tags order0 to order4.
     */
    private Fragment orderDoneDealFragement,orderNotYetDispatchedFragement,orderObligationsFragement,
            orderPaymentFragement,orderAllFragement;

    /**
     * position must be 0 to 4; any other value still commits, with every fragment hidden. Hiding
     * comes first so that only the chosen fragment stays visible. If the chosen fragment already
     * exists, it is hidden and shown again in the same transaction and ends up visible.
     */
    private void initFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // transaction只能通过fragment的管理才能得到
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();//管理所有fragment

        hideFragnebt(transaction);//隐藏避免重叠
        switch (position) {
            case 0:
                // The first visit adds the fragment with tag order0, which onCreate uses to find
                // it after the activity is recreated; later visits show the same instance.
                if (orderAllFragement == null) {
                    orderAllFragement = new OrderStateFragment(1);
                    transaction.add(R.id.container, orderAllFragement, "order0");
                } else {
                    transaction.show(orderAllFragement);//显示对应的fragment
                }
                break;
            case 1:
                if (orderObligationsFragement == null) {
                    orderObligationsFragement = new OrderStateFragment(2);
                    transaction.add(R.id.container, orderObligationsFragement, "order1");
                } else {
                    transaction.show(orderObligationsFragement);
                }
                break;
            case 2:
                if (orderPaymentFragement == null) {
                    orderPaymentFragement = new OrderStateFragment(3);
                    transaction.add(R.id.container, orderPaymentFragement, "order2");
                } else {
                    transaction.show(orderPaymentFragement);
                }
                break;
            case 3:
                if (orderNotYetDispatchedFragement == null) {
                    orderNotYetDispatchedFragement = new OrderStateFragment(4);
                    transaction.add(R.id.container, orderNotYetDispatchedFragement, "order3");
                } else {
                    transaction.show(orderNotYetDispatchedFragement);
                }
                break;
            case 4:
                if (orderDoneDealFragement == null) {
                    orderDoneDealFragement = new OrderStateFragment(5);
                    transaction.add(R.id.container, orderDoneDealFragement, "order4");
                } else {
                    transaction.show(orderDoneDealFragement);
                }
                break;
        }
        // 提交
        transaction.commit();

    }
    /**
     * Fragments that are still null are skipped, so on the first visit nothing is hidden.
     */
    private void hideFragnebt(FragmentTransaction transaction) {
        if (orderAllFragement != null) {
            transaction.hide(orderAllFragement);
        }
        if (orderDoneDealFragement != null) {
            transaction.hide(orderDoneDealFragement);
        }
        if (orderNotYetDispatchedFragement != null) {
            transaction.hide(orderNotYetDispatchedFragement);
        }
        if (orderObligationsFragement != null) {
            transaction.hide(orderObligationsFragement);
        }
        if (orderPaymentFragement != null) {
            transaction.hide(orderPaymentFragement);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager still holds the fragments added before, and these
        // lookups put them back into the fields; without this, initFragment would add a second
        // copy next to each restored one. On a fresh start all five lookups return null.
        orderAllFragement = fragmentManager.findFragmentByTag("order0");
        orderObligationsFragement = fragmentManager.findFragmentByTag("order1");
        orderPaymentFragement = fragmentManager.findFragmentByTag("order2");
        orderNotYetDispatchedFragement = fragmentManager.findFragmentByTag("order3");
        orderDoneDealFragement = fragmentManager.findFragmentByTag("order4");
        // callOnClick runs the listener set by the binder, so onClick opens position 0 and
        // highlights menuAll just as a tap would; it must come after ButterKnife.bind and the tag
        // lookups.
        menuAll.callOnClick();
        topTv.setText(getString(R.string.my_order));
    }


    /**
     * resetButton runs before the switch, so the back button also clears the highlight before
     * finish. Mapping: menu_all 0, menu_obligations 1, menu_not_yet_dispatched 2, menu_delivered
     * 3, menu_done_deal 4.
     */
    @OnClick({R.id.menu_all, R.id.menu_obligations, R.id.menu_not_yet_dispatched, R.id.bt_top_back, R.id.menu_delivered, R.id.menu_done_deal})
    public void onClick(View view) {
        resetButton();
        switch (view.getId()) {
            case R.id.menu_all:
                initFragment(0);
                clickButton(menuAll);
                break;
            case R.id.menu_obligations:
                initFragment(1);
                clickButton(menuObligations);
                break;
            case R.id.menu_not_yet_dispatched:
                initFragment(2);
                clickButton(menuNotYetDispatched);
                break;
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.menu_delivered:
                initFragment(3);
                clickButton(menuDelivered);
                break;
            case R.id.menu_done_deal:
                initFragment(4);
                clickButton(menuDoneDeal);
                break;
        }
    }

    /**
     * The cast is unchecked, so view must be a TextView. The style sets the selected text look and
     * below_red the selected background.
     */
    private void clickButton(View view) {
        TextView tv = (TextView) view;
        tv.setTextAppearance(this, R.style.ac_my_order_menu_text_pre);
        tv.setBackgroundResource(R.drawable.below_red);
    }
    /**
     * Sets the unselected look on all five tabs: white background and black3 text.
     */
    private void resetButton() {
        menuAll.setBackgroundResource(R.color.white);
        menuDoneDeal.setBackgroundResource(R.color.white);
        menuDelivered.setBackgroundResource(R.color.white);
        menuNotYetDispatched.setBackgroundResource(R.color.white);
        menuObligations.setBackgroundResource(R.color.white);

        menuAll.setTextColor(getResources().getColor(R.color.black3));
        menuDoneDeal.setTextColor(getResources().getColor(R.color.black3));
        menuDelivered.setTextColor(getResources().getColor(R.color.black3));
        menuNotYetDispatched.setTextColor(getResources().getColor(R.color.black3));
        menuObligations.setTextColor(getResources().getColor(R.color.black3));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("lin", requestCode+"   "+resultCode);
        // Request codes 1, 5 and 10 always reload. Code 2 reloads only when resultCode is 0, which
        // is the value of Activity.RESULT_CANCELED. Other codes do nothing.
        if (1 == requestCode) {
            reloadData();
        }else if(2 == requestCode){
            if (resultCode == 0)
                reloadData();
        }
        if (requestCode == 5){
            reloadData();
        }
        if (requestCode == 10){
            reloadData();
        }
    }
    //刷新数据
    public void reloadData(){
        // Only fragments created or restored so far are refreshed. The cast holds because every
        // fragment this class adds under these tags is an OrderStateFragment.
        if (orderObligationsFragement!=null){
            ((OrderStateFragment)orderObligationsFragement).reLoadData();
        }

        if (orderNotYetDispatchedFragement!=null){
            ((OrderStateFragment)orderNotYetDispatchedFragement).reLoadData();
        }

        if (orderDoneDealFragement!=null){
            ((OrderStateFragment)orderDoneDealFragement).reLoadData();
        }

        if (orderPaymentFragement!=null){
            ((OrderStateFragment)orderPaymentFragement).reLoadData();
        }

        if (orderAllFragement!=null){
            ((OrderStateFragment)orderAllFragement).reLoadData();
        }
    }
}
