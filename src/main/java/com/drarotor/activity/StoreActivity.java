/*
 * Shows one store's page: a banner carousel, the store name, avatar and grade, and two tabs (goods
 * and about) that share one container. onCreate binds the views and sends the first store_index
 * request using the store_id extra. The reply comes back through handler, and handleSuccess parses
 * it with Gson, fills the header, chooses a tab and appends the goods to datas, which the goods
 * fragment was built around. More pages are requested when a drag ends at the bottom of the scroll
 * view. loadFlag is set when a request goes out and cleared when any reply arrives, so only one
 * request runs at a time.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.R;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.http.result.StoreDesResult;
import com.drarotor.fragment.StoreAboutFragment;
import com.drarotor.fragment.StoreIndexFragment;
import com.drarotor.util.HttpClient;
import com.drarotor.view.ImageCycleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreActivity extends FragmentActivity {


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
    @Bind(R.id.sort_logo)
    ImageView sortLogo;
    @Bind(R.id.sort_names)
    TextView sortNames;
    @Bind(R.id.sort_grade)
    TextView sortGrade;
    @Bind(R.id.scrollView)
    ScrollView myScrollView;
    @Bind(R.id.foot_tv)
    TextView footTtv;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Counts ACTION_MOVE events since the last ACTION_UP. A plain tap with no movement therefore
     * never starts a page load.
     */
    private int index = 0;

    private ArrayList<String> mImageUrl = new ArrayList<String>();
    private Fragment storeIndexFragment;
    private Fragment storeAboutFragment;
    /**
     * Next page number to request. It starts at 1 and goes up only after a reply with code 200, so
     * a failed page is asked for again on the next load.
     */
    private int page = 1;
    private String des = "";
    /**
     * One list shared with StoreIndexFragment through its constructor. Each successful page is
     * appended here, and the fragment is then told to reload.
     */
    private List<GoodsDetail> datas = new ArrayList<GoodsDetail>();
    private boolean loadFlag;
    /**
     * Holds the last successful reply, used when a tab is clicked. Until the first reply arrives
     * it is an empty StoreDesResult.
     */
    private StoreDesResult storeDesResult=new StoreDesResult();
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {

        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageURL, imageView);
        }
    };
    /**
     * what == 1 means success, with obj carrying the response body. Any other value treats obj as
     * error text and toasts it if it is non-empty. loadFlag is cleared first in both cases, so a
     * failure still allows the next scroll to retry.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            loadFlag = false;
            String errMsg = (String) msg.obj;
            switch (msg.what) {
                case 1:

                    handleSuccess((String) msg.obj);

                    break;

                default:
                    if (errMsg != null && !"".equals(errMsg)) {

                        Toast.makeText(StoreActivity.this,
                                errMsg,
                                Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store2);
        ButterKnife.bind(this);
        // page is still 1 here, so the first load always runs. ButterKnife.bind must come before
        // it because the reply writes into the bound views.
        if (page == 1) {
            loadData();
        }
        setListener();

        goodsViewOnScrollListener();
        // Runs before any reply arrives. For a store with grade_id 0, initView later switches the
        // check to btn2.
        btn1.setChecked(true);
    }

    /**
     * grade_id 100 shows the goods tab. grade_id 0 hides the tab bar and shows only the about tab.
     * Any other grade falls back to the goods tab. This runs on every successful page, not just
     * the first.
     */
    private void initView(StoreDesResult storeDesResult) {
            if(storeDesResult.getGrade_id()==100){
            initFragment(0,storeDesResult);
            }else if(storeDesResult.getGrade_id()==0){
                radioGroup.setVisibility(View.GONE);
                btn2.setChecked(true);
                initFragment(1,storeDesResult);
            }else {
                initFragment(0,storeDesResult);
            }
    }

    public void loadData() {
        loadFlag = true;

        HttpClient client = HttpClient.getInstance();

        Map<String, String> paramPairs = new HashMap<String, String>();
        paramPairs.put("op", "store_index");
        Log.d("zzzzzzid", getIntent().getStringExtra("store_id"));

        paramPairs.put("store_id", getIntent().getStringExtra("store_id"));
        // Pages hold 20 items. page is sent as text, so page 3 goes out as "3".
        paramPairs.put("page", page + "");
        paramPairs.put("size", "20");
        client.post(paramPairs, handler);
    }

    private void handleSuccess(String result) {
        Gson gson = new Gson();

        StoreDesResult storeDesResult = gson.fromJson(result, StoreDesResult.class);
        // Example: the first reply with code 200 moves page from 1 to 2, so the next
        // bottom-of-scroll load asks for page 2. Replies with any other code change nothing on
        // screen.
        if (200 == storeDesResult.getCode()) {
            page++;
            Log.d("IIIIIIDDDDDD", page + "");
            if (storeDesResult.getStore_banner() != null) {
                // For grade_id 0 only the first banner is taken and the loop stops; otherwise
                // every banner is taken in order. Each page carries the banners again.
                mImageUrl.clear();
                for (int i = 0; i < storeDesResult.getStore_banner().size(); i++) {
                    if (storeDesResult.getGrade_id()==0){
                        mImageUrl.add(storeDesResult.getStore_banner().get(0));
                        break;
                    }
                    mImageUrl.add(storeDesResult.getStore_banner().get(i));
                }
            }

            // Called even when the reply had no banners. In that case the carousel gets whatever
            // mImageUrl held before.
            adView.setImageResources(mImageUrl,
                    mAdCycleViewListener);
            topTv.setText(storeDesResult.getStore_name());
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(storeDesResult.getStore_avatar(), sortLogo);
            sortGrade.setText(storeDesResult.getStore_grade());
            sortNames.setText(storeDesResult.getStore_name());
            this.storeDesResult=storeDesResult;
            des = storeDesResult.getStore_description();
            // initView runs before the goods are appended, so on the first page the goods fragment
            // is created over the still-empty datas and then reloaded just below.
            initView(storeDesResult);
            List<GoodsDetail> data = storeDesResult.getDatas();
            // A null or empty page marks the end. The footer shows the end-of-list text and the
            // progress bar is hidden, but page was already incremented above.
            if (data != null && data.size() != 0) {
                datas.addAll(storeDesResult.getDatas());
                footTtv.setText("点击加载更多");
                if (storeIndexFragment != null) {
                    ((StoreIndexFragment) storeIndexFragment).reloadDatas();
                    progressBar1.setVisibility(View.GONE);

                }
                if (storeAboutFragment != null) {
                    ((StoreAboutFragment) storeAboutFragment).reloadDatas(des);
                }

            } else {
                progressBar1.setVisibility(View.GONE);
                footTtv.setText("已经到最后了");
            }
        }
    }

    /**
     * i 0 selects the goods tab and i 1 the about tab. Both fragments are hidden first, then the
     * chosen one is either created and added to the container once, or reloaded and shown. Both
     * then stay alive for later switches.
     */
    private void initFragment(int i, StoreDesResult storeDesResult) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hideFragnebt(fragmentTransaction);
        switch (i) {
            case 0:
                // The goods tab re-enables the scroll view and its footer, which the about tab
                // disables and hides.
                myScrollView.setEnabled(true);
                footTtv.setVisibility(View.VISIBLE);
                if (storeIndexFragment == null) {
                    storeIndexFragment = new StoreIndexFragment(datas);
                    fragmentTransaction.add(R.id.container, storeIndexFragment);
                } else {
                    ((StoreIndexFragment) storeIndexFragment).reloadDatas();
                    fragmentTransaction.show(storeIndexFragment);
                }
                break;
            case 1:
                if (storeAboutFragment == null) {
                    // storeDesResult is passed only on creation. Later visits call the
                    // argument-free reloadDatas instead.
                    this.storeAboutFragment = new StoreAboutFragment(storeDesResult);
                    fragmentTransaction.add(R.id.container, storeAboutFragment);
                    onBunodScrollListener();
                    progressBar1.setVisibility(View.GONE);
                    footTtv.setVisibility(View.GONE);
                } else {
                    ((StoreAboutFragment) storeAboutFragment).reloadDatas();
                    onBunodScrollListener();
                    progressBar1.setVisibility(View.GONE);
                    footTtv.setVisibility(View.GONE);
                    fragmentTransaction.show(storeAboutFragment);
                }
                break;
        }

        // A single commit applies the hides and the add or show together.
        fragmentTransaction.commit();
    }

    /**
     * Hides whichever of the two fragments exist. A fragment not yet created is skipped.
     */
    private void hideFragnebt(FragmentTransaction fragmentTransaction) {
        if (storeAboutFragment != null) {
            fragmentTransaction.hide(storeAboutFragment);
        }
        if (storeIndexFragment != null) {
            fragmentTransaction.hide(storeIndexFragment);
        }
    }

    public void setListener() {
        // A pull-to-refresh only stops the spinner. It does not reset page or reload data.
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

    @OnClick(R.id.bt_top_back)
    public void onClick() {

        finish();
    }

    /**
     * Before the first reply, storeDesResult is still the empty default object, and that is what a
     * newly created about fragment would receive.
     */
    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                initFragment(0,storeDesResult);
                break;

            case R.id.btn2:
                initFragment(1,storeDesResult);
                break;
        }
    }

    // Loads the next page when a drag ends with the scroll view at its bottom
    private void goodsViewOnScrollListener() {
        // Example: child measured height 2000, view height 800, scrollY 1200 gives 2000 <= 1200 +
        // 800, so this counts as the bottom and a load starts unless one is pending. Returning
        // false leaves the event to the ScrollView's own handling.
        myScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        index++;

                        break;
                    default:
                        break;
                }
                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    // Cleared on every qualifying release, so each drag is counted on its own.
                    index = 0;
                    ScrollView scrollView = ((ScrollView) v);
                    View vi = scrollView.getChildAt(0);
                    Log.d("加载数据", "taaasssarue" + vi.getMeasuredHeight() + "    " + v.getScrollY() + "   " + v.getHeight());
                    if (vi.getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                        if (!loadFlag) {
                            progressBar1.setVisibility(View.VISIBLE);
                            footTtv.setText("正在加载...");
                            loadData();
                        }
                    }


                }

                return false;
            }
        });


    }

    /**
     * Called whenever the about tab is shown. initFragment(0, ...) re-enables the view.
     */
    private void onBunodScrollListener() {
        myScrollView.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel starts only once banners have been loaded. On the first resume, before any
        // reply, the list is still empty.
        if (mImageUrl.size() > 0) {
            adView.startImageCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called on pause and again on destroy, whether or not startImageCycle ran.
        adView.pushImageCycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.pushImageCycle();
    }
}
