/*
 * Lists the user's shipping addresses in a RecyclerView and opens MyAddressAddActivity to add one.
 * onCreate binds the views and sets up the adapter over the list dates. onStart then calls
 * getDate, which shows a spinner and posts an op "re_addr" request. handler either refills dates
 * from a code-200 reply or toasts the error text, then dismisses the spinner. Because the fetch
 * runs from onStart, the list reloads each time the screen becomes visible again, including after
 * returning from the add screen.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.adapter.MyAddressRecyclerAdapter;
import com.drarotor.bean.http.result.MyaddressRusult;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressActivity extends Activity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar progressBar;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter: hand refills this list and notifies the adapter. The field is only
     * assigned at its declaration.
     */
    private List<MyaddressRusult.AddressReuslt> dates = new ArrayList<>();
    private MyAddressRecyclerAdapter adapter;
    @Bind(R.id.bt_add_address)
    Button btAddAddress;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        loadDate();
    }

    private void loadDate() {

        topTv.setText(getResources().getString(R.string.my_address));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示 类似于list view
        adapter = new MyAddressRecyclerAdapter(this, dates);
        recyclerView.setAdapter(adapter);
    }

    public void showProgressDialog() {
        // The dialog is created on first use and reused, so repeated onStart fetches show the same
        // dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog(){
        progressDialog.dismiss();
    }

    //获取收货地址信息
    public void getDate() {
        showProgressDialog();
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "re_addr");
        httpClient.post(map, handler);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(MyAddressActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Runs for every message, success or error, so the spinner opened by getDate closes
            // whatever the reply.
            progressDialog.dismiss();
            return false;
        }
    });

    private void hand(String obj) {
        Gson gson = new Gson();
        MyaddressRusult result =  gson.fromJson(obj,MyaddressRusult.class);
        // On any code other than 200 the prompt is only logged, and the list keeps its previous
        // entries.
        if(200 == result.getCode()){
            // Clearing before addAll makes the list match the reply exactly, so an address missing
            // from the reply disappears instead of lingering.
            dates.clear();
            dates.addAll(result.getDatas());
            adapter.notifyDataSetChanged();
        }else{
            Log.d("lin",result.getPrompt());

        }

    }

    @Override
    protected void onStart() {
        Log.d("lin", "onStart");
        getDate();
        super.onStart();
    }

    @OnClick({R.id.bt_top_back, R.id.bt_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.bt_add_address:
                Intent intent = new Intent(this, MyAddressAddActivity.class);
                startActivity(intent);
                break;
        }
    }
}
