/*
 * Displays the member registration agreement: the title is set from a fixed string and a fixed web
 * page is loaded into the bound WebView, with the back button closing the screen.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RegistrProtocolActivity extends Activity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjl_protocol);
        ButterKnife.bind(this);
        topTv.setText("示例商城会员注册协议");
        // Runs after ButterKnife.bind, since webView is unset until binding.
        setDatas();
    }

    private void setDatas(){
        String url = "http://www.shop.example/mobile/index.php?act=cms&article_id=10";
        webView.loadUrl(url);
    }
    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }
}
