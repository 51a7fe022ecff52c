/*
 * Shows the current user's team members fetched from the server. onCreate binds views and builds
 * the adapter over the shared datasBeen list, then posts a "myTeamer" request whose reply arrives
 * on getInfoHandler. A reply with what 1 carries JSON, which is parsed and appended to the list
 * before the adapter is told to refresh. Any other what value is shown as a toast when it carries
 * non-empty text.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.R;
import com.drarotor.adapter.MyTeamerAdapter;
import com.drarotor.bean.http.result.MyTeamerResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTeamActivity extends Activity {

    @Bind(R.id.topTv)
    TextView              topTv;
    @Bind(R.id.recycycycler_view)
    RecyclerView recycycyclerView;
    private MyTeamerAdapter teamerAdapter;
    /**
     * Backing list handed to the adapter; replies append to it in place, so notifyDataSetChanged
     * is enough and the adapter is never rebuilt.
     */
    private List<MyTeamerResult.DatasBean> datasBeen = new ArrayList<>();
    /**
     * Created in a field initializer during construction on the main thread, so the callback runs
     * there and may touch views and show toasts.
     */
    private Handler getInfoHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // msg.obj is cast to String for every message, so the HTTP client must put a String or
            // null in obj whatever the what value.
            String toast = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    String de = (String) msg.obj;
                    getInfoSuccess(de);
                    break;
                default:
                    if (toast != null && !"".equals(toast)) {
                        Toast.makeText(MyTeamActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // here.
            return false;
        }

        private void getInfoSuccess(String de) {
            Gson gson = new Gson();
            MyTeamerResult result = gson.fromJson(de, MyTeamerResult.class);
            // Only code 200 adds data; any other code is dropped without a message. addAll
            // appends, so a second successful load would list members twice.
            if (result.getCode() == 200) {
                datasBeen.addAll(result.getDatas());
                reload();
            }
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        // initView must run before loadMemberInfo so the adapter exists by the time a reply calls
        // reload().
        initView();
        loadMemberInfo();
    }

    private void loadMemberInfo() {
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "myTeamer");
        httpClient.post(map, getInfoHandler);
    }

    private void reload() {
        teamerAdapter.notifyDataSetChanged();
    }

    private void initView() {

        teamerAdapter = new MyTeamerAdapter(this,datasBeen);
        recycycyclerView.setLayoutManager(new SyLinearLayoutManager(this));
        recycycyclerView.setAdapter(teamerAdapter);
        topTv.setText(getString(R.string.my_team2));
    }

    @OnClick(R.id.bt_top_back)
    public void onClick() {
        finish();
    }
}
