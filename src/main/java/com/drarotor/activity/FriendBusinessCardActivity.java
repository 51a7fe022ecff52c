/*
 * Shows a member's card built from a scanned string passed as the "code" extra. It checks the
 * string, cuts out member_id, member_name and a trailing eight-character code, puts the name in
 * the title, and asks the server for the member's details. When the reply arrives, the avatar is
 * loaded and datasBean supplies the rank and chat name used by later actions. Taps on the grid of
 * action tiles arrive on rehandler, and extractData opens the matching screen with the member's id
 * and name. The top menu opens a popup whose entries require login.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.adapter.FriendBusinessAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.SimpleMemberInfoResult;
import com.drarotor.fragment.DividerGridItemDecoration;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.view.CircleImageView;
import com.hyphenate.ui.ChatActivity;
import com.kevin.imagecrop.view.SaoMaMenuPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友商务名片
 */


public class FriendBusinessCardActivity extends Activity {
    @Bind(R.id.bt_top_back)
    ImageView back;
    @Bind(R.id.topTv)
    TextView top;
    @Bind(R.id.recycler_select_menu)
    RecyclerView select_menu;
    @Bind(R.id.img_view)
    CircleImageView imgView;
    @Bind(R.id.bt_top_menu)
    ImageView btImageView;
    @Bind(R.id.bt_dialogue)
    Button btDialogue;

    private FriendBusinessAdapter friendBusinessAdapter;
    private List<MenuBean> menuDatas;
    private String memberId;
    private String memberName;

    private String code;//扫码识别的地址
    /**
     * The last eight characters of code. It is passed on only to the registration screen, in case
     * 4.
     */
    private String invCode;
    /**
     * Starts as an empty bean, so any action taken before the member request succeeds reads
     * rank_user and easem_name from it. It is replaced by the reply's datas on code 200.
     */
    private SimpleMemberInfoResult.DatasBean datasBean = new SimpleMemberInfoResult.DatasBean();
    private SaoMaMenuPopupWindow saoMaMenuPopupWindow;
    /**
     * Tile icons, matched by index to R.array.friend_business. That array may hold at most five
     * entries, or initView reads past the end of this one.
     */
    private int[] img = {R.drawable.saomiao_zhuanzhang, R.drawable.saomiao_zengquan, R.drawable.saomiao_jiesuanzhifu,
            R.drawable.saomiao_jiesuanxiaofei, R.drawable.saomiao_zhuce};

