/*
 * Shows the details of one order. onCreate parses the order summary passed as JSON in the "dates"
 * intent extra, posts a vr_order_info request for its order id, and sets the title and layout
 * manager. The reply arrives as a Message on handler: what 1 carries a JSON body, which is parsed
 * and, on code 200, combined with the summary into a new adapter for the list. Any other what
 * shows its text as a toast, and the list is made visible only after a successful reply.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.R;
import com.drarotor.adapter.BusinessOrderDesRecyclerViewAdapter;
import com.drarotor.bean.http.result.GetOrderDesResult;
import com.drarotor.bean.http.result.GetOrderResult;
import com.drarotor.layout.SyLinearLayoutManager2;
import com.drarotor.util.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class BusinessOrderDesActivity extends Activity {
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
    private BusinessOrderDesRecyclerViewAdapter adapter;
    /**
     * Order summary parsed from the intent extra; it is passed to the adapter together with
     * orderDes.
     */
    private GetOrderResult.DatasBean data;
    private GetOrderDesResult.DatasBean orderDes;

    /**
     * Built without an explicit looper, so it uses the looper of the thread that constructs the
     * activity, and handleMessage can touch the views.
     */
    private android.os.Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String json = (String) msg.obj;
            switch (msg.what) {
                case 1:

                    Gson gson = new Gson();
                    GetOrderDesResult r = gson.fromJson((String) msg.obj, GetOrderDesResult.class);
                    // Replies with any code other than 200 are dropped silently: no toast, and the
                    // list is left as it was.
                    if (200 == r.getCode()) {
                        //成功
                        orderDes = r.getDatas();
                        // A new adapter is built from both the summary and the fetched details on
                        // each successful reply.
                        adapter = new BusinessOrderDesRecyclerViewAdapter(BusinessOrderDesActivity.this, data, orderDes);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();//更新数据
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    break;
                default:
                    // A null or empty message text produces no toast.
                    if (json != null && !"".equals(json)) {
                        Toast.makeText(BusinessOrderDesActivity.this, json, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false tells Handler the callback did not consume the message, so it also
            // calls its own handleMessage, which does nothing for a plain Handler.
            return false;
        }
    });


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_des);
        ButterKnife.bind(this);
        String dates = getIntent().getStringExtra("dates");
        Gson gson = new Gson();
        // The caller must supply the "dates" extra; without it Gson yields null and the
        // getOrder_id call on the next line fails.
        data = gson.fromJson(dates, GetOrderResult.DatasBean.class);
        requestData(data.getOrder_id());
        loadDate();
    }

    /**
     * Sets the title and gives the list the layout manager it needs before handler attaches an
     * adapter.
     */
    private void loadDate() {
        topTv.setText(getResources().getString(R.string.my_order));
        recyclerView.setLayoutManager(new SyLinearLayoutManager2(this));
    }

    private void requestData(String orderId) {
        HttpClient hc = HttpClient.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("op", "vr_order_info");
        params.put("order_id", orderId);
        hc.post(params, handler);
    }

    @OnClick(R.id.bt_top_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                finish();
                break;

        }
    }

    /**
     * Sets result code 1 before finishing, so an activity that started this one for a result can
     * tell it was closed this way.
     */
    public void close() {
        setResult(1);
        finish();
    }
}
