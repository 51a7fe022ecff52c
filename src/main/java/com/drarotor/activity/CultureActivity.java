/*
 * Shows a culture screen with a four-column menu grid and a two-column product list that loads
 * page by page. onCreate binds views and builds the menu entries from a string array paired with
 * imgs. It then calls loadDate to wire the product list and an endless-scroll listener, and
 * getAllInfo to send the first request. Replies reach getAllInfoHandler, whose success path parses
 * the JSON, advances page and appends items to datasBeen, the list the adapter shows. Scrolling
 * near the end calls getAllInfo again, so page and datasBeen are state shared by the request, the
 * reply handler and the adapter.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.adapter.MenuAdapter;
import com.drarotor.adapter.SearchGoodsListAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.GoodsInfoListResult;
import com.drarotor.fragment.DividerGridItemDecoration;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文化界面
 */
public class CultureActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.menu_list)
    RecyclerView menuList;
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    MenuAdapter menuAdapter;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    private SearchGoodsListAdapter searchGoodsListAdapter;
    /**
     * Next page to request, starting at 1; only a reply with code 200 advances it, so a page that
     * fails is asked for again on the next load.
     */
    private int page = 1;
    /**
     * Category id sent with every product-list request; menu taps pass their own ids to another
     * screen instead.
     */
    private int cateId = 1067;
    List<MenuBean> mDatas = new ArrayList<>();
    private List<GoodsInfoListResult.DatasBean> datasBeen = new ArrayList<>();

    /**
     * Icons matched to the culture_menu strings by index, so that array must hold no more than
     * these eight entries.
     */
    int[] imgs = {
            R.drawable.wenhua_lvyou,
            R.drawable.wenhua_shufa,
            R.drawable.wenhua_mingxing,
            R.drawable.wenhua_mofangxiu,
            R.drawable.wenhua_dianying,
            R.drawable.wenhua_tesexiaozhen,
            R.drawable.wenhua_peixun,
            R.drawable.wenhua_qiyesehua
    };

    /**
     * Created during field initialisation on the main thread, so replies are handled there and may
     * touch views. A what of 1 carries the JSON body in obj, and any other what carries an error
     * text that is shown as a toast when non-empty. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler getAllInfoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String errorMsg = (String) message.obj;
            switch (message.what) {
                case 1://SUCCESS
                    String result = (String) message.obj;
                    getAllInfoSuccess(result);
                    break;
                default:
                    if (errorMsg != null && !"".equals(errorMsg)) {//错误提示
                        Toast.makeText(CultureActivity.this, errorMsg, Toast
                                .LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void getAllInfoSuccess(String string) {
            Gson gson = new Gson();
            GoodsInfoListResult result = gson.fromJson(string, GoodsInfoListResult.class);
            // Only code 200 counts as success; other codes are dropped without notice and page
            // stays the same. Example: after page 1 succeeds, page becomes 2 and the next scroll
            // asks for page 2.
            if (result.getCode() == 200) {
                ++page;
                List<GoodsInfoListResult.DatasBean> been = result.getDatas();
                // A null item list still advances page but leaves the shown list unchanged.
                if (been != null) {
                    datasBeen.addAll(result.getDatas());
                    reloadAllInfo();
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_city);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.culture));
        menuList.setLayoutManager(new GridLayoutManager(this, 4));
        String[] menuStrs = getResources().getStringArray(R.array.culture_menu);
        for (int i = 0; i < menuStrs.length; i++) {
            MenuBean bean = new MenuBean(menuStrs[i], imgs[i]);
            mDatas.add(bean);
        }
        menuAdapter = new MenuAdapter(this, mDatas, R.layout.menu_item_smart_city);
        menuAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Default id for any position not listed below, e.g. an eighth menu entry at
                // position 7.
                int id = 1076;
                switch (position){
                    case 0:
                        id = 1070;
                        break;
                    case 1:
                        id = 1071;
                        break;
                    case 2:
                        id = 1086;
                        break;
                    case 3:
                        id = 1072;
                        break;
                    case 4:
                        id = 1073;
                        break;
                    case 5:
                        id = 1074;
                        break;
                    case 6:
                        id = 1075;
                        break;
                }

                Intent initent = new Intent(CultureActivity.this, SearchGoodsActivity.class);
                // The chosen id travels as a string extra under cate_id.
                initent.putExtra("cate_id",id+"");
                startActivity(initent);
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        menuList.setAdapter(menuAdapter);

        // loadDate must run before getAllInfo so the adapter exists when the first reply calls
        // reloadAllInfo.
        loadDate();
        getAllInfo();
    }

    /**
     * 分页加载商品列表
     */
    private void getAllInfo() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("op", "goods_sua");
        params.put("cate_id", cateId + "");
        params.put("page", page + "");
        params.put("size", 10 + "");
        httpClient.post(params, getAllInfoHandler);
    }

    private void loadDate() {
        // The adapter is built over datasBeen, so appending to that list and then calling
        // notifyDataSetChanged is how new pages appear.
        searchGoodsListAdapter = new SearchGoodsListAdapter(this, datasBeen);
        goodsList.addItemDecoration(new DividerGridItemDecoration(CultureActivity.this));
        SyGridLayoutManager mLinearLayoutManager = new SyGridLayoutManager(
                CultureActivity.this, 2);
        goodsList.setLayoutManager(mLinearLayoutManager);
        goodsList.setAdapter(searchGoodsListAdapter);
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("lin", "onLoadMore" + currentPage);
                getAllInfo();
            }
        };
        goodsList.setOnScrollListener(mEndLessOnScrollListener);
    }

    private void reloadAllInfo() {
        searchGoodsListAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }
}
