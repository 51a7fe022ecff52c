/*
 * Shows one product's detail page. onCreate reads goodsId from the intent, binds the views and
 * posts a goods_detail request; its JSON reply reaches mhandler, and assignment fills the views
 * from it. Separate Handlers each take the reply of one request kind (cart add, collection, store
 * page, purchase): a message with what 1 carries the success body, and any other value shows obj
 * as a toast. bean, storeId and easemName stay unset until the detail reply arrives. Until then
 * the buy, cart, store and chat actions return without doing anything. A scroll listener fades the
 * navigation bar in as the image carousel scrolls away.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarotor.MyApplication;
import com.drarotor.adapter.GoodsDesListAdapter;
import com.drarotor.adapter.RecommendRecyclerAdapter;
import com.drarotor.bean.GoodsDesDataBean;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.HttpResultSuper;
import com.drarotor.bean.http.result.InvitationCodeResult;
import com.drarotor.bean.http.result.OrderGeneratedResult;
import com.drarotor.bean.http.result.ResultGoodsDes;
import com.drarotor.bean.http.result.StoreDesResult;
import com.drarotor.fragment.DividerGridItemDecoration;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;
import com.drarotor.view.ImageCycleView;
import com.drarotor.view.MyScrollView;
import com.hyphenate.ui.ChatActivity;
import com.kevin.imagecrop.view.MenuPopupWindow;
import com.kevin.imagecrop.view.SelectGoodsPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * View fields are package-visible so that GoodsDetailActivity$$ViewBinder can assign them during
 * ButterKnife.bind in onCreate.
 */
