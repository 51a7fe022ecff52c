package com.drarotor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.CheckVersionResult;
import com.drarotor.downloadmanager.manager.UpdateManager;
import com.drarotor.fragment.MemberFragment;
import com.drarotor.fragment.ShoppingCartFragment;
import com.drarotor.fragment.StoreFragment;
import com.drarotor.receiver.MainBroadcastRecerver;
import com.drarotor.util.BadgeView;
import com.drarotor.util.ExampleUtil;
import com.drarotor.util.HttpClient;
import com.hyphenate.ui.ConversationListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts four tabs in one container: store, conversations, cart and member. Tabs two to four
 * require login before they are shown.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView menuImg1, menuImg2, menuImg3, menuImg4;
    private LinearLayout menu1, menu2, menu3, menu4;
    private TextView menuTest1, menuTest2, menuTest3, menuTest4;
    private ConversationListFragment conversationListFragment;
    private Fragment physicalStoreFragment, memberFragment, storeFragment, shoppingCartFragment;
    /**
     * Static, so it is shared by every instance. It is true only between onResume and onPause.
     */
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private MessageReceiver mMessageReceiver;
    private MainBroadcastRecerver broadcastRecerver;
    private BadgeView badge;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        checkVersion();
        // initView must run before setEven, which attaches listeners to the menu fields assigned
        // there.
        initView();
        setEven();
        storeFragment = getSupportFragmentManager().findFragmentByTag(StoreFragment.class.getName());
        conversationListFragment = (ConversationListFragment) getSupportFragmentManager().findFragmentByTag(ConversationListFragment.class.getName());
        shoppingCartFragment = getSupportFragmentManager().findFragmentByTag(ShoppingCartFragment.class.getName());
        memberFragment = getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getName());
        initFragment(0);
        registerMessageReceiver();

    }

    private void checkVersion() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "updateVersion");
        map.put("sysType", "1");
        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String obj = (String) msg.obj;
                switch (msg.what) {
                    case 1:
                        handleSuccess(obj);
                        break;
                    default:
                        if (obj != null && !"".equals(obj)) {
                            Toast.makeText(MainActivity.this, obj, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                return false;
            }

            private void handleSuccess(String obj) {
                Gson gson = new Gson();
                CheckVersionResult result = gson.fromJson(obj, CheckVersionResult.class);
                // Only a code of 200 hands the returned data to UpdateManager. Other codes are
                // ignored silently.
                if (200 == result.getCode()) {
                    new UpdateManager(MainActivity.this).checkUpdate(result.getDatas());
                }
            }
        });
        client.postAll(map, handler);
    }


    /**
     * Back sends the user to the home screen instead of finishing. This activity stays in its
     * task, and the event is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Index 0 is the store, 1 conversations, 2 the cart, and any other value the member tab. A
     * fragment is added on first use, with no refresh call. On later visits it is refreshed first
     * and then shown.
     */
    private void initFragment(int index) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        hideFragnebt(transaction);
        switch (index) {
            case 0:
                if (storeFragment == null) {
                    storeFragment = new StoreFragment();
                    transaction.add(R.id.container, storeFragment, StoreFragment.class.getName());
                } else {
                    transaction.show(storeFragment);
                }
                break;
            case 1:
                if (conversationListFragment == null) {
                    conversationListFragment = new ConversationListFragment();
                    transaction.add(R.id.container, conversationListFragment, ConversationListFragment.class.getName());
                } else {
                    conversationListFragment.refresh();
                    transaction.show(conversationListFragment);
                }
                break;
            case 2:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                    transaction.add(R.id.container, shoppingCartFragment, ShoppingCartFragment.class.getName());
                } else {
                    ((ShoppingCartFragment)shoppingCartFragment).httpPost();
                    transaction.show(shoppingCartFragment);
                }
                break;
            default:
                if (memberFragment == null) {
                    memberFragment = new MemberFragment();
                    transaction.add(R.id.container, memberFragment, MemberFragment.class.getName());
                } else {
                    ((MemberFragment) memberFragment).reload();
                    transaction.show(memberFragment);
                }
                break;
        }

        // This can run from onActivityResult via click, before the activity has resumed. Allowing
        // state loss avoids the exception a plain commit would throw after state is saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the current login state. When logged out it starts LoginActivity with requestCode
     * and returns false, so the tab switch waits for onActivityResult.
     */
    private boolean login(int requestCode) {
        MyApplication application = (MyApplication) this.getApplication();
        if (!application.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, requestCode);
        }
        return application.isLogin();
    }

    private void hideFragnebt(FragmentTransaction transaction) {
        if (storeFragment != null) {
            transaction.hide(storeFragment);
        }
        if (conversationListFragment != null) {
            transaction.hide(conversationListFragment);
        }
        if (physicalStoreFragment != null) {
            transaction.hide(physicalStoreFragment);
        }
        if (shoppingCartFragment != null) {
            transaction.hide(shoppingCartFragment);
        }
        if (memberFragment != null) {
            transaction.hide(memberFragment);
        }
    }

    private void setEven() {
        menu1.setOnClickListener(this);
        menu2.setOnClickListener(this);
        menu3.setOnClickListener(this);
        menu4.setOnClickListener(this);
        // Registered here and unregistered in onDestroy.
        broadcastRecerver = new MainBroadcastRecerver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.drarotor.receiver.MainBroadcastRecerver");
        registerReceiver(broadcastRecerver, filter);
    }

    private void initView() {
        menuImg1 = (ImageView) this.findViewById(R.id.menu_img1);
        menuImg2 = (ImageView) this.findViewById(R.id.menu_img2);
        menuImg3 = (ImageView) this.findViewById(R.id.menu_img3);
        menuImg4 = (ImageView) this.findViewById(R.id.menu_img4);

        menuTest1 = (TextView) this.findViewById(R.id.menu_text1);
        menuTest2 = (TextView) this.findViewById(R.id.menu_text2);
        menuTest3 = (TextView) this.findViewById(R.id.menu_text3);
        menuTest4 = (TextView) this.findViewById(R.id.menu_text4);

        menu1 = (LinearLayout) this.findViewById(R.id.menu1);
        menu2 = (LinearLayout) this.findViewById(R.id.menu2);
        menu3 = (LinearLayout) this.findViewById(R.id.menu3);
        menu4 = (LinearLayout) this.findViewById(R.id.menu4);
        menuImg1.setImageResource(R.drawable.home_02);
        menuTest1.setTextColor(this.getResources().getColor(R.color.common_red));
    }

    @Override
    public void onClick(View v) {
        // Every tab is greyed first. If login is required and missing, no tab stays highlighted
        // until the login result arrives.
        this.resetButton();
        switch (v.getId()) {
            case R.id.menu1:
                menuImg1.setImageResource(R.drawable.home_02);
                menuTest1.setTextColor(this.getResources().getColor(R.color.common_red));
                initFragment(0);
                break;
            case R.id.menu2:
                if (login(1)) {
                    menuImg2.setImageResource(R.drawable.quanzi_02);
                    menuTest2.setTextColor(this.getResources().getColor(R.color.common_red));
                    initFragment(1);
                }
                break;
            case R.id.menu3:
                if (login(2)) {
                    menuImg3.setImageResource(R.drawable.shoppingcar_02);
                    menuTest3.setTextColor(this.getResources().getColor(R.color.common_red));
                    initFragment(2);
                }
                break;
            case R.id.menu4:
                if (login(3)) {
                    menuImg4.setImageResource(R.drawable.huiyuan_02);
                    menuTest4.setTextColor(this.getResources().getColor(R.color.common_red));
                    initFragment(3);
                }
                break;
        }
    }

    private void resetButton() {
        menuImg1.setImageResource(R.drawable.home_01);
        menuImg2.setImageResource(R.drawable.quanzi_01);
        menuImg3.setImageResource(R.drawable.shoppingcar_01);
        menuImg4.setImageResource(R.drawable.huiyuan_01);

        menuTest1.setTextColor(this.getResources().getColor(R.color.black8));
        menuTest2.setTextColor(this.getResources().getColor(R.color.black8));
        menuTest3.setTextColor(this.getResources().getColor(R.color.black8));
        menuTest4.setTextColor(this.getResources().getColor(R.color.black8));
    }


    /**
     * The request codes 1, 2 and 3 are the tab indexes passed to login. A result code of 2 retries
     * that tab. Anything else, including a cancelled login, falls back to the store tab. For
     * example, tapping the cart while logged out starts login with 2; a result of 2 then calls
     * click(2), which taps menu3 again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MainActivity", " requestCode= " + requestCode + " resultCode=  " + resultCode);
        switch (requestCode) {
            case 1:
                if (2 == resultCode) {
                    click(requestCode);
                } else {
                    click(0);
                }
                break;
            case 2:
                if (2 == resultCode) {
                    click(requestCode);
                } else {
                    click(0);
                }
                break;
            case 3:
                if (2 == resultCode) {
                    click(requestCode);
                } else {
                    click(0);
                }
                break;
            default:
                click(0);
                break;
        }
    }

    /**
     * Maps 1 to menu2, 2 to menu3, 3 to menu4 and anything else to menu1. performClick re-enters
     * onClick, so the login check runs again.
     */
    public void click(int requestCode) {
        switch (requestCode) {
            case 1:
                menu2.performClick();
                break;
            case 2:
                menu3.performClick();
                break;
            case 3:
                menu4.performClick();
                break;
            default:
                menu1.performClick();
                break;
        }
    }

    public void reload() {
        if (memberFragment != null) {
            ((MemberFragment) memberFragment).reload();
        }
    }

    /**
     * Type 0 reloads the member tab, 1 conversations and 2 the cart. Other values do nothing, and
     * a tab never opened is skipped.
     */
    public void reload(int type) {
        switch(type){
            case 0:
                if (memberFragment != null) {
                    ((MemberFragment) memberFragment).reload();
                }
                break;
            case 1:
                if (conversationListFragment != null) {
                    conversationListFragment.refresh();
                }
                break;
            case 2:
                if (shoppingCartFragment != null) {
                    ((ShoppingCartFragment)shoppingCartFragment).reload();
                }
                break;
        }
    }

    /**
     * This also reloads the store tab. The badge on the member icon shows the unread count held in
     * transNo. For example, "3" shows 3, while "0", an empty value or no member hides it. A
     * non-numeric value throws NumberFormatException.
     */
    public void showBadge() {
        MemberDes des = MyApplication.getInstance().getMemberDes();
        if (storeFragment != null) {
            ((StoreFragment) storeFragment).reload();
        }
        if (des == null) {
            hindBadge();
        } else {
            String str = des.getTransNo();
            if (str != null && !"".equals(str)) {
                int unReadCount = Integer.valueOf(str);
                if (unReadCount > 0) {
                    showBadge(menuImg4, unReadCount + "");
                } else {
                    hindBadge();
                }
            } else {
                hindBadge();
            }
        }
    }

    private void hindBadge() {
        if (badge != null) {
            badge.hide();
        }
    }

    /**
     * The badge is created once, anchored to the first view passed. Later calls only change its
     * text. Empty text leaves it as it was.
     */
    private void showBadge(View v, String str) {
        if (str != null && !"".equals(str)) {
            if (badge == null) {
                badge = new BadgeView(this, v);
                badge.setBadgePosition(2);//显示的位置
                badge.setTextColor(Color.WHITE);       //文本颜色
                badge.setBadgeBackgroundColor(Color.RED);   //背景颜色
                badge.setTextSize(12);    //文本大小
                badge.setBadgeMargin(10, 0);          //水平和竖直方向的间距
            }
            badge.setText(str);
            badge.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }


    @Override
    protected void onDestroy() {
        // Both receivers registered in onCreate are released here. The null checks cover a destroy
        // before registration.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        if (broadcastRecerver != null) {
            unregisterReceiver(broadcastRecerver);
        }
        super.onDestroy();
    }

    //for receive customer msg from jpush server
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
            }
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The priority only affects ordering for ordered broadcasts.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

}
