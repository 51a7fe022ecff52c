/*
 * Shows one barter/flea-market item and lets the user buy, collect, chat about or share it.
 * onCreate reads the item id from the launching intent, builds the views and posts a "fleaGoods"
 * request. The reply, delivered through resultHandler, fills goodsInfoBean, the image carousel,
 * the other-goods list and the text fields. goodsInfoBean and easemName act as shared state: the
 * purchase, collect, inquiry and chat handlers all read them, so what they send depends on whether
 * the detail reply has already arrived. Buying goes through a quantity popup and a second
 * "fleaGoods" request that includes a quantity. Its reply is reshaped into an order JSON string
 * and handed to OrderGeneratedActivity. Scrolling fades in the top bar over a distance equal to
 * the image area's height.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.R;
import com.drarotor.adapter.BarterOtherGoodsAdapter;
import com.drarotor.adapter.PopupWindowAdapter;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.BarterFleaGoodsResult;
import com.drarotor.bean.http.result.BarterGoodsDetailResult;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetShoppingCartResult;
import com.drarotor.bean.http.result.InvitationCodeResult;
import com.drarotor.bean.http.result.OrderGeneratedResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.view.CircleImageView;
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

/**
 * Implements the scroll listener so onScrollChanged can drive the header fade.
 */
public class BarterGoodsDetailActivity extends Activity implements MyScrollView.ScrollViewListener{

