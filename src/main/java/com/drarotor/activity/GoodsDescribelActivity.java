/*
 * Shows a vertical list of goods description entries read from the "datas" extra of the starting
 * intent, which holds a JSON array of strings. onCreate binds the views and attaches an adapter
 * over the desImgs list. It then fills that list and tells the adapter the data changed.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarotor.adapter.GoodsDesListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GoodsDescribelActivity extends Activity {

    private String goodsId;
    /**
     * Handed to the adapter in iniVariable; entries are added here afterwards, and then the
     * adapter is notified.
     */
    private  List<String> desImgs=new ArrayList<>();
    private GoodsDesListAdapter goodsDesListAdapter;
    @Bind(R.id.img_back)
    ImageView imgBack;

    @Bind(R.id.recyclerView)
    RecyclerView rvProductDesc;//商品详情
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_describel);
        ButterKnife.bind(this);
        // Must run before parsing, because the parse step notifies goodsDesListAdapter, which
        // stays null until iniVariable creates it.
        iniVariable();
        String datas= getIntent().getStringExtra("datas");
        // A missing or empty extra leaves the list empty.
        if(datas!=null&&!"".equals(datas)){
            // Text that is not a JSON array is only logged; nothing is added and the list stays
            // empty.
            try {
                JSONArray json=new JSONArray(datas);
                for(int i=0;i<json.length();i++){
                   // Each element is read as a string, so ["a.jpg","b.jpg"] adds two entries in
                   // array order.
                   desImgs.add(json.getString(i));
                }
                goodsDesListAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void iniVariable() {
        rvProductDesc.setLayoutManager(new LinearLayoutManager(this));
        goodsDesListAdapter=new GoodsDesListAdapter(this,desImgs);
        rvProductDesc.setAdapter(goodsDesListAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
