/*
 * Shows the physical-store home screen: a rotating top banner, one middle banner image, a
 * horizontal menu grid of store classes, a class list and a paged two-column list of hot goods.
 * onCreateView binds the views, then sends HttpClient posts whose replies arrive as Messages on
 * three Handlers (banner, menu and goods). Each handler parses its JSON with Gson, copies the data
 * into lists shared with the adapters, and notifies them. The menu reply fills menuDatas, which
 * both the menu adapter and the class adapter read. Further goods pages are requested when a touch
 * on the scroll view ends at the bottom; loadFlag blocks overlapping requests and hostPage tracks
 * the next page.
 */
package com.drarotor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.view.ImageCycleView;
import com.drarotor.activity.PhysicalStoreMenuActivity;
import com.drarotor.activity.R;
import com.drarotor.activity.StoreActivity;
import com.drarotor.adapter.HotSellRecyclerGoodsAdapter;
import com.drarotor.adapter.HpostaticStoreClassAdapter;
import com.drarotor.adapter.StoreClassMenuAdapter;
import com.drarotor.bean.http.result.HostGoodsInfoResult;
import com.drarotor.bean.http.result.PhysicalStoreAdverResult;
import com.drarotor.bean.http.result.PhystaticStoreClassResult;
import com.drarotor.bean.http.result.StoreClassResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   实体店铺主界面
 */
public class PhysicalStoreFragment extends Fragment{

    @Bind(R.id.ad_view)
    ImageCycleView adView;
    @Bind(R.id.rv_menu)
    RecyclerView rvMenu;
    @Bind(R.id.rv_world_store)
    ImageView rvWorldStore;
    @Bind(com.kevin.crop.R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @Bind(R.id.recycler_class)
    RecyclerView recyclerClass;
    @Bind(R.id.recycler_hostGoods)
    RecyclerView recyclerHostGoods;
    @Bind(R.id.foot_tv)
    TextView footTv;
    private boolean isLoad = true;
    /**
     * Counts ACTION_MOVE events since the last finger lift. A lift with a count above zero is
     * treated as the end of a drag and triggers the bottom check.
     */
    private int index = 0;
    /**
     * Banner image URLs handed to adView; loadTopadv appends to this list.
     */
    private ArrayList<String> mImageUrl = new ArrayList<String>();
    public final String TAG = "StoreFragment";
    /**
     * One list backs both the menu grid and the class list. menuHandler refills it in place, so
     * both adapters keep the same reference.
     */
    private List<StoreClassResult.DataBeanX> menuDatas = new ArrayList<>();
    private StoreClassMenuAdapter menuAdapter;
    private List<StoreClassResult.DataBeanX.DataBean> storeDatas = new ArrayList<>();
    private HpostaticStoreClassAdapter hpostaticStoreClassAdapter;
    private int[] imgs = new int[]{
            R.drawable.store_menu01,
            R.drawable.store_menu02,
            R.drawable.store_menu03,
            R.drawable.store_menu04,
            R.drawable.store_menu05,
            R.drawable.biaozhunjian,
            R.drawable.store_menu07,
            R.drawable.store_menu08
    };
    private List<PhystaticStoreClassResult> hypostaticStoreClassBeen = new ArrayList<>();
    private List<PhysicalStoreAdverResult.MiddleadvBean> middleadvBeen = new ArrayList<>();
    private List<PhysicalStoreAdverResult.TopadvBean> topadvBeen = new ArrayList<>();
    /**
     * True from the moment a goods page request is sent until hostHandler receives any reply,
     * success or failure. The scroll listener sends no new request while it is set.
     */
    private boolean loadFlag;
    /**
     * Next goods page to ask for. It starts at 1 and rises by one on each reply with code 200,
     * even a reply with an empty list.
     */
    private int hostPage = 1;
    private List<HostGoodsInfoResult.DatasBean> goodsResults = new ArrayList<>();
    private HotSellRecyclerGoodsAdapter hotSellRecyclerGoodsAdapter;
    /**
     * Store opened by the middle banner; hostStore sets it, and the click listener reads it at
     * click time.
     */
    private String store_id;
    private int[] worldStoreImgs = new int[]{
            R.color.green,
            R.color.common_red,
            R.color.blue,
            R.color.gray,
            R.color.green2,
            R.color.yellow,
            R.color.common_red,
            R.color.blue
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View settingLayout = inflater.inflate(R.layout.fragment_physical_store, container, false);
        // Binding must come first: every step below touches bound views, and the generated binder
        // fails if the layout lacks one of them.
        ButterKnife.bind(this, settingLayout);
        iniListener();
        iniVariable();
        /** 商品滚动事件监听 */
        goodsViewOnScrollListener();
        return settingLayout;
    }

    /**
     * loadHostGoods sends its request before initHotGoods creates hotSellRecyclerGoodsAdapter, and
     * hostHandler calls that adapter on success. A goods reply therefore must not be handled
     * before this method returns.
     */
    private void iniVariable() {
        advertisement();
        loadHostGoods();
        loadMenu();
        loadClass();
        initHotGoods();
    }

    /***
     * 店铺类型
     */
    private void loadDetail(){
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "shop_type");
        client.post(map, adverrequestHandler);
    }

