/*
 * Runs a four-tab home screen: a bottom bar of four menu items chooses which of four fragments is
 * visible in R.id.container, and the top bar shows either the search box (first tab) or the tab's
 * label. onCreate starts an update check, wires views and listeners, reclaims fragments the
 * fragment manager kept by tag, then shows the store tab. The cart and member tabs need login:
 * onClick calls login, which opens LoginActivity for a result, and onActivityResult re-clicks that
 * tab or falls back to the first. Other code can call click, reload, reload(int) and showBadge to
 * switch tabs, refresh fragments or update the fourth tab's badge.
 */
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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.CheckVersionResult;
import com.drarotor.bean.http.result.GoodsInfoListResult;
import com.drarotor.downloadmanager.manager.UpdateManager;
import com.drarotor.fragment.MemberFragment;
import com.drarotor.fragment.PhysicalStoreFragment;
import com.drarotor.fragment.ShoppingCartFragment;
import com.drarotor.fragment.StoreFragment;
import com.drarotor.receiver.MainBroadcastRecerver;
import com.drarotor.util.BadgeView;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * second mainActivity
 */
public class MainTwoActivity extends FragmentActivity implements View.OnClickListener {

    private long exitTime = 0;
    private int welcomeFlag = 0;
    private MainBroadcastRecerver broadcastRecerver;
    private LinearLayout menu1, menu2, menu3, menu4;
    private Fragment shoppingCartFragment;
    private Fragment physicalStoreFragment;
    private Fragment memberFragment;
    private Fragment storeFragment;
    private ImageView menuImg1, menuImg2, menuImg3, menuImg4;
    private TextView menuTest1, menuTest2, menuTest3, menuTest4;
    private List<GoodsInfoListResult.DatasBean> datasBeen = new ArrayList<>();

    @Bind(R.id.searchView)
    EditText searchView;

