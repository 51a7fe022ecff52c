/*
 * Screen with a four-column grid of category icons above a two-column goods list that grows page
 * by page. Tapping an icon maps its position to a cate_id and opens SearchGoodsActivity with it,
 * while the goods list queries the fixed cateId. getAllInfo posts the current page, and
 * getAllInfoHandler appends successful results to datasBeen and refreshes the adapter built over
 * that list. The scroll listener installed in loadDate calls getAllInfo again for more pages.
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

public class SmartCityActivity extends Activity {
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
    private EndLessOnScrollListener mEndLessOnScrollListener;
    /**
     * page is the next page to request and only advances after a code-200 reply. cateId keeps its
     * initial value throughout the shown code and is what the goods list queries.
     */
    private int page = 1, cateId = 1077;
    private SearchGoodsListAdapter searchGoodsListAdapter;
    MenuAdapter menuAdapter;
    List<MenuBean> mDatas = new ArrayList<>();
    private List<GoodsInfoListResult.DatasBean> datasBeen = new ArrayList<>();
    /**
     * Icons are paired by index with the smart_city_menu strings, so entry i of the string array
     * gets imgs[i].
     */
    int[] imgs = {R.drawable.zhi_wuliu, R.drawable.zhi_kuaidi, R.drawable.zhi_hangkong, R.drawable.zhi_baoxian,
            R.drawable.zhi_dichan, R.drawable.zhi_qiche, R.drawable.zhi_yiliao,
            R.drawable.zhi_hunqin};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_city);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.smart_city));
        //加载下面小图标
        menuList.setLayoutManager(new GridLayoutManager(this, 4));
        String[] menuStrs = getResources().getStringArray(R.array.smart_city_menu);
        // Builds one MenuBean per label in string-array order, which is the position order the
        // click switch below maps.
        for (int i = 0; i < menuStrs.length; i++) {
            MenuBean menuBean = new MenuBean(menuStrs[i], imgs[i]);
            mDatas.add(menuBean);
        }
        menuAdapter = new MenuAdapter(this, mDatas, R.layout.menu_item_smart_city);
        menuAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                int cate_id;
                // Maps position to category: for example, position 5 sends 1085 and position 6
                // sends 1083, and every position from 7 up falls to the default 1084. The id
                // travels as a string extra named cate_id.
                switch (position) {
                    case 0:
                        cate_id = 1078;
                        break;
                    case 1:
                        cate_id = 1079;
                        break;
                    case 2:
                        cate_id = 1080;
                        break;
                    case 3:
                        cate_id = 1081;
                        break;
                    case 4:
                        cate_id = 1082;
                        break;
                    case 5:
                        cate_id = 1085;
                        break;
                    case 6:
                        cate_id = 1083;
                        break;
                    default:
                        cate_id = 1084;
                }
                Intent initent = new Intent(SmartCityActivity.this, SearchGoodsActivity.class);
                initent.putExtra("cate_id", cate_id + "");
                startActivity(initent);
            }

            @Override
            public void onLongClick(int position) {

            }
        });
        menuList.setAdapter(menuAdapter);
        //加载下面大的列表
        loadDate();
        // Requests the first page; later pages are requested from the scroll listener set up in
        // loadDate.
        getAllInfo();
    }

    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }

    /**
     * Posts op goods_sua with the current page and a fixed size of 10. page is advanced only in
     * the reply handler, not here.
     */
    private void getAllInfo() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "goods_sua");
        map.put("cate_id", cateId + "");
        map.put("page", page + "");
        map.put("size", "10");
        httpClient.post(map, getAllInfoHandler);

    }

    /**
     * Success (what == 1) goes to getAllInfoSuccess, and any other message with non-empty text is
     * shown as a toast. Returning false leaves the default Handler handling in place.
     */
    private Handler getAllInfoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String msgStr = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    String str = (String) msg.obj;
                    getAllInfoSuccess(str);
                    break;
                default: {
                    if (msgStr != null && !"".equals(msgStr)) {
                        Toast.makeText(SmartCityActivity.this, msgStr, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            return false;
        }

        // On code 200 the page counter moves on even when datas is null, so that page is not asked
        // for again; for example, after a successful page 1 the next request asks for page 2.
        // Non-200 replies change nothing, so the same page is requested next time.
        private void getAllInfoSuccess(String string) {
            Gson gson = new Gson();
            GoodsInfoListResult goodsInfoListResult = gson.fromJson(string, GoodsInfoListResult.class);
            if (goodsInfoListResult.getCode() == 200) {
                page++;
                List<GoodsInfoListResult.DatasBean> been = goodsInfoListResult.getDatas();
                if (been != null) {
                    datasBeen.addAll(goodsInfoListResult.getDatas());
                    reloadAllInfo();
                }
            }
        }
    });

    /**
     * Sets up a two-column grid with dividers and hands the same layout manager to
     * EndLessOnScrollListener, whose onLoadMore calls getAllInfo. The currentPage it reports is
     * only logged; the request uses this activity's own page counter.
     */
    private void loadDate() {
        searchGoodsListAdapter = new SearchGoodsListAdapter(this, datasBeen);
        goodsList.addItemDecoration(new DividerGridItemDecoration(this));
        SyGridLayoutManager mLinearLayoutManager = new SyGridLayoutManager(this, 2);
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

    /**
     * Redraws the whole goods list after datasBeen has grown.
     */
    private void reloadAllInfo() {
        searchGoodsListAdapter.notifyDataSetChanged();
    }

}