    /***
     * 获取首页广告信息
     */
    private void advertisement(){
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "dm_index_adv");
        client.post(map, adverrequestHandler);
    }
    /***
     * 环球商城
     */
    private void hostStore(){
        // Returns early when the views have been unbound, since the advert reply can be handled
        // after onDestroyView.
        if (rvWorldStore == null) {
            return;
        }
        // Each pass overwrites store_id and reloads the same ImageView, so the last middle advert
        // decides both the picture and the store opened. With an empty list, nothing is shown and
        // store_id keeps its previous value.
        for(int i=0; i< middleadvBeen.size(); i++){
            store_id = middleadvBeen.get(i).getStore_id();
            ImageLoader.getInstance().displayImage(middleadvBeen.get(i).getAdv_img(),rvWorldStore);
        }
        rvWorldStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StoreActivity.class);
                intent.putExtra("store_id", store_id);
                startActivity(intent);
            }
        });
    }

    /***
     * 热门商品+新品上架
     */
    private void loadHostGoods() {
        // Marks a page as in flight before posting; hostHandler clears the flag. For example, with
        // hostPage 2 the body is op goods_sua, page 2, size 8.
        loadFlag = true;
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "goods_sua");
        map.put("page", hostPage+"");
        map.put("size", "8");
        client.post(map, hostHandler);
    }
    /*广告*/
    List<PhysicalStoreAdverResult.TopadvBean> middleadv;
    /*广告监听*/
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
            PhysicalStoreAdverResult.TopadvBean bean = middleadv.get(position);
            // A tap opens a store only when the advert has a non-empty store_id; otherwise it does
            // nothing.
            if(bean != null && bean.getStore_id() != null && !"".equals(bean.getStore_id())){
                Intent intent = new Intent(getActivity(), StoreActivity.class);
                intent.putExtra("store_id",bean.getStore_id());
                startActivity(intent);
            }
        }
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL,imageView);
        }
    };
    /**
     * 轮播图+中间广告
     */
    private Handler adverrequestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String fj = (String) message.obj;
            switch (message.what){
                case 1:
                    String data = (String) message.obj;
                    adverrequestSuccess(data);
                    break;
                default:
                    if(fj!=null && !"".equals(fj))
                        Toast.makeText(getActivity(),fj,Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; for a plain
            // Handler that does nothing.
            return false;
        }

        private void adverrequestSuccess(String data) {
            Gson gson = new Gson();
            PhysicalStoreAdverResult adverResult = gson.fromJson(data, PhysicalStoreAdverResult.class);
            // Only code 200 is used. The middle and top advert lists are each applied only when
            // present, so a reply missing one leaves that part of the screen as it was.
            if(adverResult.getCode() == 200){
                List<PhysicalStoreAdverResult.MiddleadvBean> middleadv = adverResult.getMiddleadv();
                if(middleadv != null){
                    middleadvBeen.clear();
                    middleadvBeen.addAll(adverResult.getMiddleadv());
                    hostStore();
                }
                List<PhysicalStoreAdverResult.TopadvBean> topadvs = adverResult.getTopadv();
                if(topadvs != null){
                    loadTopadv(topadvs);
                }
            }
        }
    });
    /**
     * 加载轮播图
     */
    private void loadTopadv(List<PhysicalStoreAdverResult.TopadvBean> middleadv_img) {
        // Keeps the list for click lookup, then appends each image URL in order before handing the
        // URL list to the banner.
        middleadv = middleadv_img;
        for(PhysicalStoreAdverResult.TopadvBean m:middleadv){
            mImageUrl.add(m.getAdv_img());
        }
        if (adView != null) {
            adView.setImageResources(mImageUrl, mAdCycleViewListener);
        }
    }
    /*加载分类*/
    private void loadClass(){
        // The class adapter starts on the still-empty menuDatas. It shows the classes once
        // menuHandler fills that list and calls reloadClass.
        hpostaticStoreClassAdapter = new HpostaticStoreClassAdapter(getActivity(), menuDatas);
        recyclerClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        recyclerClass.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        recyclerClass.setAdapter(hpostaticStoreClassAdapter);
    }
    private void reloadClass(){
        hpostaticStoreClassAdapter.notifyDataSetChanged();
    }
    /*加载菜单*/
    private void loadMenu(){
        // The request goes out before menuAdapter exists, and handleSuccess calls
        // notifyDataSetChanged on it. The reply must therefore be handled after this method
        // finishes.
        getMenuForServer();

        menuAdapter = new StoreClassMenuAdapter(getActivity(), menuDatas,R.layout.menu_item_4);
        menuAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), PhysicalStoreMenuActivity.class);
                Log.d("zmzID", menuDatas.get(position).getSc_sort());
                Log.d("zmzName",menuDatas.get(position).getSc_name());
                // sc_id is turned into a String with + "", so the activity receives String extras
                // for both classId and className.
                intent.putExtra("classId",menuDatas.get(position).getSc_id()+"");
                intent.putExtra("className",menuDatas.get(position).getSc_name());
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        // Two rows laid out horizontally, so menu items fill column by column: item 0 sits
        // top-left, item 1 under it, and item 2 at the top of the second column.
        rvMenu.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        rvMenu.setAdapter(menuAdapter);
    }

    private void getMenuForServer() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "getStoreClassInfo");
        client.post(map,menuHandler);
    }

    private Handler menuHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String fj = (String) msg.obj;
            Log.d("zmzObj",fj);
            switch (msg.what){
                case 1:
                    handleSuccess((String) msg.obj);
                    break;
                default:
                    if(fj!=null && !"".equals(fj))
                        Toast.makeText(getActivity(),fj,Toast.LENGTH_SHORT).show();

                    break;
            }

            return false;
        }

        private void handleSuccess(String obj) {
            Gson gson = new Gson();
            StoreClassResult storeClassResult = gson.fromJson(obj, StoreClassResult.class);
            // On code 200 the shared list is emptied before refilling, so a reply with no data
            // clears both the menu and the class list. Both adapters are then notified.
            if(storeClassResult.getCode() == 200){
                menuDatas.clear();
                if(storeClassResult.getData().size()>0){
                    menuDatas.addAll(storeClassResult.getData());
                }
                menuAdapter.notifyDataSetChanged();
                reloadClass();
            }
        }
    });

    /***热门Recycler*/
    private void initHotGoods(){
        hotSellRecyclerGoodsAdapter = new HotSellRecyclerGoodsAdapter(getActivity(), goodsResults);
        // goodsResults only grows at the end through hostHandler, so this adapter only ever sees
        // inserts after its last row.
        recyclerHostGoods.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recyclerHostGoods.setLayoutManager(new SyGridLayoutManager(getActivity(), 2));
        recyclerHostGoods.setAdapter(hotSellRecyclerGoodsAdapter);
    }



    /**
     * 下拉刷新
     */
    private void iniListener() {

        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Pulling down only hides the spinner again; no data is reloaded.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefreshlayout.setRefreshing(false);
            }
        });

    }

    private Handler hostHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Cleared before the result is checked, so a failed or empty reply also lets the next
            // scroll request a page.
            loadFlag = false;
            String fj = (String) message.obj;
            switch (message.what){
                case 1:
                    String data = (String) message.obj;
                    hostSuccess(data);
                    break;
                default:
                    if(fj!=null && !"".equals(fj))
                        Toast.makeText(getActivity(),fj,Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
        private void hostSuccess(String data) {
            Gson gson = new Gson();
            HostGoodsInfoResult hostGoodsInfo = gson.fromJson(data, HostGoodsInfoResult.class);
            if(hostGoodsInfo.getCode() == 200){
                    // Advances for every 200 reply. An empty page still moves hostPage on and sets
                    // the end-of-list footer.
                    hostPage = hostPage + 1;
                // For example, with 8 items shown and 8 arriving, positions 8 to 15 are reported
                // as inserted and the existing rows are left untouched.
                int i = goodsResults.size();
                List<HostGoodsInfoResult.DatasBean> list = hostGoodsInfo.getDatas();
                if (list == null || list.size() == 0) {
                    if (footTv != null) {
                        footTv.setText("已加载到最后了");
                    }
                } else {
                    goodsResults.addAll(list);
                    hotSellRecyclerGoodsAdapter.notifyItemRangeInserted(i, list.size());
                }
            }else if(hostGoodsInfo.getCode() == 400){
                if (footTv != null) {
                    footTv.setText("已加载到最后了");
                }
            }
        }
    });

    /**商品滚动事件监听*/
    private void goodsViewOnScrollListener() {

        // Bottom detection uses touch events rather than a scroll callback: movement is counted
        // and then checked when the finger lifts.
        scrollView.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        //1.ScrollView，ListView或其他View嵌套在SwipeRefreshLayout中,系统默认子view移动事件的消费,父view就不会获得其事件了
                        //不过在MotionEvent.ACTION_MOVE移动时,可以动态的拿到scrollview的位置
                        index++;
                        break;

                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;//重置操作
                        // This listener is only set on a ScrollView, so the cast holds; its single
                        // child holds the whole content.
                        View contentView = ((ScrollView) view).getChildAt(0);
                        //滑到底部时加载下一页
                        if (contentView.getMeasuredHeight() <= view.getScrollY() + view.getHeight()) {
                            if (!loadFlag) {
                                loadHostGoods();
                            }
                        }
                    }
                }
                // Returning false leaves the touch to the ScrollView, so scrolling itself is
                // unaffected.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        if (adView != null) {
            // adView is null after onDestroyView, so each lifecycle call checks it first.
            adView.startImageCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        if (adView != null) {
            adView.pushImageCycle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        if (adView != null) {
            adView.pushImageCycle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field through the generated binder, so later handler replies must
        // check views for null, as hostStore, loadTopadv and hostHandler do.
        ButterKnife.unbind(this);
    }
}