    private TextView topText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_main);
        // Binds searchView through MainTwoActivity$$ViewBinder; this must precede onFocus and
        // setEven, which attach listeners to it, just as initView must precede setEven, which uses
        // the menu layouts.
        ButterKnife.bind(this);
        checkVersion();
        initView();
        onFocus();
        setEven();
        // After recreation the fragment manager may already hold these fragments under their
        // class-name tags; taking them back here keeps initFragment from adding a second copy into
        // the container.
        storeFragment = getSupportFragmentManager().findFragmentByTag(StoreFragment.class.getName());
        physicalStoreFragment = getSupportFragmentManager().findFragmentByTag(PhysicalStoreFragment.class.getName());
        shoppingCartFragment = getSupportFragmentManager().findFragmentByTag(ShoppingCartFragment.class.getName());
        memberFragment = getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getName());
        // Always opens on the store tab, even if another tab was visible before the activity was
        // recreated.
        initFragment(0);
    }

    /**
     * 显示欢迎页面
     */
    private void startWelcome() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        welcomeFlag = 1;
    }

    /**
     * 检测版本，升级的检测
     */
    private void checkVersion() {
    /*检测版本*/
        UpdateManager updateManager = new UpdateManager(this);
        // Two checks run: this one inside UpdateManager with the argument false, and the server
        // request below, whose successful result goes to a second UpdateManager.
        updateManager.checkUpdate(false);

        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> reqestMap = new HashMap<String, String>();
        // The request body is op=updateVersion and sysType=1; the reply comes back through
        // handler.
        reqestMap.put("op", "updateVersion");
        reqestMap.put("sysType", "1");
        // A Handler built with only a callback uses the current thread's looper, here the main
        // thread's during onCreate, so the callback may show a Toast and start the update dialog
        // flow.
        Handler handler = new Handler(new Handler.Callback() {

            private void handleSuccess(String json) {
                Gson gson = new Gson();
                CheckVersionResult result = gson.fromJson(json, CheckVersionResult.class);
                // Only code 200 leads on to the update flow; any other code is dropped without a
                // message.
                if (200 == result.getCode()) {
                    new UpdateManager(MainTwoActivity.this).checkUpdate(result.getDatas());
                }
            }

            @Override
            public boolean handleMessage(Message msg) {
                String txt = (String) msg.obj;
                // what 1 goes to handleSuccess; any other value is treated as failure, and obj,
                // when non-null and non-empty, is shown as a short toast.
                switch (msg.what) {
                    case 1:
                        handleSuccess(txt);
                        break;
                    default:
                        if (txt != null && !"".equals(txt)) {
                            Toast.makeText(MainTwoActivity.this, txt, Toast.LENGTH_SHORT).show();
                        }
                        break;//失败
                }
                // Returning false lets the Handler's own handleMessage run after this callback as
                // well.
                return false;
            }
        });
        httpClient.postAll(reqestMap, handler);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Back does not finish this activity: it starts the home screen instead, so this activity
        // and its tabs stay alive underneath, and the key event is reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        /*按返回键时模拟home键*/
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    /**
     * Shows one tab's fragment: 0 store, 1 physical store, 2 cart, any other value member. Each
     * existing fragment is hidden first, then the chosen one is created and added under its
     * class-name tag on first use, or shown again. Example: initFragment(2) after the cart was
     * opened once hides all existing fragments, calls httpPost on the cart and shows it.
     */
    private void initFragment(int type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding first keeps only the chosen fragment visible, since every fragment is added to
        // the same container and this class only hides and shows them.
        hideFragnebt(transaction);
        switch (type) {
            case 0:
                if (storeFragment == null) {
                    storeFragment = new StoreFragment();
                    transaction.add(R.id.container, storeFragment, StoreFragment.class.getName());
                } else {
                    transaction.show(storeFragment);
                }
                break;
            case 1:
                if (physicalStoreFragment == null) {
                    physicalStoreFragment = new PhysicalStoreFragment();
                    transaction.add(R.id.container, physicalStoreFragment, PhysicalStoreFragment.class.getName());
                } else {
                    transaction.show(physicalStoreFragment);
                }
                break;
            case 2:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                    transaction.add(R.id.container, shoppingCartFragment, ShoppingCartFragment.class.getName());
                } else {
                    ((ShoppingCartFragment) shoppingCartFragment).httpPost();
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

        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved, as can happen when onActivityResult calls click; the change may then be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 判断登录状态，未登录时打开登录页面
     */
    private boolean login(int request) {
        // request becomes LoginActivity's request code: 2 for the cart tab, 3 for the member tab,
        // matching the positions onActivityResult passes to click. When logged out, the result is
        // the login state read again after startActivityForResult, which stays false unless that
        // state changed meanwhile, so the caller does nothing and waits for onActivityResult.
        boolean flag;
        MyApplication myApplication = (MyApplication) getApplication();
        flag = myApplication.isLogin();
        if (!flag) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, request);
        }
        return myApplication.isLogin();
    }

    /**
     * Null fragments are skipped because a tab's fragment exists only after its first opening or
     * after being found by tag in onCreate.
     */
    private void hideFragnebt(FragmentTransaction transaction) {
        if (storeFragment != null) {
            transaction.hide(storeFragment);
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

    private void onFocus() {

        // A tap opens SearchSelectActivity; setEven adds a focus listener that opens the same
        // screen on focus, so either path leads there.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainTwoActivity.this, SearchSelectActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Connects the four tabs to onClick, the keyboard search action to SearchGoodsActivity, and
     * registers the broadcast receiver that onDestroy unregisters.
     */
    private void setEven() {
        menu1.setOnClickListener(this);
        menu2.setOnClickListener(this);
        menu3.setOnClickListener(this);
        menu4.setOnClickListener(this);
        searchView.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                // actionId 0 is EditorInfo.IME_NULL (Enter key) and 3 is IME_ACTION_SEARCH. The
                // Enter key also needs a non-null event. Either opens the results with the typed
                // text as "query".
                if (actionId == 3 || (actionId == 0 && event != null)) {
                    Intent intent = new Intent(MainTwoActivity.this, SearchGoodsActivity.class);
                    intent.putExtra("query", searchView.getText().toString());
                    startActivity(intent);
                    // Returning true marks the editor action as handled; other actions return
                    // false.
                    ret = true;
                }
                return ret;
            }
        });
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Intent intent = new Intent(MainTwoActivity.this, SearchSelectActivity.class);
                    startActivity(intent);
                }
            }
        });

        // broadcastRecerver gets this activity and listens for the one action below; registering
        // here in onCreate pairs with the unregister in onDestroy.
        broadcastRecerver = new MainBroadcastRecerver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.drarotor.receiver.MainBroadcastRecerver");
        MainTwoActivity.this.registerReceiver(broadcastRecerver, intentFilter);
    }

    /**
     * Finds the tab bar views and marks the first tab as selected: its selected icon, common_red
     * label color, and its label copied into the title text. The other tabs keep their layout
     * icons and colors until resetButton runs.
     */
    private void initView() {
        topText = (TextView) findViewById(R.id.titleText);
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
        menuImg1.setImageResource(R.drawable.tab_icon_01);
        topText.setText(menuTest1.getText());
        menuTest1.setTextColor(getResources().getColor(R.color.common_red));
    }

    @Override
    public void onClick(View v) {
        // Every tab is reset to its unselected icon and black6 label color before the chosen one
        // is highlighted. For the cart and member tabs the reset comes before the login check, so
        // while LoginActivity is open no tab is highlighted until onActivityResult clicks one.
        resetButton();
        switch (v.getId()) {
            case R.id.menu1:
                menuImg1.setImageResource(R.drawable.tab_icon_01);
                menuTest1.setTextColor(getResources().getColor(R.color.common_red));
                // The first tab shows the search box in the top bar; the other three hide it and
                // show their label as the title.
                topText.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
                initFragment(0);
                break;
            case R.id.menu2:
                menuImg2.setImageResource(R.drawable.tab_icon_03);
                menuTest2.setTextColor(getResources().getColor(R.color.common_red));
                topText.setText(menuTest2.getText());
                searchView.setVisibility(View.GONE);
                topText.setVisibility(View.VISIBLE);
                initFragment(1);
                break;
            case R.id.menu3:
                // When login returns false nothing else changes here; the tab is selected later by
                // onActivityResult through click(2).
                if (login(2)) {
                    menuImg3.setImageResource(R.drawable.tab_icon_05);
                    menuTest3.setTextColor(getResources().getColor(R.color.common_red));
                    topText.setText(menuTest3.getText());
                    searchView.setVisibility(View.GONE);
                    topText.setVisibility(View.VISIBLE);
                    initFragment(2);
                }
                break;
            case R.id.menu4:
                if (login(3)) {
                    menuImg4.setImageResource(R.drawable.tab_icon_07);
                    menuTest4.setTextColor(getResources().getColor(R.color.common_red));
                    topText.setText(menuTest4.getText());
                    searchView.setVisibility(View.GONE);
                    topText.setVisibility(View.VISIBLE);
                    initFragment(3);
                }
                break;
        }
    }

    /**
     * Sets the even-numbered icons as unselected variants; onClick then sets the odd-numbered
     * selected icon for the chosen tab.
     */
    private void resetButton() {
        menuImg1.setImageResource(R.drawable.tab_icon_02);
        menuImg2.setImageResource(R.drawable.tab_icon_04);
        menuImg3.setImageResource(R.drawable.tab_icon_06);
        menuImg4.setImageResource(R.drawable.tab_icon_08);
        menuTest1.setTextColor(getResources().getColor(R.color.black6));
        menuTest2.setTextColor(getResources().getColor(R.color.black6));
        menuTest3.setTextColor(getResources().getColor(R.color.black6));
        menuTest4.setTextColor(getResources().getColor(R.color.black6));
    }

    /**
     * 根据登录页面的返回结果切换页签
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d("MainActivity", " requestCode= " + requestCode + " resultCode=  " + resultCode);
        // Worked case: the cart tab starts LoginActivity with request 2; resultCode 2 calls
        // click(2), which taps menu3 again, and login(2) now passes if the user logged in. Any
        // other resultCode, or any request other than 2 or 3, falls back to the store tab through
        // click(0).
        switch (requestCode) {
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
     * Switches tabs by simulating a tap, so the whole onClick path (highlighting, title, login
     * check, fragment switch) runs. 1 to 3 pick menu2 to menu4; 0 and every other value pick
     * menu1.
     */
    public void click(int position) {
        switch (position) {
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
        }
    }

    /**
     * 便于外部调用，刷新我的页面
     */
    public void reload() {
        // Does nothing until the member fragment exists, since initFragment creates it only on
        // first opening or onCreate finds it by tag.
        if (memberFragment != null) {
//        重新加载会员数据
            ((MemberFragment) memberFragment).reload();
        }
    }

    /**
     * Type 0 reloads the member tab and 2 the cart, as in MainActivity. Other values do nothing,
     * and a tab never opened is skipped.
     */
    public void reload(int type) {
        if (type == 0) {
            reload();
        } else if (type == 2 && shoppingCartFragment != null) {
            ((ShoppingCartFragment) shoppingCartFragment).reload();
        }
    }

    /**
     * 刷新商城页面，并根据会员数据显示角标
     */
    public void showBadge() {
        // The store fragment, if it exists, is reloaded before the badge on the fourth tab icon is
        // set from the member's transNo.
        MyApplication application = MyApplication.getInstance();
        MemberDes memberDes = application.getMemberDes();
        if (storeFragment != null) {
            ((StoreFragment) storeFragment).reload();
        }
        // Example: transNo "3" shows a badge reading 3; "0", an empty string, null or missing
        // member data hide it.
        if (memberDes == null) {
            hindBadge();
        } else {
            String arr = memberDes.getTransNo();
            if (arr == null || "".equals(arr)) {
                hindBadge();
                return;
            }
            // Integer.valueOf needs a decimal integer string here.
            int num = Integer.valueOf(arr);
            if (num > 0) {
                showBadge(menuImg4, "" + num);
            } else {
                hindBadge();
            }
        }
    }

    private BadgeView badge;

    private void hindBadge() {
        // Before any badge exists there is nothing to hide.
        if (badge != null) {
            badge.hide();
        }
    }

    private void showBadge(View view, String msg) {

        // Null or empty text leaves the badge as it is.
        if (msg == null || "".equals(msg)) {
            return;
        }
        // The badge is created on the first call and reused after that, so it stays attached to
        // the view passed that first time, menuImg4.
        if (badge == null) {
            badge = new BadgeView(this, view);
            badge.setBadgePosition(2);
            badge.setTextColor(Color.WHITE);
            badge.setBadgeBackgroundColor(Color.RED);
            badge.setTextSize(12);
            badge.setBadgeMargin(10, 0);
        }
        badge.setText(msg);
        badge.show();
    }

    /*
  *+++++++++++++++++++++
  *极光推送相关的内容
  *++++++++++++++++++++
  * */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    /**
     * Intent extra keys; MessageReceiver reads the message and extras entries from the broadcast.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static, so it is shared across instances and readable without a reference to the activity;
     * true from onResume until onPause.
     */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mMessageReceiver is non-null only after registerMessageReceiver ran, and
        // broadcastRecerver after setEven; the checks keep a receiver that was never registered
        // from being unregistered.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        if (broadcastRecerver != null) {
            unregisterReceiver(broadcastRecerver);
        }
        super.onDestroy();
    }

    /*注册自定义广播接收器*/
    public void registerMessageReceiver() {
        // High priority puts this receiver early for ordered broadcasts of
        // MESSAGE_RECEIVED_ACTION; it is kept in mMessageReceiver so onDestroy can unregister it.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    private MessageReceiver mMessageReceiver;

    /**
     * 自定义的广播接收器，用于接收自定义消息
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only MESSAGE_RECEIVED_ACTION is handled; the message extra is formatted as "message
            // : " plus its text and a newline, then passed to setCostomMsg.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                setCostomMsg(showMsg.toString());
            }
        }
    }

    private void setCostomMsg(String msg) {
    }

}
