/*
 * Shows keyword search results for goods in a two-column grid, filtered by a store type from three
 * radio buttons and sorted by one of five checkbox criteria. Any filter or sort change resets
 * paging to the first page and sends a request through HttpClient; scrolling near the end sends
 * the next page instead. Each reply passes a sequence check and then reaches searchHandler, which
 * parses the JSON and either replaces or extends the list the adapter shows. The fields page,
 * isUp, lastButtonId, isLoadMore and requestSeq are shared between the click handlers, loadData
 * and the reply handler.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.adapter.SearchGoodsListAdapter;
import com.drarotor.bean.http.result.GoodsInfoListResult;
import com.drarotor.fragment.DividerGridItemDecoration;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends Activity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.rb_all)
    RadioButton rbAll;
    @Bind(R.id.rb_1)
    RadioButton rb1;
    @Bind(R.id.rb_2)
    RadioButton rb2;
    @Bind(R.id.cb_default)
    CheckBox cbDefault;
    @Bind(R.id.cb_price)
    CheckBox cbPrice;
    @Bind(R.id.img_price_up)
    ImageView imgPriceUp;
    @Bind(R.id.img_price_down)
    ImageView imgPriceDown;
    @Bind(R.id.img_point_up)
    ImageView imgPointUp;
    @Bind(R.id.img_point_down)
    ImageView imgPointDown;
    @Bind(R.id.cb_point)
    CheckBox cbPoint;
    @Bind(R.id.cb_give)
    CheckBox cbGive;
    @Bind(R.id.img_give_up)
    ImageView imgGiveUp;
    @Bind(R.id.img_give_down)
    ImageView imgGiveDown;
    @Bind(R.id.cb_limit)
    CheckBox cbLimit;
    @Bind(R.id.img_limit_up)
    ImageView imgLimitUp;
    @Bind(R.id.img_limit_down)
    ImageView imgLimitDown;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_keyWord)
    TextView tvKeyWord;
    private ProgressDialog progressDialog;
    private String keywords;
    /**
     * Next page number to request; it only advances on a reply with code 200 and is set back to 1
     * whenever filter or sort changes.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter in init, so the handler mutates it in place
     * and then notifies the adapter.
     */
    private List<GoodsInfoListResult.DatasBean> datasBeen = new ArrayList<>();//数据明细
    /**
     * Id of the sort checkbox chosen last; it starts at 0, which matches no view, so the first
     * cb_default click always triggers a load.
     */
    private int lastButtonId;
    /**
     * storeType is 0, 1 or 2 from the radio buttons, sortName 0 to 4 from the checkboxes, and
     * sortFlag is recomputed from isUp in every loadData call.
     */
    private int storeType, salesType, sortName, sortFlag;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    /**
     * A message with what 1 carries the reply JSON in obj; any other value treats obj as text and
     * shows it as a toast when it is non-empty. The progress dialog is dismissed in both cases.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // obj must be a String or null, since it is cast before the switch.
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handlerSuccess((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(SearchActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }

        private void handlerSuccess(String obj) {
            Gson gson = new Gson();
            GoodsInfoListResult result = gson.fromJson(obj, GoodsInfoListResult.class);

            // With any other code nothing changes: page stays put, so the same page is requested
            // again next time.
            if (result.getCode() == 200) {
                page++;
                List<GoodsInfoListResult.DatasBean> been = result.getDatas();
                if (been != null) {
                    // A fresh search empties the list and scrolls to the top; a load-more reply is
                    // appended after the existing rows.
                    if (!isLoadMore) {
                        datasBeen.clear();
                        searchGoodsListAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    }

                    datasBeen.addAll(result.getDatas());
                    searchGoodsListAdapter.notifyDataSetChanged();
                }
            }
        }
    });
    private SearchGoodsListAdapter searchGoodsListAdapter;
    /**
     * true means ascending; loadData turns it into sort_flag 0, and false into 1.
     */
    private boolean isUp = false;//是否向上
    /**
     * Set by loadData and read when the reply arrives; the sequence check in loadData ensures the
     * reply read matches the request that set it.
     */
    private boolean isLoadMore;
    /**
     * Incremented for each request; only a reply whose captured number still equals it is handled.
     */
    private int requestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Binding must come before any field use, starting with tvKeyWord on the next line.
        ButterKnife.bind(this);
        keywords = getIntent().getStringExtra("query");
        tvKeyWord.setText(keywords);
        // init has to run before the click below, because the cb_default branch calls reload on
        // the scroll listener that init creates.
        init();
        // setChecked fires no click listener, so no request is sent here; storeType is already 0
        // from its default.
        rbAll.setChecked(true);
        // Runs the cb_default click branch, which sends the first request: page 1, sort_name 0,
        // sort_flag 1.
        cbDefault.callOnClick();

    }

    private void init() {
        searchGoodsListAdapter = new SearchGoodsListAdapter(this, datasBeen);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        SyGridLayoutManager mLinearLayoutManager = new SyGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(searchGoodsListAdapter);

        // Uses the current page field, which the last successful reply already advanced;
        // currentPage is only logged.
        mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                Log.d("lin", "onLoadMore" + currentPage);
                loadData(true);
            }

        };
        recyclerView.setOnScrollListener(mEndLessOnScrollListener);
    }

    private void loadData(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "goods_sua");
        map.put("page", page + "");
        // Ten items per page are requested.
        map.put("size", "10");
        map.put("keywords", keywords);
        map.put("store_type", storeType + "");
        map.put("sales_type", salesType + "");
        map.put("sort_name", sortName + "");
        //当降序时为1，当升序时为0，初始值1
        if (isUp) {
            sortFlag = 0;
        } else {
            sortFlag = 1;
        }
        map.put("sort_flag", sortFlag + "");
        // Example: a price click sends request 3, then a store change sends request 4 before 3
        // replies; reply 3 finds requestSeq at 4 and is dropped, so only reply 4 updates the list.
        final int seq = ++requestSeq;
        client.post(map, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only the reply to the most recent request is passed on.
                if (seq == requestSeq) {
                    searchHandler.dispatchMessage(msg);
                }
                // Returning true marks the message handled whether it was forwarded or dropped.
                return true;
            }
        }));
    }

    @OnClick({R.id.img_back, R.id.tv_keyWord, R.id.rb_all, R.id.rb_1, R.id.rb_2, R.id.cb_default, R.id.cb_price, R.id
            .cb_point, R.id.cb_give, R.id.cb_limit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_keyWord:
                Intent intent = new Intent(this, SearchSelectActivity.class);
                intent.putExtra("query", keywords);
                startActivity(intent);
                break;
            case R.id.rb_all:
                storeType = 0;
                changeStoreType();
                break;
            case R.id.rb_1:
                storeType = 1;
                changeStoreType();
                break;
            case R.id.rb_2:
                storeType = 2;
                changeStoreType();
                break;
            case R.id.cb_default:
                sortName = 0;
                resetAllCkeck(view.getId());
                // Clicking default while it is already selected sends nothing; the other criteria
                // always reload and flip direction.
                if (lastButtonId != view.getId()) {
                    resetImg();
                    mEndLessOnScrollListener.reload();
                    isUp = false;
                    lastButtonId = R.id.cb_default;
                    page = 1;
                    loadData(false);
                }

                // A click toggles a CheckBox before its listener runs, so this keeps default
                // checked even after a second click.
                cbDefault.setChecked(true);
                break;
            case R.id.cb_price:
                sortName = 1;
                resetAllCkeck(view.getId());
                resetImg();
                checkPrice(cbPrice);
                break;
            case R.id.cb_point:
                sortName = 2;
                resetAllCkeck(view.getId());
                resetImg();
                checkPoint(cbPoint);
                break;
            case R.id.cb_give:
                sortName = 3;
                resetAllCkeck(view.getId());
                resetImg();
                checkGive(cbGive);
                break;
            case R.id.cb_limit:
                sortName = 4;
                resetAllCkeck(view.getId());
                resetImg();
                checkLimit(cbLimit);
                break;
        }
    }

    /**
     * Store type changes keep the current sortName and isUp, so the same sort is requested from
     * page 1.
     */
    private void changeStoreType() {
        mEndLessOnScrollListener.reload();
        page = 1;
        loadData(false);
    }

    /**
     * Unchecks every sort checkbox except the one with the given id, so at most one stays checked.
     */
    private void resetAllCkeck(int id) {
        Log.d("lin", "id=" + id);
        if (id != cbDefault.getId()) {
            cbDefault.setChecked(false);
            Log.d("lin", "cbDefault=" + cbDefault.getId());
        }
        if (id != cbGive.getId()) {
            Log.d("lin", "cbGive=" + cbGive.getId());
            cbGive.setChecked(false);
        }
        if (id != cbLimit.getId()) {
            Log.d("lin", "cbLimit=" + cbLimit.getId());
            cbLimit.setChecked(false);
        }
        if (id != cbPoint.getId()) {
            Log.d("lin", "cbPoint=" + cbPoint.getId());
            cbPoint.setChecked(false);
        }
        if (id != cbPrice.getId()) {
            Log.d("lin", "cbPrice=" + cbPrice.getId());
            cbPrice.setChecked(false);
        }
    }

    /**
     * Example: on the first price click after default, lastButtonId differs, so isUp is set false
     * and then flipped to true, which highlights the up arrow and sends sort_flag 0; a second
     * click flips it to false, which highlights the down arrow and sends sort_flag 1.
     */
    private void checkPrice(CheckBox cb) {
        Log.d("lin", "isChecked=" + cb.isChecked());
        cb.setChecked(true);
        page = 1;
        mEndLessOnScrollListener.reload();
        // isUp is shared by all criteria, so it is reset on a switch to make each criterion start
        // ascending.
        if (lastButtonId != cb.getId()) {
            isUp = false;
            lastButtonId = cb.getId();
        }

        isUp = !isUp;
        if (isUp) {
            imgPriceUp.setImageResource(R.drawable.search_up02);
        } else {
            imgPriceDown.setImageResource(R.drawable.search_down02);
        }
        Log.d("lin", "isUp=" + isUp);
        loadData(false);
    }

    /**
     * Same toggle logic as checkPrice, applied to the point criterion and its arrows.
     */
    private void checkPoint(CheckBox cb) {
        Log.d("lin", "isChecked=" + cb.isChecked());
        page = 1;
        cb.setChecked(true);
        mEndLessOnScrollListener.reload();
        if (lastButtonId != cb.getId()) {
            isUp = false;
            lastButtonId = cb.getId();
        }
        isUp = !isUp;

        if (isUp) {
            imgPointUp.setImageResource(R.drawable.search_up02);
        } else {
            imgPointDown.setImageResource(R.drawable.search_down02);
        }
        Log.d("lin", "isUp=" + isUp);
        loadData(false);
    }

    /**
     * Same toggle logic as checkPrice, applied to the limit criterion and its arrows.
     */
    private void checkLimit(CheckBox cb) {
        Log.d("lin", "isChecked=" + cb.isChecked());
        page = 1;
        cb.setChecked(true);
        mEndLessOnScrollListener.reload();
        if (lastButtonId != cb.getId()) {
            isUp = false;
            lastButtonId = cb.getId();
        }
        isUp = !isUp;

        if (isUp) {
            imgLimitUp.setImageResource(R.drawable.search_up02);
        } else {
            imgLimitDown.setImageResource(R.drawable.search_down02);
        }
        loadData(false);
        Log.d("lin", "isUp=" + isUp);
    }

    /**
     * Same toggle logic as checkPrice, applied to the give criterion and its arrows.
     */
    private void checkGive(CheckBox cb) {
        Log.d("lin", "isChecked=" + cb.isChecked());
        page = 1;
        cb.setChecked(true);
        mEndLessOnScrollListener.reload();
        if (lastButtonId != cb.getId()) {
            isUp = false;
            lastButtonId = cb.getId();
        }
        isUp = !isUp;

        if (isUp) {
            imgGiveUp.setImageResource(R.drawable.search_up02);
        } else {
            imgGiveDown.setImageResource(R.drawable.search_down02);
        }
        loadData(false);
        Log.d("lin", "isUp=" + isUp);
    }

    /**
     * Sets all eight arrows to their 01 images; the callers run it before a check method, so only
     * the arrow that method sets shows the 02 image.
     */
    private void resetImg() {
        imgGiveUp.setImageResource(R.drawable.search_up01);
        imgGiveDown.setImageResource(R.drawable.search_down01);
        imgLimitUp.setImageResource(R.drawable.search_up01);
        imgLimitDown.setImageResource(R.drawable.search_down01);
        imgPointUp.setImageResource(R.drawable.search_up01);
        imgPointDown.setImageResource(R.drawable.search_down01);
        imgPriceUp.setImageResource(R.drawable.search_up01);
        imgPriceDown.setImageResource(R.drawable.search_down01);
    }
}
