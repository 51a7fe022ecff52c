/*
 * Runs the merchant home screen: four bottom navigation entries, each switching the container
 * R.id.businessmens to one of four fragments. Each fragment is created and added the first time
 * its entry is chosen. After that it is only hidden or shown, so at most one page is visible at a
 * time. A tap goes through onClick: resetButton clears every highlight, the tapped entry is turned
 * red, and initFragment switches the page. onCreate first binds the views and listeners, then
 * picks up any fragments the system restored, then opens the center page.
 */
package com.calvilor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvilor.fragment.CalvilorFragment;
import com.calvilor.fragment.GoodsManagerFragment;
import com.calvilor.fragment.MessageFragment;
import com.calvilor.fragment.OrderManagerFragment;
import com.drarotor.activity.R;
import com.drarotor.receiver.MainBroadcastRecerver;

//商家的主要页面
public class CalvilorMainActivity extends FragmentActivity implements View.OnClickListener{
    /**
     * The four entries line up by number: menuN, menuImgN and menuTestN belong together and lead
     * to fragment index N-1 in initFragment.
     */
    private LinearLayout menu1, menu2, menu3, menu4;
    private ImageView menuImg1, menuImg2, menuImg3, menuImg4;
    private TextView menuTest1, menuTest2, menuTest3, menuTest4;
    /**
     * Each page stays null until it is first shown. After that the same instance is only hidden or
     * shown, so its views and state survive switching tabs.
     */
    private Fragment calvilorCenterFragment, goodsManagerFragment, messageFragment, ordermanagerFragment;
    private MainBroadcastRecerver broadcastRecerver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calvilor);
        ButterKnife.bind(this);
        initView();
        setEven();
        // After recreation, restored fragments are found by the class-name tag that initFragment
        // also uses when adding them. initFragment then shows the restored instance instead of
        // adding a second copy over it.
        calvilorCenterFragment = getSupportFragmentManager().findFragmentByTag(CalvilorFragment.class.getName());
        messageFragment = getSupportFragmentManager().findFragmentByTag(MessageFragment.class.getName());
        ordermanagerFragment = getSupportFragmentManager().findFragmentByTag(OrderManagerFragment.class.getName());
        goodsManagerFragment = getSupportFragmentManager().findFragmentByTag(GoodsManagerFragment.class.getName());
        // Opens the center page, matching the default highlight set in initView.
        initFragment(0);
    }

    private void click() {
    }

    private void setEven() {
        menu1.setOnClickListener(this);
        menu2.setOnClickListener(this);
        menu3.setOnClickListener(this);
        menu4.setOnClickListener(this);
    }

    /**
     * i picks the page: 0 center, 1 message, 2 order management, 3 goods management. Any other
     * value matches no case, so the transaction only hides every page and none stays visible.
     */
    private void initFragment(int i) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Every existing page is hidden before one is added or shown, so the chosen page is the
        // only one visible.
        hideFragnebt(fragmentTransaction);
        switch (i) {
            case 0://商家中心
                if (calvilorCenterFragment == null) {
                    calvilorCenterFragment = new CalvilorFragment();
                    // The tag is the class name so that onCreate can find this instance again
                    // after the activity is recreated.
                    fragmentTransaction.add(R.id.businessmens, calvilorCenterFragment, CalvilorFragment.class.getName());
                } else {
                    fragmentTransaction.show(calvilorCenterFragment);
                }
                break;
            case 1://消息
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    fragmentTransaction.add(R.id.businessmens, messageFragment, MessageFragment.class.getName());
                } else {
                    fragmentTransaction.show(messageFragment);
                }
                break;
            case 2://订单管理
                if (ordermanagerFragment == null) {
                    ordermanagerFragment = new OrderManagerFragment();
                    fragmentTransaction.add(R.id.businessmens, ordermanagerFragment, OrderManagerFragment.class.getName());
                } else {
                    fragmentTransaction.show(ordermanagerFragment);
                }
                break;
            case 3://商品管理
                if (goodsManagerFragment == null) {
                    goodsManagerFragment = new GoodsManagerFragment();
                    fragmentTransaction.add(R.id.businessmens, goodsManagerFragment, GoodsManagerFragment.class.getName());
                } else {
                    fragmentTransaction.show(goodsManagerFragment);
                }
                break;
        }
        // Unlike commit, commitAllowingStateLoss does not throw when the activity's state has
        // already been saved. A switch made at that point may not be restored with the activity.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The null checks skip pages that were never created. hide keeps a fragment attached along
     * with its state.
     */
    private void hideFragnebt(FragmentTransaction fragmentTransaction) {
        if (calvilorCenterFragment != null) {
            fragmentTransaction.hide(calvilorCenterFragment);
        }
        if (messageFragment != null) {
            fragmentTransaction.hide(messageFragment);
        }
        if (ordermanagerFragment != null) {
            fragmentTransaction.hide(ordermanagerFragment);
        }
        if (goodsManagerFragment != null) {
            fragmentTransaction.hide(goodsManagerFragment);
        }
    }

    /**
     * Must run before setEven, which attaches listeners to the menu layouts looked up here.
     */
    private void initView() {
        menuImg1 = (ImageView) findViewById(R.id.menu_img1);
        menuImg2 = (ImageView) findViewById(R.id.menu_img2);
        menuImg3 = (ImageView) findViewById(R.id.menu_img3);
        menuImg4 = (ImageView) findViewById(R.id.menu_img4);
        menuTest1 = (TextView) findViewById(R.id.menu_text1);
        menuTest2 = (TextView) findViewById(R.id.menu_text2);
        menuTest3 = (TextView) findViewById(R.id.menu_text3);
        menuTest4 = (TextView) findViewById(R.id.menu_text4);
        menu1 = (LinearLayout) findViewById(R.id.menu1);
        menu2 = (LinearLayout) findViewById(R.id.menu2);
        menu3 = (LinearLayout) findViewById(R.id.menu3);
        menu4 = (LinearLayout) findViewById(R.id.menu4);
        //默认选中首页
        menuImg1.setImageResource(R.drawable.shangjiazhongxin_02);
        menuTest1.setTextColor(getResources().getColor(R.color.daohang_red));
    }

    @Override
    public void onClick(View view) {
        // Every highlight is cleared first so only the tapped entry ends up red. For example,
        // tapping menu3 resets all four entries, turns menu3 to its selected icon and red text,
        // and shows page index 2.
        resetButton();
        switch (view.getId()) {
            case R.id.menu1:
                menuImg1.setImageResource(R.drawable.shangjiazhongxin_02);
                menuTest1.setTextColor(getResources().getColor(R.color.daohang_red));
                initFragment(0);
                break;
            case R.id.menu2:
                menuImg2.setImageResource(R.drawable.tongji_02);
                menuTest2.setTextColor(getResources().getColor(R.color.daohang_red));
                initFragment(1);
                break;
            case R.id.menu3:
                menuImg3.setImageResource(R.drawable.dingdanguanli_02);
                menuTest3.setTextColor(getResources().getColor(R.color.daohang_red));
                initFragment(2);
                break;
            case R.id.menu4:
                menuImg4.setImageResource(R.drawable.shangpinguanli_02);
                menuTest4.setTextColor(getResources().getColor(R.color.daohang_red));
                initFragment(3);
                break;
        }
    }

    //初始化导航按钮
    private void resetButton() {
        // Puts all four entries back to their unselected icons and the pycstoredel text color;
        // onClick then highlights one again.
        menuImg1.setImageResource(R.drawable.shangjiazhongxin_01);
        menuImg2.setImageResource(R.drawable.shangjia_xiaoxi_01);
        menuImg3.setImageResource(R.drawable.shangjia_dingdanguanli_01);
        menuImg4.setImageResource(R.drawable.shangpinguanli_01);
        menuTest1.setTextColor(getResources().getColor(R.color.pycstoredel));
        menuTest2.setTextColor(getResources().getColor(R.color.pycstoredel));
        menuTest3.setTextColor(getResources().getColor(R.color.pycstoredel));
        menuTest4.setTextColor(getResources().getColor(R.color.pycstoredel));
    }
}