public class GoodsDetailActivity extends Activity {
    public final String TAG = "GoodsDetailActivity";
    @Bind(R.id.center)
    LinearLayout center;
    /**
     * Taken from the singleton when the activity is constructed. The share and menu code read the
     * login state and member data from it.
     */
    MyApplication application = MyApplication.getInstance();
    @Bind(R.id.ad_view)
    ImageCycleView adView;
    @Bind(R.id.bt_image_text)
    ImageView btImageText;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_price_num)
    TextView tvPriceNum;
    @Bind(R.id.tv_share_limit_num)
    TextView tvShareLimitNum;
    @Bind(R.id.tv_award_point_num)
    TextView tvAwardPointNum;
    @Bind(R.id.tv_sales_volume_text)
    TextView tvSalesVolumeText;
    @Bind(R.id.tv_expressage)
    TextView tvExpressage;
    @Bind(R.id.im_store_image)
    ImageView imStoreImage;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_store_Level)
    TextView tvStoreLevel;
    @Bind(R.id.bt_goto_store)
    Button btGotoStore;
    @Bind(R.id.rv_product_recomm)
    RecyclerView rvProductRecomm;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.layout_navigation_bar)
    RelativeLayout layoutNavigationBar;
    @Bind(R.id.bt_add_cart)
    TextView btAddCart;
    @Bind(R.id.my_wenwen)
    LinearLayout myWen;
    @Bind(R.id.share)
    LinearLayout share;
    @Bind(R.id.goods_collect)
    LinearLayout goodsCollect;
    @Bind(R.id.collect)
    ImageView collects;
    /**
     * Carousel image URLs, appended by assignment. onResume starts cycling only when this list is
     * not empty.
     */
    private ArrayList<String> imgs = new ArrayList<String>();
    /**
     * Detail image URLs. goodsDesListAdapter is built over this list, and the image-text button
     * sends it as JSON.
     */
    private List<String> desImgs = new ArrayList<String>();
    /**
     * Replaced by each store_index reply whose code is 200.
     */
    private StoreDesResult storeDesResult = new StoreDesResult();
    private RecommendRecyclerAdapter recommendRecyclerAdapter;
    /**
     * Null until the goods_detail reply is parsed. showWindow checks it before opening the
     * quantity popup.
     */
    private GoodsDesDataBean bean;
    private String storeId;
    /**
     * Receives the goods_detail reply posted by loadData.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            String obj = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    // The raw body is parsed again here; the obj local is only used by the default
                    // branch.
                    ResultGoodsDes result = gson.fromJson((String) msg.obj, ResultGoodsDes.class);
                    assignment(result);
                    break;
                default:
                    // Null or empty failure text is not shown, so a failure with no message stays
                    // silent.
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(GoodsDetailActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which here is the
            // default no-op.
            return false;
        }
    });

    /**
     * Copies the first data entry of a detail reply into the views and lists. When datas is null
     * it returns before touching anything, so bean and storeId stay unset.
     */
    private void assignment(ResultGoodsDes result){
        if(result.getDatas() == null){
            return;
        }

        easemName = result.getEasem_name();

        bean = (GoodsDesDataBean) result.getDatas().get(0);

        Gson gson = new Gson();
        // Serializing and parsing back turns the recommend value, whatever shape Gson gave it,
        // into a typed List<GoodsDetail> for the adapter.
        String str = gson.toJson(bean.getRecommend());
        List<GoodsDetail> recommendList = gson.fromJson(str, new TypeToken<List<GoodsDetail>>() {
        }.getType());

        topTv.setText(getResources().getString(R.string.product_details));

        // The title stays hidden at the top of the page. The scroll listener shows it once the
        // carousel has scrolled past.
        topTv.setVisibility(View.INVISIBLE);

        tvStoreName.setText(bean.getStore_name());

        storeId = bean.getStore_id();

        double price = bean.getGoods_price();

        int integral = bean.getIntegral_price();

        // The price text joins a money part and a points part. For example, price 12.5 with
        // integral 30 gives the price_1_f format of 12.5, then "+", then the integral_1_d format
        // of 30. A zero value leaves its part out, and when both are zero the text is empty.
        StringBuffer buffer = new StringBuffer();
        if (price > 0) {
            String strPrice = getString(R.string.price_1_f);
            buffer.append(String.format(strPrice, price));
        }
        if (integral > 0) {
            String strInt = getString(R.string.integral_1_d);
            if (price > 0) {
                buffer.append("+");
            }
            buffer.append(String.format(strInt, integral));
        }


        // Freight is shown with the same price_1_f format as the goods price.
        tvExpressage.setText(String.format(getString(R.string.price_1_f), bean.getGoods_freight()));
        tvStoreLevel.setText(bean.getStore_grade());
        tvSalesVolumeText.setText(bean.getArea());
        tvPriceNum.setText(buffer.toString());

        String shareStr = String.format(getString(R.string.share_limit_1_d_2), bean.getExtension());

        String awardStr = String.format(getString(R.string.give_integral_1_d_2), bean.getSpread_line());



        tvShareLimitNum.setText(shareStr);
        tvAwardPointNum.setText(awardStr);
        ImageLoader.getInstance().displayImage(bean.getStore_avatar(), imStoreImage);
        tvGoodsName.setText(bean.getGoods_name());

        // Carousel images are added to imgs, and then the carousel gets the list and the
        // click/display listener.
        ArrayList<String> images = bean.getGoods_image();
        if (images != null && images.size() > 0) {
            imgs.addAll(images);
            goodsDesListAdapter.notifyDataSetChanged();
            adView.setImageResources(imgs, mAdCycleViewListener);
        }

        List<String> detail = bean.getDetail_image();
        if (detail != null && detail.size() > 0) {
            desImgs.addAll(detail);
        }

        // A new recommendation adapter is built for each parsed reply, over the horizontal layout
        // set in iniVariable.
        if (recommendList != null) {
            recommendRecyclerAdapter = new RecommendRecyclerAdapter(this, recommendList);
            rvProductRecomm.setAdapter(recommendRecyclerAdapter);
            recommendRecyclerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Receives the cart_add reply. Code 200 shows a fixed success toast; any other code shows the
     * server's prompt.
     */
    private Handler mhandler2 = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            String obj = (String) msg.obj;

            switch (msg.what) {
                case 1:

                    Gson gson = new Gson();
                    HttpResultSuper result = gson.fromJson((String) msg.obj, HttpResultSuper.class);

                    if (result.getCode() == 200) {
                        Toast.makeText(GoodsDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(GoodsDetailActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(GoodsDetailActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }
    });
     /**
      * Chat user id from the detail reply. The share layout's click opens a chat only when this is
      * set.
      */
     private String easemName;
    /**
     * Built in iniVariable over desImgs. assignment notifies it after adding carousel images.
     */
    private GoodsDesListAdapter goodsDesListAdapter;


    /**
     * 是否登录,返回结果
     *
     * @param requestCode 跳转登录页的requestCode
     */
    private boolean login(int requestCode) {
        // Opens LoginActivity for a result when not logged in, then returns the current login
        // state. Callers therefore act only when the user is already logged in, and the click has
        // to be repeated after logging in.
        MyApplication application = (MyApplication) getApplication();
        if (!application.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, requestCode);
        }
        return application.isLogin();


    }

    /**
     * Posts a cart_add request for the intent's goodsId with the quantity picked in the popup. The
     * reply goes to mhandler2.
     */
    private void addCart(int goodsNum) {
        HttpClient httpClient = HttpClient.getInstance();

        Map<String, String> parameters = new HashMap<>();
        parameters.put("op", "cart_add");
        parameters.put("goods_id", goodsId);
        parameters.put("goods_num", "" + goodsNum);
        httpClient.post(parameters, mhandler2);
    }


    /**
     * goodsId is read before iniVariable because loadData, which iniVariable calls, sends it.
     * ButterKnife.bind must come before topTv is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detai_newl);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.product_details));
        goodsId = getIntent().getStringExtra("goodsId");
        iniVariable();
        iniListener();
        click();
    }

    private void click() {

        myWen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inquiry screen gets the goods id and a fixed citId of "1".
                Intent intent2 = new Intent(GoodsDetailActivity.this, MyInquiryActivity.class);
                intent2.putExtra("goodsId", goodsId);
                intent2.putExtra("citId", "1");
                startActivity(intent2);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged in, this opens ChatActivity with easemName, and does nothing while
                // easemName is null. When logged out, it starts LoginActivity without a result.
                if(application.isLogin()){
                    if(easemName!=null){
                        startActivity(new Intent(GoodsDetailActivity.this, ChatActivity.class).putExtra("userId", easemName));
                    }
                }else{
                    Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        //收藏
        goodsCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the same singleton as the application field.
                MyApplication application = MyApplication.getInstance();
                if(application.isLogin()){
                    postCollection();
                }else{
                    Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    //收藏
    private void  postCollection(){
        // Posts goods_collect for the intent's goodsId. The reply goes to postCollectHandler.
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "goods_collect");
        map.put("goods_id", goodsId);
        client.post(map, postCollectHandler);
    }
    /**
     * Passes a success body to postCollectionSuccess, and otherwise shows non-empty failure text.
     */
    private Handler postCollectHandler= new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {

            String obj = (String) message.obj;

            switch (message.what) {
                case 1:
                    postCollectionSuccess(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(GoodsDetailActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }
    });
    /**
     * On code 200 this shows the server prompt and switches the collect icon to the shang_hold2
     * drawable. Other codes change nothing and show nothing.
     */
    private void postCollectionSuccess(String str){
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(str, BasicHttpResult.class);
        if (result.getCode() == 200) {
            Toast.makeText(this,result.getPrompt(),Toast.LENGTH_SHORT).show();
            collects.setBackground(getResources().getDrawable(R.drawable.shang_hold2));
        }

    }


    /**
     * Read from the "goodsId" intent extra in onCreate. It may be null if the extra is missing.
     */
    private String goodsId;

    /**
     * The adapter is created before loadData, so it exists by the time assignment notifies it.
     */
    private void iniVariable() {
        rvProductRecomm.setLayoutManager(new SyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvProductRecomm.addItemDecoration(new DividerGridItemDecoration(this));

        goodsDesListAdapter = new GoodsDesListAdapter(this, desImgs);

        loadData();
    }

    /**
     * Unlike the other requests, this one goes through postAll and also sends act=index.
     */
    private void loadData() {
        HttpClient httpClient = HttpClient.getInstance();

        Map<String, String> parameters = new HashMap<>();
        parameters.put("act", "index");
        parameters.put("op", "goods_detail");
        parameters.put("goods_id", goodsId);
        httpClient.postAll(parameters, mhandler);
    }


    private void iniListener() {


        // Fades the navigation bar and divider from transparent to opaque over the part of the
        // carousel not covered by the bar.
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The fade distance is the carousel height minus the bar height. For example, 600
                // minus 100 gives 500 px.
                float layoutHight = adView.getHeight() - layoutNavigationBar.getHeight();
                Log.d("lin","x="+x+"  y="+y+"   oldx="+oldx+"   oldy="+oldy+"  layoutHigh="+layoutHight);

                // At the top, or on overscroll with y at or below zero, the bar and divider are
                // fully transparent and the title is hidden.
                if (y <= 0) {   //设置标题的背景颜色
                    layoutNavigationBar.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    divider.setBackgroundColor(Color.argb(0, 221, 221, 221));
                    topTv.setVisibility(View.INVISIBLE);

                } else if (y > 0 && y <= layoutHight) { //滑动距离小于控件高度，设置渐变
                    // Alpha grows linearly with the scroll. With a fade distance of 500, y=250
                    // gives scale 0.5 and alpha 127, after truncating 127.5.
                    float scale = (float) y / layoutHight;
                    int alpha = (int) (255 * scale);

                    Log.d("颜色", "透明   scale=" + scale + "  alpha" + alpha);
                    layoutNavigationBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    divider.setBackgroundColor(Color.argb(alpha, 221, 221, 221));
                    topTv.setVisibility(View.INVISIBLE);
                } else {    //滑动到控件下面时加上背景
                    layoutNavigationBar.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    divider.setBackgroundColor(Color.argb(255, 221, 221, 221));
                    topTv.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Cycling is restarted only when images have been loaded. Before the first detail reply there
     * is nothing to cycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (imgs.size() > 0) {
            adView.startImageCycle();
        }
    }

    /**
     * pushImageCycle is called on every pause, as the counterpart of startImageCycle in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        adView.pushImageCycle();
    }

    /**
     * The popups are created lazily, so each one is dismissed only if it was ever shown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.pushImageCycle();
        if (mSelectGoodsPopupWindow != null) {
            mSelectGoodsPopupWindow.dismissPopupWindow();
        }
        if (menuPopupWindow != null) {
            menuPopupWindow.dismissPopupWindow();
        }
    }

    /**
     * Receives the store_index reply sent by gotoStore.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            String obj = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(GoodsDetailActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }

        // On code 200 with data, this stores the result, serializes the whole result back to JSON
        // and opens StoreActivity with store_id and that JSON. Data that is null gives a toast,
        // and any non-200 code is ignored.
        private void handleSuccess(String obj) {
            Gson gson = new Gson();
            StoreDesResult result = gson.fromJson(obj, StoreDesResult.class);

            if (200 == result.getCode()) {
                storeDesResult = result;

                List<GoodsDetail> desResults = result.getDatas();

                if (desResults != null) {
                    String str = gson.toJson(storeDesResult);

                    Intent intent = new Intent(GoodsDetailActivity.this, StoreActivity.class);
                    intent.putExtra("store_id", storeId);
                    intent.putExtra("str", str);
                    startActivity(intent);

                } else {
                    Toast.makeText(GoodsDetailActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
                }

            }

        }
    });

    /**
     * Requests the first page of 10 store items. It returns at once while storeId is still
     * unknown.
     */
    private void gotoStore() {
        if (storeId == null) {
            return;
        }
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "store_index");
        map.put("store_id", storeId);
        map.put("page", "1");
        map.put("size", "10");
        client.post(map, handler);
    }

    /**
     * Set just before the quantity popup opens and read when the user confirms: 0 adds to the
     * cart, 1 buys.
     */
    int type = 0;

    /**
     * One entry point for the buttons bound by the view binder, chosen by view id.
     */
    @OnClick({R.id.bt_image_text, R.id.bt_goto_store, R.id.bt_add_cart, R.id.bt_buy, R.id.bt_top_back, R.id.bt_top_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_image_text:
                // The detail image URLs are passed to GoodsDescribelActivity as a JSON array
                // string under "datas".
                JSONArray jsonArray = new JSONArray(desImgs);
                String datas = jsonArray.toString();

                Intent intent = new Intent(this, GoodsDescribelActivity.class);
                intent.putExtra("datas", datas);
                startActivity(intent);
                break;
            case R.id.bt_goto_store:
                gotoStore();
                break;

            case R.id.bt_add_cart:
                // Cart and buy share one popup and differ only in type. Neither opens the popup
                // until login(0) reports logged in.
                if (login(0)) {
                    type = 0;
                    showWindow();
                }
                break;
            case R.id.bt_buy:
                if (login(0)) {
                    type = 1;
                    showWindow();
                }
                break;
            case R.id.bt_top_back:
                // The back arrow just finishes this activity.
                finish();
                break;
            case R.id.bt_top_menu:
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Created once in showWindow and reused for every later cart or buy request.
     */
    private SelectGoodsPopupWindow mSelectGoodsPopupWindow;

    /**
     * Opens the quantity popup filled from bean. The selection listener is attached once and reads
     * type when the user confirms, so one popup serves both actions.
     */
    private void showWindow() {
        if (bean == null) {
            return;
        }
        if (mSelectGoodsPopupWindow == null) {
            mSelectGoodsPopupWindow = new SelectGoodsPopupWindow(this);
            mSelectGoodsPopupWindow.setOnSelectedListener(new SelectGoodsPopupWindow.OnSelectedListener() {
                @Override
                public void result(int item) {
                    switch (type) {
                        case 0:
                            addCart(item);
                            break;
                        case 1:
                            buy(item);
                            break;
                        default:
                            break;
                    }

                }
            });
        }


        // DateBean is an inner class of the popup, so an instance is created through the popup
        // object.
        SelectGoodsPopupWindow.DateBean dateBean = mSelectGoodsPopupWindow.new DateBean();
        List<String> list = bean.getGoods_image();
        if (list != null && list.size() > 0) {
            // Only the first goods image is shown in the popup. With no images, no image is set.
            dateBean.setImage(list.get(0));
        }

        dateBean.setGoodName(bean.getGoods_name());

        // The storage value is parsed with Integer.valueOf, which throws NumberFormatException on
        // text that is not a number.
        int storage = Integer.valueOf(bean.getGoods_storage());
        dateBean.setStorage(storage);

        dateBean.setIntegral_price(bean.getIntegral_price());

        dateBean.setPrice(bean.getGoods_price());

        mSelectGoodsPopupWindow.showPopupWindow(GoodsDetailActivity.this, dateBean);
    }

    /**
     * Posts vr_info with the goods id taken from bean, not from the intent, and the chosen count.
     * The reply goes to buyHandler.
     */
    private void buy(int BuyNum) {
        Map<String, String> map = new HashMap<>();
        map.put("op", "vr_info");
        map.put("goods_id", bean.getGoods_id());
        map.put("goods_num", "" + BuyNum);
        HttpClient client = HttpClient.getInstance();
        client.post(map, buyHandler);
    }

    /**
     * Receives the vr_info reply sent by buy.
     */
    private Handler buyHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            String obj = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    hand(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(GoodsDetailActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }

        // On code 200 this opens OrderGeneratedActivity with the reply's datas serialized back to
        // JSON. Otherwise it shows the prompt, if there is one.
        private void hand(String str) {
            Gson gson = new Gson();
            OrderGeneratedResult result = gson.fromJson(str, OrderGeneratedResult.class);
            if (200 == result.getCode()) {
                Intent intent = new Intent(GoodsDetailActivity.this, OrderGeneratedActivity.class);
                intent.putExtra("datas", gson.toJson(result.getDatas()));
                startActivity(intent);
            } else {
                if (result.getPrompt() != null && !"".equals(result.getPrompt())) {
                    Toast.makeText(GoodsDetailActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    });


    /**
     * Reports share outcomes as toasts. A result from the WEIXIN_FAVORITE platform, matched by
     * enum name, is reported as a collection rather than a share.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(GoodsDetailActivity.this, platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(GoodsDetailActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(GoodsDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GoodsDetailActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    private InvitationCodeResult invitationCodeResult;

    /**
     * Shares the invitation image held by the application to QQ, WeChat or WeChat Moments. It
     * relies on the application already having an invitation code result.
     */
    public void clickShare() {
        invitationCodeResult = application.getInvitationCodeResult();

        new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(new UMImage(this, invitationCodeResult.getInv_image()))
                .setCallback(umShareListener).open();
    }
    /**
     * Hands image loading for the carousel to Universal Image Loader. Image clicks do nothing.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            // TODO 单击图片处理事件
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
            // 此方法必须重写，项目中使用UIL来异步加载图片
        }
    };
    private MenuPopupWindow menuPopupWindow;

    /**
     * Builds the menu popup and its listener on first use, then shows it on every call.
     */
    private void showPopupWindow() {
        if (menuPopupWindow == null) {
            menuPopupWindow = new MenuPopupWindow(this);
            menuPopupWindow.setOnSelectedListener(new MenuPopupWindow.OnSelectedListener() {
                @Override
                public void result(int item) {
                    switch (item) {
                        case 1:
                            // Sharing needs a logged-in member whose rank_user is non-zero.
                            // Logged-out users get LoginActivity, and rank 0 gets a toast.
                            if (application.isLogin()) {
                                MemberDes memberDes = application.getMemberDes();
                                if (memberDes.getRank_user() != 0) {
                                    clickShare();
                                } else {
                                    Toast.makeText(GoodsDetailActivity.this, "您当前的等级是普通会员,没有分享权限！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            // Menu items 2 and 3 open the message centre and customer service
                            // through login(0), which opens the login page for a result when
                            // needed.
                            if (login(0)) {
                                Intent intent = new Intent(GoodsDetailActivity.this, MessageCenterActivity.class);
                                startActivity(intent);
                            }
                            break;

                        case 3:
                            if (login(0)) {
                                Intent intent = new Intent(GoodsDetailActivity.this, CustomerServiceActivity.class);
                                startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        menuPopupWindow.showPopupWindow(this);


    }

}
