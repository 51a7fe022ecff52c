/*
 * Lists the stores of one category in a three-column grid, fetching them twenty at a time and
 * appending each page as the user scrolls. onCreate reads the category id and name, builds the
 * adapter over the shared list, then requests the first page; the scroll listener requests later
 * pages the same way. Replies come back through requestHandler. A successful reply is parsed, its
 * entries are appended to the list the adapter already holds, and the grid is refreshed; any other
 * reply shows its error text. Tapping an item opens the store screen for that entry's store id.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.adapter.PhysicalStoreMenuAdapter;
import com.drarotor.bean.http.result.PhysicalStoreRepastResult;
import com.drarotor.fragment.DividerGridItemDecoration;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.EndLessOnScrollListener;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhysicalStoreMenuActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private PhysicalStoreMenuAdapter physicalStoreMenuAdapter;
    private EndLessOnScrollListener mEndLessOnScrollListener;
    /**
     * Next page to request. It starts at 1 and only advances after a reply with code 200, so a
     * failed page is asked for again on the next load.
     */
    private int page=1;
    private int index = 0;
    private String classkey; // 商家class id
    /**
     * Set true when a request is sent and false when any reply is handled.
     */
    private boolean loadFlag;
    private String className =""; // 商家分类名称
    /**
     * Shared with the adapter, so appending here and notifying is enough to show new rows; entries
     * are only ever added.
     */
    private List<PhysicalStoreRepastResult.DatasBean> datasBeen = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_store_menu);
        ButterKnife.bind(this);
        Intent inten = getIntent();
        classkey = inten.getStringExtra("classId");
        className =inten.getStringExtra("className");
        topTv.setText(className);
        Log.d("dev",classkey+"");
        initView();
        loadData();
        onClick();
    }

    private void loadData() {
        loadFlag =true;
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "den_shop_type");
        map.put("page",""+page);
        map.put("size","20");
        // classkey+"" sends the text null when the intent carried no classId.
        map.put("keys",classkey+"");
        client.post(map, requestHandler);
    }
    /* 处理成功接口 */
    private void handlerSuccess(String json) {
        Gson gson = new Gson();
        PhysicalStoreRepastResult result = gson.fromJson(json,
                PhysicalStoreRepastResult.class);
        if (200 == result.getCode()) {
            // Example: the first request goes out with page=1; a 200 reply moves page to 2, so the
            // next scroll-triggered load asks for the second block of 20.
            page++;
            List<PhysicalStoreRepastResult.DatasBean> been = result.getDatas();
            if (been != null) {
                datasBeen.addAll(been);
                relaodData();
            }
        }
    }

    /* 刷新数据 */
    private void relaodData() {
        physicalStoreMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Created with the activity instance, so it exists before onCreate issues the first request. A
     * msg.what of 1 carries the response JSON in msg.obj; any other value carries an error string
     * there.
     */
    private Handler requestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loadFlag =false;
            String errMsg = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    String message= (String) msg.obj;
                    handlerSuccess(message);
                    break;
                default:
                    if (errMsg != null && !"".equals(errMsg)) {
                        Toast.makeText(PhysicalStoreMenuActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which this
            // Handler does not override.
            return false;
        }
    });

   private void initView(){
       physicalStoreMenuAdapter = new PhysicalStoreMenuAdapter(PhysicalStoreMenuActivity.this,datasBeen,R.layout.menu_item3);
       SyGridLayoutManager mLinearLayoutManager = new SyGridLayoutManager(PhysicalStoreMenuActivity.this,3);
       recyclerView.setLayoutManager(mLinearLayoutManager);
       physicalStoreMenuAdapter.setOnItemClickListener(new IOnItemClickListener() {
           @Override
           public void onClick(int currPosition) {
               Intent intent = new Intent(PhysicalStoreMenuActivity.this,StoreActivity.class);
               // The position indexes the same list the adapter renders, so it maps to the tapped
               // store.
               intent.putExtra("store_id",datasBeen.get(currPosition).getStore_id());
               startActivity(intent);
           }

           @Override
           public void onLongClick(int position) {

           }
       });
       recyclerView.setAdapter(physicalStoreMenuAdapter);
       recyclerView.addItemDecoration(new DividerGridItemDecoration(PhysicalStoreMenuActivity.this));
       mEndLessOnScrollListener = new EndLessOnScrollListener(mLinearLayoutManager) {
           @Override
           public void onLoadMore(final int currPage) {
               Log.d("curr", currPage + "");
               loadData();
           }
       };
       recyclerView.setOnScrollListener(mEndLessOnScrollListener);
   }

    private void onClick(){
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
