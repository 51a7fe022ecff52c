/*
 * Shows the questions asked about one goods item in a RecyclerView, adds further pages when the
 * user lifts a finger at the bottom of the ScrollView, and posts the text typed into problem as a
 * new question. All three requests send the same map shape (op, goods_id, page, ct_id, size,
 * message), and each reports back through its own Handler. loadData appends a page of rows.
 * poastData submits the question, and a successful submit triggers reloadData, which replaces the
 * rows. The fields page, loadFlag and isLoad are shared by the paging request, its handler and the
 * touch listener, and together they decide when another page may be fetched.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.adapter.MyInquiryAdapter;
import com.drarotor.adapter.MyInquiryPopupWinAdapter;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.MyInquiryResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 我要咨询页*/
public class MyInquiryActivity extends Activity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerViewShow;
    @Bind(R.id.message)
    TextView messages;
    @Bind(R.id.commit)
    Button btCommit;
    @Bind (R.id.problem)
    EditText problem;
    @Bind (R.id.integral_back)
    ImageView back;
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.scrollview)
    ScrollView myScrollView;//监听滚动区域
    CircleImageView adimg;
    private List<MenuBean> menuBeen;
    private MyInquiryPopupWinAdapter inquiryPopupWinAdapter;
    private PopupWindow popupWindow;
    private RecyclerView recyclerpupwindow;
    private View view;
    MyApplication application = MyApplication.getInstance();
    Resources resources;
    private String goodsId;
    private String citId;
    //是否正在加载数据，没有加载玩的情况下才加载
    private boolean loadFlag;
    /**
     * Holds the next page number to request. It starts at 1 and goes up after each code-200 paging
     * reply, so the second scroll load asks for page 2.
     */
    private int page = 1;
    /**
     * Backing list shared with inquiryAdapter. Paging appends to it, a reload clears and refills
     * it, and every change is followed by notifyDataSetChanged.
     */
    private List<MyInquiryResult.DatasBean> myInqbeen = new ArrayList<>();
    private MyInquiryAdapter inquiryAdapter;
    /**
     * Popup menu icons, paired by index with the rq_code_more string array, so that array may hold
     * at most three entries.
     */
    private int[] imgs = {R.drawable.geremziliao_xiala_home, R.drawable.gerenziliao_xiala_mas_01
            , R.drawable.gerenziliao_xiala_fankui};
    /**
     * Counts ACTION_MOVE events since the last finger lift. A lift with no moves before it counts
     * as a tap and never triggers loading.
     */
    private int index = 0;
    //获取个人信息
    MemberDes memberDes;
    //判断是否有下一页
    private boolean isLoad = true;//有false无
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView and click, which use the bound views. goodsId and
        // citId must be read before loadData puts them into the request map.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_activity);
        ButterKnife.bind(this);
        memberDes = application.getMemberDes();
        adimg = (CircleImageView) findViewById(R.id.release_people_image);
        goodsId = getIntent().getStringExtra("goodsId");
        citId = getIntent().getStringExtra("citId");
        initView();
        loadData();
        click();
        goodsViewOnScrollListener();
    }

    //显示页面数据
    private void initView() {
        adimg.setBorderColor(getResources().getColor(R.color.miaobian));
        adimg.setBorderWidth(1);
        resources = getResources();
        title.setText(resources.getString(R.string.iwanttoask));
        // The avatar is shown only when logged in, because memberDes is dereferenced here.
        if (application.isLogin()) {
            ImageLoader.getInstance().displayImage(memberDes.getMember_avatar(), adimg, Utils.getImageOptionsNoCache());
        }

        //给我要咨询页添加一个适配器
        inquiryAdapter = new MyInquiryAdapter(this, myInqbeen);
        // The adapter wraps myInqbeen directly, so later changes to that list appear once
        // notifyDataSetChanged is called.
        recyclerViewShow.setLayoutManager(new SyLinearLayoutManager(this));
        inquiryAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        recyclerViewShow.setAdapter(inquiryAdapter);
    }

    //加载数据
    private void loadData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "consult");
        Log.d("zzzzz", goodsId);
        map.put("goods_id", goodsId);
        // Sends the current page and the current text of problem along with the page request.
        map.put("page", "" + page);
        map.put("ct_id", citId);
        map.put("size", "10");
        map.put("message", problem.getText().toString());
        // Set before posting and cleared in poshandler, so the touch listener cannot start a
        // second page load while this one is pending.
        loadFlag = true;
        client.post(map, poshandler);

    }

    /**
     * A what of 1 means success and hands the body to getDatasSuccess. Any other value shows obj
     * as a toast when it is non-empty. loadFlag is cleared in both cases, so a failed load can be
     * retried by scrolling again.
     */
    private Handler poshandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            loadFlag = false;
            switch (msg.what) {
                case 1:
                    getDatasSuccess(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(MyInquiryActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Only a code-200 reply changes state. page advances even when datas is null, and a null datas
     * sets isLoad to false, which ends paging. For example, a page-1 reply with 10 rows grows the
     * list from 0 to 10 and moves page to 2.
     */
    private void getDatasSuccess(String str) {
        Gson gson = new Gson();
        MyInquiryResult result = gson.fromJson(str, MyInquiryResult.class);

        if (result.getCode() == 200) {
            page++;
            if (result.getDatas() != null) {
                myInqbeen.addAll(result.getDatas());
            } else {
                isLoad = false;
            }
            inquiryAdapter.notifyDataSetChanged();
        }
    }

    //重新加载数据
    private void reloadData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "consult");
        map.put("goods_id", goodsId);
        // Sends page "0" instead of the page field, so the paging position is left unchanged by a
        // reload. This path does not set loadFlag.
        map.put("page", "0");
        map.put("ct_id", citId);
        map.put("size", "10");
        map.put("message", problem.getText().toString());
        client.post(map, reposhandler);

    }

    /**
     * Same dispatch as poshandler, but success goes to regetDatasSuccess and loadFlag is left
     * untouched.
     */
    private Handler reposhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    regetDatasSuccess(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(MyInquiryActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Replaces the rows only when datas is present. Page "0" answers every consult, so paging
     * is turned off either way.
     */
    private void regetDatasSuccess(String str) {
        Gson gson = new Gson();
        MyInquiryResult result = gson.fromJson(str, MyInquiryResult.class);

        if (result.getCode() == 200) {
            if (result.getDatas() != null) {
                myInqbeen.clear();
                myInqbeen.addAll(result.getDatas());
            }
            isLoad = false;
            inquiryAdapter.notifyDataSetChanged();
        }
    }

    //提交留言
    private void poastData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "consult");
        Log.d("zz", goodsId);
        map.put("goods_id", goodsId);
        map.put("page", "" + page);
        map.put("ct_id", citId);
        map.put("size", "10");
        // keys=1 is the only parameter that sets this map apart from loadData's. It also carries
        // the current page and the text typed into problem.
        map.put("keys", "1");
        map.put("message", problem.getText().toString());
        client.post(map, handler);
    }

    /**
     * Receives the submit reply: a what of 1 goes to postDatasSuccess, and any other value shows a
     * non-empty obj as a toast.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    postDatasSuccess(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(MyInquiryActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * A reply with any code other than 200 is ignored silently. A code-200 reply shows the server
     * prompt, refreshes the list through reloadData and toggles the soft keyboard. The text in
     * problem is left as typed.
     */
    private void postDatasSuccess(String str) {
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(str, BasicHttpResult.class);

        if (result.getCode() == 200) {
            Toast.makeText(MyInquiryActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();

            reloadData();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }


    //各种点击事件
    private void click() {
        // Reads the login state when tapped, so logging in elsewhere takes effect without
        // recreating the screen.
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication application = (MyApplication) getApplication();
                if (application.isLogin()) {
                    poastData();

                } else {
                    // Started without a request code, so onActivityResult does not refresh the
                    // avatar for a login begun here.
                    Intent intent = new Intent(MyInquiryActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the input while logged out opens login with request code 2, which
        // onActivityResult watches for to reload the avatar.
        problem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!application.isLogin()) {
                    Intent intent = new Intent(MyInquiryActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // memberDes is refreshed for every request code, but the avatar is redrawn only for code 2
        // and only when both memberDes and its avatar URL are non-null.
        memberDes = application.getMemberDes();
        if (requestCode == 2) {
            if (memberDes != null) {
                Log.d("zzz2", "" + memberDes.getMember_avatar());
                if (memberDes.getMember_avatar() != null) {
                    ImageLoader.getInstance().displayImage(memberDes.getMember_avatar(), adimg, Utils.getImageOptionsNoCache());
                }
            }
        }
    }

    /**
     * Builds the popup menu on the first call and reuses it later, placing it at a fixed offset
     * from the more button's screen position. Tapping any row only dismisses it.
     */
    private void shouPopuowindow(View v) {
        int[] location = new int[2];
        more.getLocationOnScreen(location);
        int x = location[0];// 获取组件当前位置的横坐标
        int y = location[1];
        Log.d("X", "" + x);
        Log.d("Y", "" + y);
        Log.d("Right", "" + more.getRight());

        Resources res = getResources();
        if (popupWindow == null) {
            // 获取自定义布局文件popupwindow.xml的视图
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.popupwindow,
                    null);
            recyclerpupwindow = (RecyclerView) view.findViewById(R.id.recyclerview_pupwindow);
            String[] strings = res.getStringArray(R.array.rq_code_more);
            menuBeen = new ArrayList<>();
            // Each string is paired with the icon at the same index in imgs.
            for (int i = 0; i < strings.length; i++) {
                menuBeen.add(new MenuBean(strings[i], imgs[i]));
            }
            inquiryPopupWinAdapter = new MyInquiryPopupWinAdapter(this, menuBeen, R.layout.inttegral_popwin_item);
            recyclerpupwindow.setLayoutManager(new SyLinearLayoutManager(this));
            recyclerpupwindow.setAdapter(inquiryPopupWinAdapter);
            // 创建PopupWindow实例,350,380分别是宽度和高度
            popupWindow = new PopupWindow(view,
                    350, 380);
        }
        // Focusable and outside-touchable are set together with a background drawable, so that a
        // touch outside the popup can dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) this.getSystemService(this.WINDOW_SERVICE);
        int m = wm.getDefaultDisplay().getWidth() / 2 - popupWindow.getWidth() / 2;
        // Fixed pixel offsets: a more button at (900, 120) places the popup's top-left corner at
        // (665, 220).
        int xs = x - 235;
        int yz = y + 100;
        // 显示在"更多"按钮附近的偏移位置
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, xs, yz);
        // The listener is set again on every call; each time it replaces the one set before.
        inquiryPopupWinAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }


    //判断什么时候滑动到底，自动加载数据
    private void goodsViewOnScrollListener() {
        // Detects a drag that ends at the bottom of the scroll content and then loads the next
        // page.
        myScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断上下滑动轨迹
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP://手指离开屏幕
                        break;
                    case MotionEvent.ACTION_DOWN://手指按在屏幕上
                        break;
                    case MotionEvent.ACTION_MOVE://视图滚到某个位置
                        index++;
                        break;
                }

                // ACTION_UP is checked after the switch so that the move count is already up to
                // date.
                if (event.getAction() == MotionEvent.ACTION_UP) {//手指抬起时候
                    if (index > 0) {
                        index = 0;
                        ScrollView vi = (ScrollView) v;
                        View view = vi.getChildAt(0);
                        Log.d("加载数据", "taaasssarue" + view.getMeasuredHeight() + "    " + vi.getScrollY() + "   " + vi.getHeight());
                        // The bottom is reached when the child's height is at most the scroll
                        // offset plus the viewport height. For example, 2000 <= 1200 + 800
                        // triggers a load.
                        if (view.getMeasuredHeight() <= vi.getScrollY() + vi.getHeight()) {
                            Log.d("加载数据", "taaaarue");
                            // Skips the load while a page request is pending or once isLoad has
                            // gone false because no further pages exist.
                            if (loadFlag || isLoad == false) {
                                return false;
                            }
                            Log.d("加载数据", "true");
                            loadData();
                        }
                    }
                }
                // Returns false so the ScrollView still handles the event and keeps scrolling
                // normally.
                return false;
            }
        });
    }

}
