/*
 * Shows a registration banner carousel loaded from the server, with buttons to start the settle-in
 * flow or to leave. onCreate binds the views, then sends a getRegisterImg request whose reply
 * arrives on advHandler. On success, advSuccess appends the returned beans to datasBeen, and
 * loadTopadv copies their image URLs into mImageUrl and hands them to adView. Because mImageUrl is
 * built from datasBeen in order, a carousel position also indexes datasBeen when clicked.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.bean.http.result.AdvJoinStoreResult;
import com.drarotor.util.HttpClient;
import com.drarotor.view.ImageCycleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantMainActivity extends Activity {

    @Bind(R.id.acti_top)
    LinearLayout actiTop;//广告
    @Bind(R.id.back_image)
    ImageView backImage;//返回
    @Bind(R.id.join_merchant)
    Button joinMerchant;//加盟入驻
    @Bind(R.id.ad_view)
    ImageCycleView adView;//广告轮播
    /**
     * Keeps the beans behind the banners, so a click position can look up its store_id.
     */
    private ArrayList<AdvJoinStoreResult.DataBean> datasBeen = new ArrayList<>();//广告集合
    /**
     * Built from datasBeen in the same order, so index i here is the image of datasBeen.get(i).
     */
    private ArrayList<String> mImageUrl = new ArrayList<>();//广告图片路径集合
    @Bind(R.id.registr_protocol)
    TextView registrProtocol;//注册协议
    @Bind(R.id.yes_register)
    CheckBox yesRegister;//阅读并同意协议

    /**
     * what 1 carries the JSON body. Any other value shows obj as a toast when it is non-empty.
     */
    private Handler advHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String obj = (String) message.obj;
            switch (message.what) {
                case 1:
                    advSuccess(obj);

                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(MerchantMainActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchantmain_activity);

        ButterKnife.bind(this);
        // The request is sent before the listeners are wired. Its reply is handled later on
        // advHandler.
        getAdvImage();
        click();
    }

    private void getAdvImage() {
        Map<String, String> map = new HashMap<>();
        map.put("op", "getRegisterImg");
        map.put("act", "index2");
        HttpClient client = HttpClient.getInstance();
        // The map carries only op and act. The reply comes back through advHandler.
        client.postAll(map, advHandler);
    }

    /**
     * 注册广告成功
     *
     * @param string
     */
    private void advSuccess(String string) {
        Gson gson = new Gson();
        AdvJoinStoreResult result = gson.fromJson(string, AdvJoinStoreResult.class);
        // Nothing is shown unless the code is 200 and data is non-null. Other codes produce no
        // message.
        if (result.getCode() == 200) {
            if (result.getData() != null) {

                datasBeen.addAll(result.getData());
                loadTopadv(datasBeen);
            }
        }
    }

    /**
     * 加载广告轮播图
     *
     * @param middleadv
     */
    private void loadTopadv(List<AdvJoinStoreResult.DataBean> middleadv) {

        for (AdvJoinStoreResult.DataBean d : middleadv) {
            mImageUrl.add(d.getAdv_img());
        }
        // The listener is passed with the URLs, so the carousel calls back into it both to load
        // each image and to report clicks.
        adView.setImageResources(mImageUrl, mAdCycleViewListener);
    }

    //广告的点击事件
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(int position, View imageView) {
            // The position is used directly as an index into datasBeen, which relies on the
            // carousel order matching mImageUrl and so datasBeen.
            AdvJoinStoreResult.DataBean dataBean = datasBeen.get(position);
            //数据判空
            if (dataBean != null) {
                // store_id is passed to WebViewActivity under the "url" key. A null or empty
                // store_id makes the click do nothing.
                if (dataBean.getStore_id() != null && !"".equals(dataBean.getStore_id())) {
                    Intent intent = new Intent(MerchantMainActivity.this, WebViewActivity.class);
                    intent.putExtra("url", dataBean.getStore_id());
                    startActivity(intent);
                }
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // 使用 imageloader 进行图片填充
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };

    /*
    点击接口
     */
    private void click() {
        joinMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen after opening SettledinfirstStepActivity, so going back
                // from the next step skips it.
                Intent intent = new Intent(MerchantMainActivity.this, SettledinfirstStepActivity.class);
                startActivity(intent);
                finish();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

}