    /**
     * Treats each message's what as a tile position. Positions 0 to 4 map to a screen in
     * extractData; any other value does nothing.
     */
    private Handler rehandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            int position = message.what;
            Log.d("zzz0", "" + position);
            extractData(position);
            return false;
        }
    });

    private void extractData(int position) {
        switch (position) {
            case 0://扫码转账 跳至积分转账界面
                Intent intent0 = new Intent(this, TransferIntegralActivity.class);
                intent0.putExtra("member_id", memberId);
                intent0.putExtra("member_name", memberName);
                intent0.putExtra("rank_user", datasBean.getRank_user());
                startActivity(intent0);

                break;
            case 1://积分转劵 跳至积分转劵界面
                Intent intent1 = new Intent(this, IntegralVoucherActivity.class);
                intent1.putExtra("member_id", memberId);
                intent1.putExtra("member_name", memberName);
                intent1.putExtra("rank_user", datasBean.getRank_user());
                startActivity(intent1);

                break;
            // Cases 2 and 3 open the same PaymentActivity and differ only in the modulename extra.
            case 2://扫码结算结算支付
                Intent intent2 = new Intent(this, PaymentActivity.class);
                intent2.putExtra("member_id", memberId);
                intent2.putExtra("member_name", memberName);
                intent2.putExtra("rank_user", datasBean.getRank_user());
                intent2.putExtra("modulename", "结算支付");
                startActivity(intent2);
                break;
            case 3://扫码结算结算消费
                Intent intent3 = new Intent(this, PaymentActivity.class);
                intent3.putExtra("member_id", memberId);
                intent3.putExtra("member_name", memberName);
                intent3.putExtra("rank_user", datasBean.getRank_user());
                intent3.putExtra("modulename", "结算消费");
                startActivity(intent3);
                break;
            case 4://邀请码注册 跳转至邀请注册界面
                Intent intent4 = new Intent(this, MemberRegisterTwoActivity.class);
                intent4.putExtra("code", invCode);
                startActivity(intent4);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_business_card);
        ButterKnife.bind(this);
        btImageView.setVisibility(View.VISIBLE);
        code = getIntent().getStringExtra("code");
        // The check runs before getProperty because the substring calls there would throw on a
        // string lacking either marker. A bad string closes the screen at once.
        if (!isWellFormedCode(code)) {
            finish();
            return;
        }
        getProperty();
        initView();
        loadData();
        click();
    }

    /**
     * Accepts a string of at least eight characters in which "&member_name" starts at or after the
     * end of "member_id=" (10 characters), and "&member_truename" at or after the end of
     * "member_name=" (12 characters). This keeps every substring in getProperty at a non-negative
     * length. For "member_id=42&member_name=bob&member_truename=x" the indexes are 0 and 12, then
     * 13 and 28, and both 12 ≥ 10 and 28 ≥ 25 pass.
     */
    private boolean isWellFormedCode(String value) {
        if (value == null || value.length() < 8) {
            return false;
        }
        int idStart = value.indexOf("member_id=");
        int idEnd = value.indexOf("&member_name");
        int nameStart = value.indexOf("member_name=");
        int nameEnd = value.indexOf("&member_truename");
        return idStart >= 0 && idEnd >= idStart + 10
                && nameStart >= 0 && nameEnd >= nameStart + 12;
    }

    private void getProperty() {
        int n = 8;
        Log.d("zzzzCode", code);
        // The id is the text between "member_id=" and "&member_name"; for the example above,
        // substring(10, 12) gives "42".
        memberId = code.substring(
                code.indexOf("member_id=") + 10,
                code.indexOf("&member_name"));
        Log.d("zzzId", memberId);
        // The name is cut together with its "member_name=" prefix, and the next step drops those
        // 12 characters, leaving "bob" in the example.
        memberName = code.substring(
                code.indexOf("member_name="),
                code.indexOf("&member_truename"));
        memberName = memberName.substring(12);
        Log.d("zzzName", memberName);
        // Takes the last n characters, whatever they are. The minimum length of 8 checked earlier
        // keeps the start index non-negative.
        invCode = code.substring(
                code.length() - n,
                code.length()
        );
        Log.d("zzzCode", invCode);
        top.setText(memberName);
    }

    /**
     * Posts op=getMemberMsg with memberid. The reply arrives on postHandler, where what 1 carries
     * the body and other values carry a text to toast.
     */
    private void loadData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("op", "getMemberMsg");
        params.put("memberid", memberId);
        Log.d("zzzId", memberId);
        client.post(params, postHandler);
        Log.d("zz123", "0");
    }

    private Handler postHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String str = (String) message.obj;
            switch (message.what) {
                case 1:
                    Log.d("zz123", "1");
                    postSuccess(str);
                    break;
                default:
                    if (str != null && !"".equals(str))
                        Toast.makeText(FriendBusinessCardActivity.this, str, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    private void postSuccess(String str) {
        Gson gson = new Gson();
        Log.d("zz123", "2");
        SimpleMemberInfoResult result = gson.fromJson(str, SimpleMemberInfoResult.class);
        // Only code 200 replaces datasBean and shows the avatar. Otherwise the server prompt is
        // toasted and the empty placeholder stays.
        if (result.getCode() == 200) {
            Log.d("zz123", "3");
            if (datasBean != null) {
                datasBean = result.getDatas();
                setView();
            }
        } else {
            Toast.makeText(this, result.getPrompt(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setView() {
        //圆形头像的边框
        imgView.setBorderColor(getResources().getColor(R.color.miaobian));
        imgView.setBorderWidth(1);
        ImageLoader.getInstance().displayImage(datasBean.getMember_avatar(), imgView);
    }

    private void initView() {
        Resources mResources = getResources();
        menuDatas = new ArrayList<>();
        String[] menus = mResources.getStringArray(R.array.friend_business);
        // Each menu title from the string array is paired with the icon at the same index.
        for (int i = 0; i < menus.length; i++)
            menuDatas.add(new MenuBean(menus[i], img[i]));
        friendBusinessAdapter = new FriendBusinessAdapter(this, menuDatas);
        // Tile taps are handled through rehandler; the item-click listener below does nothing.
        friendBusinessAdapter.setHandler(rehandler);
        friendBusinessAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        select_menu.setLayoutManager(new SyGridLayoutManager(this, 5));
        select_menu.addItemDecoration(new DividerGridItemDecoration(this));
        select_menu.setAdapter(friendBusinessAdapter);
    }

    private void click() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btDialogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat opens with the member's easem_name as userId, which is filled only
                // after the member request succeeds.
                startActivity(new Intent(FriendBusinessCardActivity.this, ChatActivity.class).putExtra("userId"
                        , datasBean.getEasem_name()));
            }
        });
        btImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });

    }

    /**
     * The popup is built once and kept, so its listener is set only on the first show. Positions 1
     * and 2 open the QR card and customer service screens, and any other position is ignored.
     */
    private void showPopupWindow() { // 显示弹出菜单窗口
        if (saoMaMenuPopupWindow == null) {
            saoMaMenuPopupWindow = new SaoMaMenuPopupWindow(FriendBusinessCardActivity.this);
            saoMaMenuPopupWindow.setOnSelectedListener(new SaoMaMenuPopupWindow.OnSelectedListener() {
                @Override
                public void result(int position) {
                    switch (position) {
                        case 1:
                            if (login(0)) {
                                Intent intent = new Intent(FriendBusinessCardActivity.this, TwodimensionalCodeCard.class);
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            if (login(0)) {
                                Intent intent = new Intent(FriendBusinessCardActivity.this, CustomerServiceActivity.class);
                                startActivity(intent);
                            }
                            break;
                    }
                }
            });
        }
        saoMaMenuPopupWindow.showPopupWindow(this);
    }

    /**
     * When no one is logged in, starts LoginActivity with the given request code. It then returns
     * isLogin() read again, so callers open their screen only when that reports true.
     */
    private boolean login(int requestCode) {
        MyApplication application = (MyApplication) getApplication();
        if (!application.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, requestCode);
        }
        return application.isLogin();
    }
}
