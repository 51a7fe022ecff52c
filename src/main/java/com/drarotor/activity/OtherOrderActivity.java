/*
 * Shows orders in three tabs, each a BusinessOrderStateFragment placed in the same container. A
 * tab tap resets all tab styles, then initFragment hides every existing fragment and adds or shows
 * the chosen one in one transaction, and the tapped tab is then highlighted. Fragments are created
 * lazily and tagged, so after recreation onCreate finds them again by tag instead of adding
 * copies. Results from screens launched from here refresh all created fragments through
 * reloadData.
 */
package com.drarotor.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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

import com.drarotor.R;
import com.drarotor.fragment.BusinessOrderStateFragment;

public class OtherOrderActivity extends FragmentActivity {

    @Bind(R.id.bt_top_back)
    ImageView         btTopBack;
    @Bind(R.id.topTv)
    TextView          topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar       headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView         btTopMenu;
    @Bind(R.id.menu_all)
    TextView          menuAll;
    @Bind(R.id.menu_obligations)
    TextView          menuObligations;
    @Bind(R.id.menu_not_yet_dispatched)
    TextView          menuNotYetDispatched;
    @Bind(R.id.container)
    FrameLayout       container;

    /**
     * Each slot stays null until its tab is first chosen or its fragment is recovered by tag.
     */
    private Fragment orderObligationsFragement;
    private Fragment orderPaymentFragement;
    private Fragment orderAllFragement;
    private ProgressDialog progressDialog;

    /**
     * index 1, 2 and 3 are the all, obligations and not-yet-dispatched tabs, but the state passed
     * to the fragment is not the index. For example, tapping menu_obligations calls
     * initFragment(2), which builds BusinessOrderStateFragment(3) tagged "order_obligations", and
     * index 3 builds state 2. Any other index only hides and commits.
     */
    private void initFragment(int index) {
        FragmentTransaction transaction =    getSupportFragmentManager().beginTransaction();
        // Hiding first leaves only the chosen fragment visible after commit, whether it was just
        // added or shown again.
        hideFragnebt(transaction);
        switch (index) {

            case 1:
                if (orderAllFragement == null) {
                    orderAllFragement = new BusinessOrderStateFragment(1);
                    transaction.add(R.id.container, orderAllFragement, "order_all");
                } else {
                    transaction.show(orderAllFragement);
                }
                break;

            case 2:
                if (orderObligationsFragement == null) {
                    orderObligationsFragement = new BusinessOrderStateFragment(3);
                    transaction.add(R.id.container, orderObligationsFragement, "order_obligations");
                } else {
                    transaction.show(orderObligationsFragement);
                }
                break;

            case 3:
                if (orderPaymentFragement == null) {
                    orderPaymentFragement = new BusinessOrderStateFragment(2);
                    transaction.add(R.id.container, orderPaymentFragement, "order_payment");
                } else {
                    transaction.show(orderPaymentFragement);
                }
                break;
        }
        // commit does not apply at once; the add or show takes effect when the fragment manager
        // runs its pending transactions.
        transaction.commit();
    }

    private void hideFragnebt(FragmentTransaction transaction) {
        if (orderAllFragement != null) {
            transaction.hide(orderAllFragement);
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
        setContentView(R.layout.activity_business_order);
        ButterKnife.bind(this);
        // On recreation the fragment manager restores fragments it already holds. Without these
        // tag lookups the slots would be null, and initFragment would add a second fragment over
        // the restored one.
        if (savedInstanceState != null) {
            orderAllFragement = getSupportFragmentManager().findFragmentByTag("order_all");
            orderObligationsFragement = getSupportFragmentManager().findFragmentByTag("order_obligations");
            orderPaymentFragement = getSupportFragmentManager().findFragmentByTag("order_payment");
        }
        // Runs the menuAll listener, so the "all" tab is chosen and styled on every creation,
        // including after a restore.
        menuAll.callOnClick();
        topTv.setText(getString(R.string.other_order));
    }

    @OnClick({R.id.menu_all, R.id.menu_obligations, R.id.menu_not_yet_dispatched,R.id.bt_top_back})
    public void onClick(View v) {
        // The reset runs before the switch, so it also runs for the back button just before
        // finish().
        resetButton();
        switch (v.getId()) {
            case R.id.menu_all:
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


    private void clickButton(View view) {
        TextView cb = (TextView) view;
        cb.setTextAppearance(this, R.style.ac_my_order_menu_text_pre);
        cb.setBackgroundResource(R.drawable.below_red);
    }

    private void resetButton() {
        menuAll.setBackgroundResource(R.color.white);
        menuNotYetDispatched.setBackgroundResource(R.color.white);
        menuObligations.setBackgroundResource(R.color.white);

        // Only the background and text colour are reset here, while clickButton applies a whole
        // text appearance style.
        menuAll.setTextColor(getResources().getColor(R.color.gray2));
        menuNotYetDispatched.setTextColor(getResources().getColor(R.color.gray2));
        menuObligations.setTextColor(getResources().getColor(R.color.gray2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("lin", requestCode + "   " + resultCode);
        // Request code 1 refreshes whatever the result; request code 2 refreshes only when
        // resultCode is 0, the value of RESULT_CANCELED.
        if (1 == requestCode){
            reloadData();
        }else if(2 == requestCode){
            if(resultCode == 0) reloadData();
        }
    }

    /**
     * Refreshes every fragment created so far; tabs never opened have no fragment, and they build
     * one when first chosen.
     */
    public void reloadData() {

        if (orderObligationsFragement != null)
            ((BusinessOrderStateFragment) orderObligationsFragement).reLoadData();
        if (orderPaymentFragement != null)
            ((BusinessOrderStateFragment) orderPaymentFragement).reLoadData();
        if (orderAllFragement != null)
            ((BusinessOrderStateFragment) orderAllFragement).reLoadData();

    }

}
