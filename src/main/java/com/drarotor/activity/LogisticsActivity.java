package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.drarotor.adapter.LogisticsListAdapter;
import com.drarotor.bean.http.result.LogisticsBean;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流信息
 */
public class LogisticsActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @Bind(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<LogisticsBean.ResultBean.ListBean> list = new ArrayList<>();
    LogisticsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        topTv.setText(R.string.logistics_record);

        Intent intent = getIntent();
        String orderId = intent.getStringExtra("id");
        String name = intent.getStringExtra("name");
        String num = intent.getStringExtra("num");
        // The request goes out before the adapter is created below. The callback dereferences
        // adapter, so this order relies on the handler delivering results only after onCreate has
        // returned.
        loadDate(orderId, name, num);

        tvLogisticsName.setText(getString(R.string.logistics_name_1s,name));
        tvLogisticsNum.setText(getString(R.string.logistics_order_id_1s,orderId));

        adapter = new LogisticsListAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void loadDate(String no, String name, String num) {
        HttpClient client = HttpClient.getInstance();
        String url = "http://v.juhe.cn/exp/index";
        Map<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        // The "id" extra is sent as "no" and the "num" extra as "com"; the "name" extra is only
        // displayed.
        map.put("no", no);
        map.put("com", num);
        client.post(url, map, handler);
    }

    /**
     * A what of 1 means success with the JSON body in obj. Any other code shows obj as a toast,
     * unless obj is null or empty. Returning false lets the Handler's own handleMessage run
     * afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    success(obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(LogisticsActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void success(String obj) {
            Gson gson = new Gson();
            LogisticsBean bean;
            try {
                bean = gson.fromJson(obj, LogisticsBean.class);
            } catch (JsonParseException e) {
                return;
            }
            if (bean == null) {
                return;
            }
            LogisticsBean.ResultBean resultBean = bean.getResult();
            // A null result means the lookup failed, and the reason text is shown instead. A null
            // or empty list leaves the screen unchanged. New entries are appended to whatever list
            // already holds.
            if (resultBean != null) {
                List<LogisticsBean.ResultBean.ListBean> listbean = resultBean.getList();
                if (listbean != null && listbean.size() > 0) {
                    list.addAll(listbean);
                    adapter.notifyDataSetChanged();
                }
            } else {
                String msg = bean.getReason();
                if (msg != null && !"".equals(msg)) {
                    Toast.makeText(LogisticsActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    @OnClick(R.id.bt_top_back)
    public void onClick() {
        this.finish();
    }
}