    @Bind(R.id.release_people_image)
    CircleImageView img;
    @Bind(R.id.barter_goods_name)
    TextView goodsDetailName;
    @Bind(R.id.integral)
    TextView integral;
    @Bind(R.id.releasetime)
    TextView releasetime;
    @Bind(R.id.browse_the_number)
    TextView browseTheNumber;
    @Bind(R.id.oldandnew)
    TextView oldandnew;
    @Bind(R.id.goodsType)
    TextView goodsType;
    @Bind(R.id.goodsregion)
    TextView goodsregion;
    ImageView goodsImg;
    TextView goodsNm;
    ImageView delete;
    ImageView shuliangJian;
    ImageView shuliangJia;
    TextView number;
    Button okCommit;
    @Bind(R.id.goods_detail)
    TextView goodsDetail;
    @Bind(R.id.purchase)
    Button purchase;
    @Bind(R.id.share_bt)
    LinearLayout shareBt;
    @Bind(R.id.goods_detail_image)
    ImageCycleView adView;
    @Bind(R.id.remarks)
    TextView remarks;
    @Bind(R.id.barter_goods_back)
    ImageView barterBack;
    @Bind(R.id.barter_goods_more)
    ImageView barterMore;
    @Bind(R.id.releasepop)
    TextView releasepop;
    @Bind(R.id.othersGoods)
    RecyclerView recyclerOtherGoods;
    private BarterOtherGoodsAdapter barterOtherAdapter;
    @Bind(R.id.myScrollView)
    MyScrollView myScrollView;
    @Bind(R.id.maxImg)
    RelativeLayout maxImg;
    @Bind(R.id.layout)
    LinearLayout layout;
    /**
     * Scroll distance in pixels over which the header goes from transparent to opaque. It stays 0
     * until the first layout pass sets it.
     */
    private int layoutHight;
    @Bind(R.id.main)
    RelativeLayout main;
    @Bind(R.id.my_inquiry)
    LinearLayout myInquiry;
    @Bind(R.id.collection)
    LinearLayout collection;
    @Bind(R.id.barter_collection)
    ImageView btCollection;
    private SelectGoodsPopupWindow mSelectGoodsPopupWindow;
    private MenuPopupWindow menuPopupWindow;
    private PopupWindowAdapter windowAdapter;
    private List<MenuBean> menuBeen;
    private ArrayList<String> mImageUrl = new ArrayList<>();
    private Context context;
    /**
     * Numeric item id taken from the "goodsId" extra. Both the detail request and the purchase
     * request send it.
     */
    private int gcId;
    /**
     * Starts as an empty bean and is replaced by the detail reply. Handlers fired before that
     * reply read this placeholder.
     */
    private BarterGoodsDetailResult.GoodsInfoBean goodsInfoBean = new BarterGoodsDetailResult.GoodsInfoBean();
    private InvitationCodeResult invitationCodeResult;
    /**
     * Chat user id of the seller. It stays null until the detail reply arrives, and the chat
     * button does nothing while it is null.
     */
    private String easemName;
    /**
     * Handed to the adapter in initOtherGoods, so it is refilled in place rather than reassigned.
     */
    private List<BarterGoodsDetailResult.OthersGoodsBean> othersGoodsBeen = new ArrayList<>();
    private List<BarterGoodsDetailResult.DescImage> descImageList = new ArrayList();
    private BarterGoodsDetailResult.DescImage descImage = new BarterGoodsDetailResult.DescImage();
    MyApplication application = MyApplication.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature request has to come before setContentView, so this line must stay ahead
        // of it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From Lollipop on, the content is drawn behind the status and navigation bars, and both
        // bars get a solid black background.
        if(  Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor( Color.BLACK );
            window.setNavigationBarColor( Color.BLACK );
        }
        setContentView(R.layout.barter_two_goods_detail);
        // Binding must come before any step below that touches a bound view field.
        ButterKnife.bind(this);
        context = this;
        Intent intent = getIntent();
        String goodsName = intent.getStringExtra("goodsName");
        String goodsId = intent.getStringExtra("goodsId");
        // The "goodsId" extra must be a decimal integer string, otherwise Integer.valueOf throws
        // and the screen fails to open.
        gcId = Integer.valueOf(goodsId);
        // relaodData uses the adapter that initView creates, so the detail reply has to be handled
        // only after initView has run.
        loadData();
        initView();
        onClick();
        calculation();
        initListeners();
        myScrollView.setScrollViewListener( this);
    }
    /**
     * Makes the carousel square: once adView has a width, its height is set to that width, for
     * example 1080 px wide becomes 1080 px tall. The cast requires adView's parent to be a
     * RelativeLayout.
     */
    private void calculation() {

        ViewTreeObserver vto2 = adView.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the relayout that setLayoutParams triggers
                // does not call it again.
                adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Log.d("zmzWidth", "" + adView.getWidth());

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView.getLayoutParams();

                params.height = adView.getWidth();
                adView.setLayoutParams(params);
            }
        });

    }
    /**
     * If not logged in, opens the login screen for a result with the given request code. It then
     * returns the login state, which is false at that moment, so callers go ahead only when the
     * user is already logged in.
     */
    private boolean login(int requestCode){
        MyApplication application = (MyApplication) getApplication();
        if (!application.isLogin()){
            Intent intent = new Intent(this,LoginActivity.class);
            startActivityForResult(intent,requestCode);
        }
        return application.isLogin();
    }
    private void showPopupWindow(){
        // The menu popup is created once and reused, so its listener is registered only one time.
        if (menuPopupWindow == null){
            menuPopupWindow = new MenuPopupWindow(this);
            menuPopupWindow.setOnSelectedListener(new MenuPopupWindow.OnSelectedListener() {
                @Override
                public void result(int type) {
                    switch (type){
                        // Type 1 shares the invitation image. It needs a logged-in user with a
                        // non-zero rank; a zero rank gets a toast, and a logged-out user is sent
                        // to the login screen.
                        case 1:
                            if (application.isLogin()){
                                MemberDes memberDes =application.getMemberDes();
                                if (memberDes.getRank_user() != 0){
                                    click();
                                }else {
                                    Toast.makeText(BarterGoodsDetailActivity.this, getResources().getString(R.string.not_permissions), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Intent intent = new Intent(BarterGoodsDetailActivity.this,LoginActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            if(login(0)){
                                Intent intent = new Intent(BarterGoodsDetailActivity.this,MessageCenterActivity.class);
                                startActivity(intent);
                            }
                            break;
                        case 3:
                            if(login(0)){
                                Intent intent = new Intent(BarterGoodsDetailActivity.this,CustomerServiceActivity.class);
                                startActivity(intent);
                            }
                            break;
                    }
                }
            });
        }
        menuPopupWindow.showPopupWindow(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The carousel is restarted only once the detail reply has supplied at least one image
        // URL.
        if(mImageUrl.size()>0){
            adView.startImageCycle();
        }
    }
    /**
     * Sends the item id with op "fleaGoods". The reply comes back through resultHandler and ends
     * in handlerSuccess.
     */
    private void loadData(){
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "fleaGoods");
        map.put("goods_id",""+gcId);
        client.post(map,resultHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the carousel cycling while the screen is not in front. onDestroy calls it again
        // before dismissing any open popups.
        adView.pushImageCycle();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.pushImageCycle();

        if(menuPopupWindow != null){
            menuPopupWindow.dismiss();
        }
        if(mSelectGoodsPopupWindow != null){
            mSelectGoodsPopupWindow.dismiss();
        }
    }
    /**
     * Acts only on code 200. Each description image URL is appended to mImageUrl and the whole
     * list is handed to the carousel; then the other-goods list is refilled and the text views are
     * populated.
     */
    private void handlerSuccess(String obj) {

        Gson gson = new Gson();
        BarterGoodsDetailResult barterGoodsDetailResult = gson.fromJson(obj, BarterGoodsDetailResult.class);
        if (200 == barterGoodsDetailResult.getCode()) {
            goodsInfoBean = barterGoodsDetailResult.getGoodsInfo();
            easemName = goodsInfoBean.getEasem_name();
            descImageList = barterGoodsDetailResult.getDescImage();
            for (int i=0;i<descImageList.size();i++){
                descImage = descImageList.get(i);
                mImageUrl.add(descImage.getImage_goods());

            }
            adView.setImageResources(mImageUrl,mAdCycleViewListener);
            // Cleared and refilled in place, not replaced, because this is the list object the
            // adapter was given.
            othersGoodsBeen.clear();
            othersGoodsBeen.addAll(barterGoodsDetailResult.getOthersGoods());
            relaodData();
            initClassDetailView();
        }
    }

    /**
     * Reads the invitation data stored on the application and opens the share panel for QQ, WeChat
     * and WeChat Moments, using its image as the media.
     */
    public void click() {

        invitationCodeResult = application.getInvitationCodeResult();

        new ShareAction(BarterGoodsDetailActivity.this).setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia( new UMImage(BarterGoodsDetailActivity.this,invitationCodeResult.getInv_image()))
                .setCallback(umShareListener).open();
                }

    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
            // The toast says "collected" for the WEIXIN_FAVORITE platform and "shared" for every
            // other platform.
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(BarterGoodsDetailActivity.this,platform + " 收藏成功啦",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(BarterGoodsDetailActivity.this,platform + " 分享成功啦",Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BarterGoodsDetailActivity.this,platform + " 分享失败啦",Toast.LENGTH_SHORT).show();
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BarterGoodsDetailActivity.this,platform + " 分享取消了",Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * A message with what 1 carries the detail reply JSON. Any other value carries text that is
     * shown as a toast unless it is null or empty.
     */
    private  Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String obj = (String) message.obj;
            switch (message.what) {
                case 1:
                    String str = (String) message.obj;
                    handlerSuccess(str);
                    break;

                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(BarterGoodsDetailActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Only tells the adapter to redraw; the list itself was already refilled by handlerSuccess.
     */
    private void relaodData() {
        Log.d("lin","**************");
        barterOtherAdapter.notifyDataSetChanged();
    }

    private void initView() {
        initOtherGoods();
    }

    /**
     * Each pass that finds a non-null image URL reloads img. It uses the member avatar when there
     * is one, otherwise that entry's image, so the last such entry is the final request. If no
     * entry has a URL, img is never loaded, even when an avatar exists.
     */
    private void initClassDetailView() {
        for (int i = 0; i < descImageList.size(); i++) {
            BarterGoodsDetailResult.DescImage descImage = descImageList.get(i);
            Log.d("---------", String.valueOf(descImage.getImage_goods()));
            if (descImage.getImage_goods() != null) {
                Log.d("ImgURl......", descImage.getImage_goods());
                img.setBorderColor(getResources().getColor(R.color.miaobian));
                img.setBorderWidth(1);
                if (goodsInfoBean.getMember_avatar() == null){
                    ImageLoader.getInstance().displayImage(descImage.getImage_goods(), img, Utils.getImageOptionsNoCache());
                } else {
                    ImageLoader.getInstance().displayImage(goodsInfoBean.getMember_avatar(), img, Utils.getImageOptionsNoCache());
                }
            }

        }

        String intla = context.getString(R.string.point);
        String release = context.getString(R.string.releasetime);
        String browsinghistory =context.getString(R.string.browsinghistory);
        String ispaypwd = goodsInfoBean.getIs_paypwd();
        releasepop.setText(goodsInfoBean.getName());
        remarks.setText(goodsInfoBean.getGoods_body());
        goodsDetailName.setText(goodsInfoBean.getGoods_name());
        goodsregion.setText(goodsInfoBean.getFlea_area_name());
        goodsType.setText(goodsInfoBean.getGc_name());
        releasetime.setText(goodsInfoBean.getReplay_day());
        oldandnew.setText(goodsInfoBean.getFlea_quality());
        // Appends the point label to the price text, for example "20.00" followed by the point
        // string.
        integral.setText(goodsInfoBean.getGoods_store_price()+intla);
        // The click count is shown after the browsing-history label.
        browseTheNumber.setText(browsinghistory+goodsInfoBean.getGoods_click());
    }

    private void initOtherGoods() {
        //其他商品适配器
        barterOtherAdapter = new BarterOtherGoodsAdapter(this,othersGoodsBeen);
        //设置点击监听
        barterOtherAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        // The other goods scroll sideways in a single row.
        recyclerOtherGoods.setLayoutManager(new SyLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerOtherGoods.setAdapter(barterOtherAdapter);

    }

    /**
     * Wires the top bar and bottom buttons. Buying, collecting and chatting check login first; the
     * inquiry button does not.
     */
    private void onClick() {
        barterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        barterMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
        purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication application = (MyApplication)getApplication();
                if (application.isLogin()){
                    fleaGoods();
                }else {
                    Intent intent = new Intent(BarterGoodsDetailActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        myInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BarterGoodsDetailActivity.this, MyInquiryActivity.class);
                // Passes the item id from the detail reply, so it is whatever the placeholder bean
                // returns if the reply has not arrived yet.
                intent.putExtra("goodsId",goodsInfoBean.getGoods_id());
                intent.putExtra("citId","5");
                startActivity(intent);
            }
        });
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login(0)) {
                    postCollection();
                }
            }
        });
        shareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (application.isLogin()){
                    //聊天
                    if(easemName != null){
                        startActivity(new Intent(BarterGoodsDetailActivity.this, ChatActivity.class).putExtra("userId", easemName));
                    }
                }else {
                    Intent intent = new Intent(BarterGoodsDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
    }
//    收藏数据
    private void postCollection(){
        // Sends op "flea_collect" with the item's goods_id. postCollectHandler receives the reply.
        HttpClient client = HttpClient.getInstance();
        Map<String,String> map = new HashMap<>();
        map.put("op", "flea_collect");
        map.put("goods_id",goodsInfoBean.getGoods_id());
        client.post(map,postCollectHandler);
    }
    /**
     * Same message contract as resultHandler: what 1 is the reply JSON, and anything else is a
     * toast text.
     */
    private Handler postCollectHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String obj = (String)message.obj;
            switch (message.what){
                case 1:
                    postCollectionSuccess(obj);
                    break;
                default:
                    if ((obj != null)&&!"".equals(obj)){
                        Toast.makeText(BarterGoodsDetailActivity.this,obj,Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    private void postCollectionSuccess(String obj){
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(obj,BasicHttpResult.class);
        // On code 200 the server's prompt is shown and the collect icon switches to its held
        // state. Nothing here switches it back.
        if (result.getCode() == 200){
            Toast.makeText(BarterGoodsDetailActivity.this,result.getPrompt(),Toast.LENGTH_SHORT).show();
            btCollection.setBackground(getResources().getDrawable(R.drawable.shang_hold2));
        }
    }


    /**
     * Creates the quantity popup on first use. Its listener sends op "fleaGoods" again, this time
     * with the chosen goods_qty, and fleaGoodsHandler receives the reply. Each call then refreshes
     * the popup with stock, price, image and name from goodsInfoBean before showing it.
     */
    private void fleaGoods() {
        if (mSelectGoodsPopupWindow == null){
            mSelectGoodsPopupWindow = new SelectGoodsPopupWindow(this);
            //对确定选择的监听
            mSelectGoodsPopupWindow.setOnSelectedListener(new SelectGoodsPopupWindow.OnSelectedListener() {
                @Override
                public void result(int number) {
                    HttpClient client = HttpClient.getInstance();
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("op","fleaGoods");
                    map.put("goods_id",""+gcId);
                    map.put("goods_qty",""+number);
                    client.post(map,fleaGoodsHandler);
                }
            });
        }
        // DateBean is an inner class of the popup, so an instance has to be created through the
        // popup object.
        SelectGoodsPopupWindow.DateBean dateBean = mSelectGoodsPopupWindow.new DateBean();
        // goods_qty must parse as an int and goods_store_price (text such as "20.00") as a number,
        // so this depends on the detail response having already filled goodsInfoBean.
        if (goodsInfoBean.getGoods_qty() == null || goodsInfoBean.getGoods_store_price() == null) {
            return;
        }
        int s = Integer.valueOf(goodsInfoBean.getGoods_qty());
        dateBean.setStorage(s);
        // The price is truncated, not rounded, so "20.50" becomes 20.
        dateBean.setIntegral_price((int) Double.parseDouble(goodsInfoBean.getGoods_store_price()));
        dateBean.setImage(goodsInfoBean.getGoods_image());
        dateBean.setGoodName(goodsInfoBean.getGoods_name());
        mSelectGoodsPopupWindow.showPopupWindow(this,dateBean);
    }
    /**
     * what 1 carries the purchase reply. success opens the order screen on code 200 and otherwise
     * shows the reply's prompt if it has one.
     */
    private Handler fleaGoodsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String obj = (String)message.obj;
            switch (message.what){
                case 1:
                    success(obj);
                    break;
                default:
                    if ((obj != null)&&!"".equals(obj)){
                        Toast.makeText(BarterGoodsDetailActivity.this,obj,Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void success(String srt) {
            Gson gson = new Gson();
            BarterFleaGoodsResult result = gson.fromJson(srt,BarterFleaGoodsResult.class);
            if(200 == result.getCode()){
                Intent intent = new Intent(BarterGoodsDetailActivity.this, OrderGeneratedActivity.class);
                // The order screen receives the reshaped order as a JSON string in the "datas"
                // extra.
                intent.putExtra("datas",transformToOrderGeneratedResult(result));
                startActivity(intent);
            }else {
                String pro = result.getPrompt();
                if ((pro != null)&&!"".equals(pro)) {
                    Toast.makeText(BarterGoodsDetailActivity.this, pro, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });
    /**
     * Builds an order with one store holding one item from the purchase reply: the reply's
     * address, the goods line, store type 3, the pay-password flag and the total, all serialized
     * to JSON. For example, qty "2" and price "15.80" give num 2, price 15 and a total of 30.
     */
    private String transformToOrderGeneratedResult(BarterFleaGoodsResult result) {
        Gson gson = new Gson();
        OrderGeneratedResult.DatasBean newResult = new OrderGeneratedResult.DatasBean();
        OrderGeneratedResult.DatasBean.InfoBean infoBean = new OrderGeneratedResult.DatasBean.InfoBean();
        OrderGeneratedResult.DatasBean.InfoBean.AddressBean mAddressBean = result.getAddressInfo();
        //  地址
        infoBean.setAddress(mAddressBean);
        newResult.setInfo(infoBean);
        //  商品
        List<GetShoppingCartResult.GoodsBean> mGoods = new ArrayList();
        //  店铺集合
        List<GetShoppingCartResult.StoreBean> mStores = new ArrayList<>();
        //  店铺
        GetShoppingCartResult.StoreBean storeBean = new GetShoppingCartResult.StoreBean();

        BarterFleaGoodsResult.GoodsInfoBean fleaGoods= result.getGoodsInfo();
        GetShoppingCartResult.GoodsBean goodsBean = new GetShoppingCartResult.GoodsBean();
        goodsBean.setGoods_id(fleaGoods.getGoods_id());
        goodsBean.setGoods_name(fleaGoods.getGoods_name());

        // goods_qty must parse as an int and goods_store_price as a number, otherwise this throws
        // on the main thread.
        int num= Integer.valueOf(fleaGoods.getGoods_qty());
        int price = (int) Double.parseDouble(fleaGoods.getGoods_store_price());
        goodsBean.setGoods_num(num);
        goodsBean.setGoods_image(fleaGoods.getGoods_image());
        goodsBean.setIntegral_price(price);
        mGoods.add(goodsBean);

        storeBean.setGoods(mGoods);
        // goodstypes（3：跳蚤市场）
        storeBean.setGoods_type(3);

        mStores.add(storeBean);
        newResult.setStores(mStores);
        newResult.setIs_paypwd(fleaGoods.getIs_paypwd());
        // infoBean is already attached to newResult, and serialization happens only on the next
        // line, so the total set here still appears in the JSON.
        infoBean.setCartIntegralPrice(price*num);
        return gson.toJson(newResult);
    }

    /**
     * After the first layout of the header, records maxImg's height as the fade distance and then
     * removes the listener.
     */
    private void initListeners() {
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                layoutHight = maxImg.getHeight();

            }
        });
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the header is fully transparent and the title is hidden.
        if (y <= 0) {
            layout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            goodsDetail.setVisibility(View.INVISIBLE);
        } else if (y > 0 &&y<= layoutHight) {
            // Alpha grows in proportion to the scroll. For example, with layoutHight 600 and y
            // 150, scale is 0.25 and alpha 63.75 becomes 63.
            float scale = (float) y / layoutHight;
            float alpha = (255 * scale);
            layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            goodsDetail.setVisibility(View.INVISIBLE);
        } else {
            // Past the fade distance, the header's background is replaced by the barter_top_f
            // drawable and the title becomes visible.
            layout.setBackgroundColor(Color.argb((int) 225, 255, 255, 255));
            layout.setBackground(getResources().getDrawable(R.drawable.barter_top_f));
            goodsDetail.setVisibility(View.VISIBLE);
        }
    }

    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Each carousel image is loaded by URL through the shared ImageLoader with its default
            // options.
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }

    };

}
