/*
 * Shows the user's saved addresses in a RecyclerView and reloads them from the server each time
 * the screen starts. onStart calls getDate, which posts op=re_addr through HttpClient with handler
 * as the reply target. The handler parses a success reply with Gson and replaces the contents of
 * the shared list that the adapter reads, or shows a toast for other replies, and always hides the
 * progress dialog. Both the top back button and the system back key go through back(), which
 * returns result code 1 carrying the addressId extra the screen was started with.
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
import com.drarotor.adapter.MyAddressSelectAdapter;
import com.drarotor.bean.http.result.MyaddressRusult;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressSelectActivity extends Activity {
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
    @Bind(R.id.bt_add_address)
    Button btAddAddress;
    private MyAddressSelectAdapter adapter;
    /**
     * The adapter keeps this same list instance, so hand() clears and refills it in place rather
     * than assigning a new list; otherwise the adapter would keep showing stale data.
     */
    private List<MyaddressRusult.AddressReuslt> dates = new ArrayList<MyaddressRusult.AddressReuslt>();
    private ProgressDialog progressDialog;
    /**
     * Read from the launching intent (null when the extra is absent), passed to the adapter, and
     * handed back unchanged in the result.
     */
    private String addressId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        // Binding must follow setContentView and precede loadDate() and btBack(), both of which
        // use the bound views.
        ButterKnife.bind(this);
        addressId = getIntent().getStringExtra("addressId");
        loadDate();
        // Setting a new listener here replaces the one ButterKnife attached, so the back button
        // calls back() and never reaches onClick.
        btBack();
    }


    private void loadDate() {
        topTv.setText(getResources().getString(R.string.my_address));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAddressSelectAdapter(this, dates, addressId);
        recyclerView.setAdapter(adapter);

    }

    /**
     * The dialog is created on first use and reused afterwards, so repeated loads show the same
     * instance.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.show();
    }


    /**
     * Requires showProgressDialog() to have run first, since the dialog is only created there.
     */
    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    public void getDate() {
        showProgressDialog();
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "re_addr");
        httpClient.post(map, handler);
    }

    /**
     * Built during construction on the main thread, so replies are handled on the UI thread. what
     * == 1 carries the JSON body; any other value carries message text, shown only when non-empty.
     * The dialog opened by getDate() is dismissed for every reply.
     */
    private android.os.Handler handler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;
                default:
                    if (data != null && !"".equals(data)) {
                        Toast.makeText(MyAddressSelectActivity.this,data,Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            progressDialog.dismiss();
            return false;
        }


    });

    /**
     * Only code 200 replaces the list; any other code leaves the current rows as they were and
     * logs the server's prompt text.
     */
    private void hand(String str) {
        Gson gson = new Gson();
        MyaddressRusult myaddressRusult = gson.fromJson(str, MyaddressRusult.class);
        if (200 == myaddressRusult.getCode()) {
            dates.clear();
            dates.addAll(myaddressRusult.getDatas());
            adapter.notifyDataSetChanged();
        }else{
            Log.d("lin",myaddressRusult.getPrompt());
        }

    }


    /**
     * Refetching here, not only in onCreate, means an address added in MyAddressAddActivity shows
     * up when the user comes back to this screen.
     */
    @Override
    protected void onStart() {
        Log.d("lin", "onStart");
        getDate();
        super.onStart();
    }

    @OnClick({R.id.bt_top_back, R.id.bt_add_address})
    public void onClick(View view) {
        // Only the add button is handled; back-button clicks go to back() through the listener set
        // in btBack().
        switch (view.getId()) {
            case R.id.bt_add_address:
                Intent intent = new Intent(this, MyAddressAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Linear search by address_id; returns null for a null id or when no loaded address matches.
     */
    private    MyaddressRusult.AddressReuslt getAddress(String id){
       for(MyaddressRusult.AddressReuslt address:dates){
            if(id!=null&&id.equals(address.getAddress_id())){
                return address;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Log.d("lin", "onBackPressed");
        back();
    }

    private void back() {
        Intent intent = new Intent();
        intent.putExtra("addressId", addressId);
        setResult(1, intent);
        finish();
    }

    private void btBack() {
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }
}
