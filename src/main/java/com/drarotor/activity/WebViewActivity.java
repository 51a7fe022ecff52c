/*
 * Shows one web page in a WebView with JavaScript on. Links followed from the page stay in the
 * same view, and the title bar takes the page's own title when the caller gave none.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 网页页面：加载 extra "url" 指向的页面，标题栏显示 extra "title"；
 * 调用方传空标题（或不传）时显示网页自己的标题
 */
public class WebViewActivity extends Activity {

    private ImageView btTopBack;
    private TextView topTv;
    private WebView webView;
    /**
     * Kept as a field because the chrome client checks it each time a page reports its title.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        btTopBack = (ImageView) findViewById(R.id.bt_top_back);
        topTv = (TextView) findViewById(R.id.topTv);
        webView = (WebView) findViewById(R.id.web_view);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        // A null title leaves the bar empty until the page reports its own.
        topTv.setText(title);

        WebSettings settings = webView.getSettings();
        // h5页面和在线客服都需要js
        settings.setJavaScriptEnabled(true);
        // 页面内的链接继续在本页面打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url here and returning true keeps the link in this WebView instead
                // of letting the system open another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (title == null || "".equals(title)) {
                    topTv.setText(pageTitle);
                }
            }
        });
        webView.loadUrl(url);

        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources when the screen closes.
        webView.destroy();
        super.onDestroy();
    }
}
