/*
 * Shows a business-college screen with an advert carousel and three tabs that swap fragments in
 * one container. onCreate binds views, recovers any restored fragments, sends the advert request,
 * wires pull-to-refresh and shows the first tab. The advert reply arrives as a Message on handler,
 * whose success path fills mImageUrl and hands the URLs to adView. onResume, onPause and onDestroy
 * then call the carousel's start and push methods. Tab buttons call initFragment, which hides
 * whichever fragments exist and shows or creates the chosen one.
 */
package com.drarotor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.http.result.AdvImageResult;
import com.drarotor.fragment.BusinessBuyFragment;
import com.drarotor.fragment.BusinessTextFragment;
import com.drarotor.fragment.BusinessVideoFragment;
import com.drarotor.util.HttpClient;
import com.drarotor.view.ImageCycleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCollegeActivity extends FragmentActivity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;

    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @Bind(R.id.btn1)
    RadioButton btn1;
    @Bind(R.id.btn2)
    RadioButton btn2;
    @Bind(R.id.ad_view)
    ImageCycleView adView;
    @Bind(R.id.img_store_img)
    ImageView imgStoreImg;
    private Fragment mBusinessVideoFragment;
    private Fragment mBusinessTextFragment;
    private Fragment mBusinessBuyFragment;
    private ArrayList<String> mImageUrl = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_college);
        ButterKnife.bind(this);
        // After recreation the FragmentManager has already restored fragments under their tags,
        // and picking them up here keeps initFragment from adding a second copy over them.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            mBusinessVideoFragment = fm.findFragmentByTag("video");
            mBusinessTextFragment = fm.findFragmentByTag("text");
            mBusinessBuyFragment = fm.findFragmentByTag("buy");
        }

        initView();
        loadData();
        setListener();
        // Opens the video tab directly; setChecked on btn1 only updates the radio state and does
        // not go through onClick.
        initFragment(0);
        btn1.setChecked(true);
        topTv.setText(getResources().getString(R.string.business_college));
    }

    private void initView() {
    }

    private int page = 1;
    private String des = "";
    private List<GoodsDetail> datas = new ArrayList<>();

    /**
     * Sends only the op parameter cms_index_adv; the outcome is handled through handler, not
     * returned here.
     */
    private void loadData() {
        HttpClient client = HttpClient.getInstance();
        Map<String ,String> map = new HashMap<>();
        map.put("op", "cms_index_adv");
        client.post(map,handler);
    }

    /**
     * position selects the tab: 0 video, 1 text, 2 buy; any other value leaves every fragment
     * hidden. Example: a first tap on btn2 hides the video fragment, finds mBusinessTextFragment
     * null, creates it and adds it with tag text. A later tap on btn1 hides text and just shows
     * the existing video fragment.
     */
    private void initFragment(int position) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction df = fm.beginTransaction();

        hideFragnebt(df);

        /**    先把所有的fragemnt都隐藏了，然后再去判断即将用到那个Fragemnt   */
        switch (position) {
            case 0:
                if (mBusinessVideoFragment == null) {
                    mBusinessVideoFragment = new BusinessVideoFragment();
                    // The tag must match the one looked up in onCreate, or a restored fragment
                    // would be missed and duplicated.
                    df.add(R.id.container, mBusinessVideoFragment, "video");
                } else {
                    df.show(mBusinessVideoFragment);
                }
                break;
            case 1:
                if (mBusinessTextFragment == null) {
                    mBusinessTextFragment = new BusinessTextFragment();
                    df.add(R.id.container, mBusinessTextFragment, "text");
                } else {
                    df.show(mBusinessTextFragment);
                }
                break;
            case 2:
                if (mBusinessBuyFragment == null) {
                    mBusinessBuyFragment = new BusinessBuyFragment();
                    df.add(R.id.container, mBusinessBuyFragment, "buy");
                } else {
                    df.show(mBusinessBuyFragment);
                }
                break;
        }
        df.commit();
    }

    /**
     * Hides each created fragment, so only the one shown afterwards in the same transaction stays
     * visible.
     */
    private void hideFragnebt(FragmentTransaction df) {
        if (mBusinessVideoFragment!=null){
            df.hide(mBusinessVideoFragment);
        }
        if (mBusinessTextFragment!=null){
            df.hide(mBusinessTextFragment);
        }
        if (mBusinessBuyFragment!=null){
            df.hide(mBusinessBuyFragment);
        }
    }

    public void setListener() {
        // Pull-to-refresh loads nothing; the spinner is cleared at once.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    private void resetButton() {
    }

    private void onclickMenu(int id) {
        resetButton();
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onclickMenu(v.getId());
        }
    };

    /**
     * 广告信息的处理
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what 1 means obj is a JSON advert list. Any other what treats obj as message text
            // and toasts it when non-empty. Returning false lets the Handler's own handleMessage
            // run as well.
            String value = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String) msg.obj);
                    break;
                default:
                    if (value != null && !"".equals(value)) {
                        Toast.makeText(BusinessCollegeActivity.this, value, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        // Parses the JSON into AdvImageResult and acts only when code is 200 and at least one
        // advert is listed. For example, two entries give a two-URL list taken from each adv_img.
        // An empty list leaves mImageUrl and the carousel untouched.
        private void handleSuccess(String msg) {
            Gson gson = new Gson();
            AdvImageResult bannerList = gson.fromJson(msg, AdvImageResult.class);
            if (200 == bannerList.getCode()) {
                ArrayList<String> list = new ArrayList<>();
                List<AdvImageResult.DatasBean> datasBean = bannerList.getDatas();
                if(datasBean.size()>0){
                    for (AdvImageResult.DatasBean bean:datasBean) {
                        list.add(bean.getAdv_img());
                    }
                    // Stored so onResume knows whether there are images to cycle.
                    mImageUrl = list;
                    adView.setImageResources(list, mAdCycleViewListener);
                }
            }
        }
    });

    @OnClick(R.id.bt_top_back)
    public void onClick() {
        this.finish();
    }

    /**
     * btn1, btn2 and btn3 map to tab positions 0, 1 and 2.
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                initFragment(0);
                break;
            case R.id.btn2:
                initFragment(1);
                break;
            case R.id.btn3:
                initFragment(2);
                break;
        }
    }

    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Loading each carousel image is delegated to the shared ImageLoader instance.
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }

    };


    @Override
    public void onResume() {
        super.onResume();
        // The list stays empty until a successful advert reply, so the cycle is not started before
        // images have been set.
        if (mImageUrl.size() > 0) {
            adView.startImageCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startImageCycle in onResume; pushImageCycle is called whenever the activity
        // leaves the foreground and again in onDestroy.
        adView.pushImageCycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.pushImageCycle();
    }

}
