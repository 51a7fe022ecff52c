/*
 * Shows a web page in a full-screen WebView under a title bar, both taken from the launching
 * intent's extras. onCreate binds the views first, then reads the extras, then configures and
 * loads the page, and finally hooks up the back button. The configuration has to follow binding
 * because the view fields are empty until then. The WebView is paused and resumed along with the
 * activity.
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

import butterknife.Bind;
import butterknife.ButterKnife;

public class PersonalSettingContentActivity extends Activity {
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.web_view_url)
    WebView webViewUrl;
    @Bind(R.id.bt_top_back)
    ImageView btBack;

    private WebSettings webSettings;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setting_content);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        topTv.setText(intent.getStringExtra("settingTitle"));
        // Kept in a field because loadData reads it only after the WebView has been configured.
        url = intent.getStringExtra("url");
        loadData();
        onClick();
    }
    private void loadData(){
        webSettings = webViewUrl.getSettings();
        // Wide viewport plus overview mode lays the page out at its declared width and then zooms
        // out to fit the screen; the zoom settings let the user zoom back in.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webViewUrl.requestFocus();
        webViewUrl.setWebChromeClient(new WebChromeClient(){
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }
            public void onHideCustomView() {
                super.onHideCustomView();
            }
        });
        webViewUrl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webViewUrl.loadUrl(url);


    }
    private void onClick(){
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        //调用onPause()
        webViewUrl.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //调用onResume()
        webViewUrl.onResume();
    }

}
