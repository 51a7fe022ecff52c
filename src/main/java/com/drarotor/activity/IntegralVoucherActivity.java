/*
 * Shows a points and vouchers screen with two tabs; each tab is a fragment in the
 * voucher_container view, picked by two radio buttons. onCreate reads the member id, name and rank
 * from the intent, checks the first button, shows the first tab and then sets listeners on the
 * back and more icons. Switching tabs hides every fragment created so far and either adds the
 * chosen one on first use or reloads and shows it, all in one transaction. shouPopuowindow builds
 * a menu popup once from a string array and icons and places it below the more icon.
 */
package com.drarotor.activity;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarotor.adapter.IntegralPopupWinAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.fragment.GiftvoucherFragment;
import com.drarotor.fragment.MypointscouponFragment;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分及红包界面
 */
public class IntegralVoucherActivity extends FragmentActivity {
    @Bind(R.id.btn1)
    RadioButton btn1;
    @Bind(R.id.btn2)
    RadioButton btn2;
    @Bind(R.id.integral_back)
    ImageView integral_back;
    @Bind(R.id.more)
    ImageView more;//弹出框
    /**
     * 弹出框内容
     */
    private  IntegralPopupWinAdapter integralPopupWinAdapter;
    private PopupWindow popupWindow;
    private RecyclerView recyclerpupwindow;
    private View view;
    /**
     * Created lazily by initFragment and then kept, so each tab's fragment is built once and
     * afterwards only hidden or shown.
     */
    private Fragment mypointscouponFragment,giftvoucherFragment;
    /**
     * These stay null unless all three intent extras are present; they are passed to
     * GiftvoucherFragment when it is first built.
     */
    private String member_id,member_name,rank_user;
    //icon
    private int[] imgs = {
            R.drawable.geremziliao_xiala_home,
            R.drawable.gerenziliao_xiala_mas_01,
            R.drawable.gerenziliao_xiala_fankui
    };
    /**
     * Pairs each popup label with the icon at the same index, so the label array may hold no more
     * entries than imgs.
     */
    private List<MenuBean> menuBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_voucher);
        ButterKnife.bind(this);
        // All three extras are required together; if any one is missing, none of them is copied.
        if(getIntent().getStringExtra("member_id")!=null
                &&getIntent().getStringExtra("member_name")!=null
                && getIntent().getStringExtra("rank_user")!=null){
            member_id=getIntent().getStringExtra("member_id");
            member_name=getIntent().getStringExtra("member_name");
            rank_user=getIntent().getStringExtra("rank_user");
        }
        // Checking btn1 in code does not fire its click handler, so initView shows the first tab
        // directly.
        btn1.setChecked(true);
        initView();
        onClick();
    }

    private void initView() {
        initFragment(0);
    }

    //初始化Fragment并显示
    private void initFragment(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding first means only the chosen fragment is visible after the commit, so the two
        // never overlap in the container.
        hideFragnebt(transaction);//先隐藏所有Fragment
        switch (i) {
            case 0:
                // The first visit adds the fragment; later visits call reloadDatas so its contents
                // refresh each time the tab is picked. Example: tapping btn1, btn2, btn1 adds
                // gift, adds points, then reloads and shows gift.
                if (giftvoucherFragment == null) {
                    //获取用户id,用户名,用户等级
                    giftvoucherFragment = new GiftvoucherFragment(member_id,member_name,rank_user);
                    transaction.add(R.id.voucher_container,giftvoucherFragment);
                }else{
                    ((GiftvoucherFragment)giftvoucherFragment).reloadDatas();//刷新
                    transaction.show(giftvoucherFragment);
                }
                break;

            case 1:
                if (mypointscouponFragment == null) {
                    mypointscouponFragment = new MypointscouponFragment();
                    transaction.add(R.id.voucher_container,mypointscouponFragment);
                }else{
                    ((MypointscouponFragment)mypointscouponFragment).reloadDatas();
                    transaction.show(mypointscouponFragment);
                }
                break;

        }
        // Any i other than 0 or 1 still commits, leaving every created fragment hidden.
        transaction.commit();
    }

    //隐藏所有的Fragnebt,防止重叠
    private void hideFragnebt(FragmentTransaction transaction) {

        if(mypointscouponFragment!=null){
            transaction.hide(mypointscouponFragment);
        }
        if(giftvoucherFragment!=null){
            transaction.hide(giftvoucherFragment);
        }

    }

    @OnClick({R.id.btn1,R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                initFragment(0);
                break;
            case R.id.btn2:
                initFragment(1);
                break;
        }
    }
    /**
     * This private overload takes no argument and only installs the icon listeners, called once
     * from onCreate.
     */
    private void onClick() {
        integral_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralVoucherActivity.this.finish();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private  void shouPopuowindow(View v){
        int[] loc = new int[2];
        // The more icon's screen coordinates anchor the popup position computed below.
        more.getLocationOnScreen(loc);
        int x = loc[0];
        int y = loc[1];
        Log.d("X", x + "");
        Log.d("Y", y + "");
        Log.d("Right", more.getRight() + "");

        Resources res = getResources();
        // The popup's view, list and menu items are built on the first call only; later calls
        // reuse them.
        if (popupWindow == null) {
            view = ((LayoutInflater) this
                    .getSystemService(this.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow, null);
            recyclerpupwindow = (RecyclerView) view.findViewById(R.id.recyclerview_pupwindow);
            String[] strings = res.getStringArray(R.array.rq_code_more);
            menuBeen=new ArrayList<>();
            for(int i=0;i<strings.length;i++){
                menuBeen.add(new MenuBean(strings[i],imgs[i]));
            }
            integralPopupWinAdapter = new IntegralPopupWinAdapter(this,menuBeen, R.layout.inttegral_popwin_item);
            recyclerpupwindow.setLayoutManager(new SyLinearLayoutManager(this));
            recyclerpupwindow.setAdapter(integralPopupWinAdapter);

            // Fixed size in pixels: 350 wide and 380 tall.
            popupWindow = new PopupWindow(view, 350, 380);

        }
        //设置PopupWindow是否能响应点击事件
        popupWindow.setFocusable(true);
        //设置点击PopupWindow其他地方时候消失
        popupWindow.setOutsideTouchable(true);
        // Together with the outside-touchable flag, setting a background lets a touch outside the
        // window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager1 = (WindowManager) getSystemService(WINDOW_SERVICE);
        int i = manager1.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // Shifts left by 235 so the 350-wide popup ends 115 px right of the icon's left edge. With
        // the icon at x=900, y=60, the popup spans 665 to 1015 and its top is at 160.
        int popX=x-(350-115);
        int popY=y+100;
        popupWindow.showAtLocation(v,Gravity.NO_GRAVITY,popX,popY);

        // The item listener is replaced on every show, and tapping any item closes the popup.
        integralPopupWinAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (popupWindow != null ) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }
}
