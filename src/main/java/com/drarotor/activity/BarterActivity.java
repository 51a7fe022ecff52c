/*
 * Shows the barter mall home screen: an auto-advancing ad carousel, a category grid, a list of
 * class details and a two-column goods grid that grows page by page. onCreate binds the views,
 * builds the adapters over the activity's lists and sends two requests through HttpClient. The
 * replies come back as Messages to resultHandler and advHandler, which parse the JSON with Gson,
 * refill the lists and notify the adapters. Dragging to the bottom of the scroll view asks for the
 * next goods page, with loadFlag and isLoad holding off a new request while one is out and after
 * the last page. Once ads arrive, the carousel is set up and a Handler moves it forward every
 * three seconds until onDestroy removes its messages.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.adapter.BarterClassAdapter;
import com.drarotor.adapter.BarterMenuAdapter;
import com.drarotor.adapter.ClassDesAdapter;
import com.drarotor.adapter.OldGoodGoodsAdapter;
import com.drarotor.bean.http.result.BarterResult;
import com.drarotor.bean.http.result.BarterTopAdvResult;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.Ad;
import com.drarotor.util.HttpClient;
import com.drarotor.util.MyScroller;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物品置换
 */
public class BarterActivity extends Activity {


    @Bind(R.id.bt_top_back)
    ImageView btTopBack;//顶部返回
    @Bind(R.id.topTv)
    TextView topTv;//标题
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;//加载
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.viewPager)
    ViewPager viewPager;//广告位
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.dot_loayt)
    LinearLayout dotLoayt;
    @Bind(R.id.recyclerView_menu)
    RecyclerView recyclerViewMenu;
    @Bind(R.id.recyclerView_class)
    RecyclerView recyclerViewClass;
    @Bind(R.id.recyclerView_OldGoodGoods)
    RecyclerView recyclerViewOldGoodGoods;
    @Bind(R.id.my_scrollView)
    ScrollView myScrollView;
    @Bind(R.id.foot_tv)
    TextView footTv;

    private ArrayList<Ad> listAdv = new ArrayList<>();
    /**
     * Class detail entries shown by recyclerViewClass through barterAdapter; each successful reply
     * replaces them rather than appending.
     */
    private List<BarterResult.ClassdetailsBean> clssDesList = new ArrayList<>();
    /**
     * Categories for the four-column menu grid; each successful reply replaces them, and the menu
     * click listener reads them to build the category screen's extras.
     */
    private List<BarterResult.ClasslistBean> classList = new ArrayList<>();
    /**
     * Goods gathered across pages for the two-column grid; each successful page is appended, and
     * item clicks index into it by adapter position.
     */
    private List<BarterResult.GoodslistBean> goodsList = new ArrayList<>();
    private BarterMenuAdapter menuAdapter;
    private ClassDesAdapter classDesAdapter;
    private BarterClassAdapter barterAdapter;
    private OldGoodGoodsAdapter oldGoodGoodsAdapter;
    private SyLinearLayoutManager syLinearLayoutManager;
    private int lastVisibleItem;
    /**
     * True from the moment loadData sends a request until resultHandler receives a reply of any
     * kind; the scroll listener won't send another request while it is set.
     */
    private boolean loadFlag;
    /**
     * Cleared for good when a reply has no goods list or a non-200 code; after that, scrolling to
     * the bottom never loads again.
     */
    private boolean isLoad = true;
    /**
     * Number of ACTION_MOVE events since the last ACTION_UP. A tap with no movement leaves it at
     * 0, so only drags can start paging.
     */
    private int index = 0;
    /**
     * Next page to request. It starts at 1 and goes up after each 200 reply, so the first load
     * triggered by scrolling asks for page 2.
     */
    private int page = 1;
    /**
     * Ads for the carousel; its size is the modulus that folds the pager's huge positions back to
     * an ad index.
     */
    private List<BarterTopAdvResult.TopadvBean> topadvBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barter);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        topTv.setText(R.string.barter_shopping_mall);
        // initView creates the adapters that handlerSuccess notifies, so it has to run before any
        // reply is handled.
        initView();
        initListener();
        loadData();
        loadadv();
        goodsViewOnScrollListener();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending auto-advance message, so the carousel handler stops re-posting itself
        // and stops moving the pager once the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Requests the carousel ads; the reply goes to advHandler.
     */
    private void loadadv() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "flea_index_adv");
        httpClient.post(map, advHandler);
    }

    /**
     * Requests six goods for the current page value. loadFlag is set first, so a second scroll
     * gesture can't start another request before resultHandler clears it.
     */
    private void loadData() {
        loadFlag = true;
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "fleaHome");
        map.put("page", page + "");
        map.put("size", "6");
        httpClient.post(map, resultHandler);
    }

    /**
     * 处理返回的数据Handler;
     */
    private Handler resultHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // Cleared for every reply, so a failed request doesn't block the next load triggered
            // by scrolling.
            loadFlag = false;
            String errMsg = (String) message.obj;
            // what 1 carries the reply JSON in obj. Any other value is treated as a failure, and
            // its obj is shown as a toast if it is a non-empty string.
            switch (message.what) {
                case 1:
                    String json = (String) message.obj;
                    handlerSuccess(json);
                    break;
                default:
                    if (errMsg != null && !"".equals(errMsg)) {
                        Toast.makeText(BarterActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here.
            return false;
        }

    });

    private void handlerSuccess(String json) {
        Gson gson = new Gson();
        BarterResult barterResult = gson.fromJson(json, BarterResult.class);
        // Only a 200 code moves the page on; any other code ends paging. For example, an error
        // reply for page 3 leaves page at 3 and sets isLoad to false.
        if (200 == barterResult.getCode()) {
            page++;
            // Categories and class details come with every page and are replaced rather than
            // appended, so page 2's copies overwrite page 1's.
            clssDesList.clear();
            clssDesList.addAll(barterResult.getClassdetails());
            classList.clear();
            classList.addAll(barterResult.getClasslist());
            List<BarterResult.GoodslistBean> goodslist = barterResult.getGoodslist();
            // A missing goods list marks the end. Paging stops and the footer reports it, but the
            // category and class lists above still refresh.
            if (goodslist == null) {
                isLoad = false;
                footTv.setText("已经到最后了");
            } else {
                goodsList.addAll(barterResult.getGoodslist());
                oldGoodGoodsAdapter.notifyDataSetChanged();
            }
            relaodData();
        }else {
            isLoad = false;
            footTv.setText("已经到最后了");
        }

    }

    /**
     * Refreshes all three list adapters after their lists have changed; the goods adapter is
     * notified even when no goods were added.
     */
    private void relaodData() {
        Log.d("lin","**************");
        menuAdapter.notifyDataSetChanged();
        barterAdapter.notifyDataSetChanged();
        oldGoodGoodsAdapter.notifyDataSetChanged();
    }

    private void initView() {
        try {
            // Puts a MyScroller, built with an AccelerateInterpolator and setmDuration(700), into
            // ViewPager's private mScroller field to change how page switches animate. If the
            // field can't be found or set, the stack trace is printed and the pager keeps its own
            // scroller.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new MyScroller(viewPager.getContext(), new AccelerateInterpolator());
            mScroller.setmDuration(700);
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each init call creates an adapter over its list before any reply can notify it.
        initMenuView();
        initClassView();
        initGoodsView();
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initGoodsView() {

        oldGoodGoodsAdapter = new OldGoodGoodsAdapter(BarterActivity.this, goodsList);
        oldGoodGoodsAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(BarterActivity.this, BarterGoodsDetailActivity.class);
                // The position indexes goodsList directly, so the adapter must show items in the
                // list's order.
                intent.putExtra("goodsId", goodsList.get(position).getGoods_id());
                intent.putExtra("goodsName", goodsList.get(position).getGoods_name());
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        recyclerViewOldGoodGoods.setLayoutManager(new SyGridLayoutManager(this, 2));
        recyclerViewOldGoodGoods.setAdapter(oldGoodGoodsAdapter);
    }

    private void initClassView() {
        // barterAdapter shows the class details, not the category list; the categories go to
        // menuAdapter.
        barterAdapter = new BarterClassAdapter(BarterActivity.this, clssDesList);
        recyclerViewClass.setLayoutManager(new SyLinearLayoutManager(this));
        recyclerViewClass.setAdapter(barterAdapter);
    }

    private void initMenuView() {
        menuAdapter = new BarterMenuAdapter(BarterActivity.this, classList,
                R.layout.menu_item_home);
        menuAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(BarterActivity.this, BarterClassListActivity.class);
                // The category id travels under the key goodsId, which BarterClassListActivity
                // reads as the category to list.
                intent.putExtra("className", classList.get(position).getGc_name());
                intent.putExtra("goodsId", classList.get(position).getGc_id());
                startActivity(intent);
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        recyclerViewMenu.setLayoutManager(new SyGridLayoutManager(this, 4));
        recyclerViewMenu.setAdapter(menuAdapter);
    }

    private void goodsViewOnScrollListener() {
        myScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }

                // On lift, only a gesture that moved counts, and the counter is reset so the next
                // gesture starts from zero.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        ScrollView sn = ((ScrollView) v);
                        View view = sn.getChildAt(0);
                        Log.d("加载数据", "taaasssarue" + view.getMeasuredHeight() + "    " + v.getScrollY() + "   " + v.getHeight());

                        // Bottom test: the end is reached when the content height is no more than
                        // the scroll offset plus the visible height. For example, content 2000,
                        // scrollY 1200 and height 800 gives 2000 <= 2000 and loads; scrollY 1100
                        // gives 1900 and does not.
                        if (view.getMeasuredHeight() <= v
                                .getScrollY() + v.getHeight()) {
                            Log.d("加载数据", "taaaarue");
                            // Skips the request while one is out or after the last page.
                            if (!loadFlag && isLoad) {
                                Log.d("加载数据", "true");
                                loadData();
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

    private void initListener() {
        // Every page change, including the ones made by the auto-advance handler's setCurrentItem
        // calls, refreshes the caption and the dots.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateIntro();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initData() {
        // Dots are built before updateIntro, which enables the dot at the current position among
        // dotLoayt's children.
        initDot();
        viewPager.setAdapter(new MypagerAdapter());
        updateIntro();
        // Starts the three-second auto-advance loop in handler.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    private void updateIntro() {
        // The pager position is folded to an ad index; for example, item 7 with 3 ads shows ad 1.
        // The store id goes into tvIntro, where the ad click listener reads it back as the store
        // to open.
        int position = viewPager.getCurrentItem() % topadvBeen.size();
        tvIntro.setText(topadvBeen.get(position).getStore_id());
        for (int i = 0; i < dotLoayt.getChildCount(); i++) {
            dotLoayt.getChildAt(i).setEnabled(i == position);
        }
    }

    private void initDot() {
        for (int i = 0; i < topadvBeen.size(); i++) {
            View view = new View(this);
            // Dots are 8 by 8 pixels, because LayoutParams takes raw pixels, and each dot after
            // the first is 10 pixels from its neighbour.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(8, 8);
            if (i != 0)
                layout.leftMargin = 10;
            view.setLayoutParams(layout);
            view.setBackgroundResource(R.drawable.selector_dot);
            dotLoayt.addView(view);
        }
    }

    /**
     * Moves the carousel on one page and re-posts itself, so it keeps firing every 3000 ms until
     * onDestroy removes its messages.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    private Handler advHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String error = (String) msg.obj;
            // Same rule as resultHandler: what 1 holds the JSON, and any other value holds a
            // possible error text for a toast.
            switch (msg.what) {
                case 1:
                    String result = (String) msg.obj;
                    advSuccess(result);
                    break;
                default:
                    if (error != null && !"".equals(error)) {
                        Toast.makeText(BarterActivity.this, error, Toast.LENGTH_SHORT).show();
                    }

            }
            return false;
        }

        private void advSuccess(String result) {
            Gson gson = new Gson();
            BarterTopAdvResult barterTopAdvResult = gson.fromJson(result, BarterTopAdvResult.class);
            // Only a 200 code replaces the ads; any other reply keeps the current list.
            if (barterTopAdvResult.getCode() == 200) {
                topadvBeen.clear();
                topadvBeen.addAll(barterTopAdvResult.getTopadv());
                // Without ads the pager gets no adapter: its positions are folded by the ad count.
                if (topadvBeen.size() > 0) {
                    initData();
                }
            }
        }
    });

    /**
     * Holds the scroller that initView puts into viewPager.
     */
    MyScroller mScroller = null;
    /**
     * 广告位适配器
     */
    class MypagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE pages, so the carousel can keep moving forward;
            // instantiateItem maps each position back to an ad with the modulus.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so comparing identity
            // matches them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a new page, and destroyItem removes it again, so the container
            // only holds the pages the pager keeps.
            View view = View.inflate(BarterActivity.this, R.layout.adapter_ad, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            int position2 = position % topadvBeen.size();
            // For example, with 4 ads, position 9 shows ad 1.
            final BarterTopAdvResult.TopadvBean ad = topadvBeen.get(position % topadvBeen.size());
            ImageLoader.getInstance().displayImage(ad.getAdv_img(), imageView);
            container.addView(view);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store to open is read from tvIntro, which updateIntro set for the
                    // currently selected page.
                    String ss = tvIntro.getText().toString();
                    Intent intent = new Intent(BarterActivity.this, StoreActivity.class);
                    intent.putExtra("store_id", ss);
                    startActivity(intent);
                }
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }

    }


}
