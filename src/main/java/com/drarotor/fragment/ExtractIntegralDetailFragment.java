/*
 * Shows a paged list of ExtractIntegralBean rows fetched through the replayLogList operation,
 * twenty per page. loadDatas posts a request for the current page unless one is already in flight.
 * The handler appends each non-empty successful page to the list the adapter displays and advances
 * the page counter. The first page is requested while the view is created, and each
 * pull-to-refresh gesture requests the next page and appends it.
 */
package com.drarotor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.adapter.ExtractItegralDetailAdapter;
import com.drarotor.bean.http.result.ExtractIntegralBean;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtractIntegralDetailFragment extends Fragment {
    /**
     * Page to request next; it advances only when a 200 reply brings at least one row, so an empty
     * or failed page is requested again next time.
     */
    private int page=1;
    /**
     * Set by loadDatas and cleared on every reply, so the request from view creation and one from
     * pull-to-refresh are not posted together.
     */
    private boolean loading=false;
    private List<ExtractIntegralBean.DatasBean> datas=new ArrayList<>();

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private ExtractItegralDetailAdapter mAdapter;
    private int[] imgs={R.drawable.ic_stub,R.drawable.ic_stub,R.drawable.ic_stub};
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout=inflater.inflate(R.layout.fragment_extract_detail, container, false);
        ButterKnife.bind(this, settingLayout);
        // The request is posted before iniVariable creates mAdapter, so the adapter must exist by
        // the time a success reply is handled.
        loadDatas();
        iniController();
        iniListener();
        iniVariable(inflater);
        return settingLayout;
    }

    private void loadDatas() {
        if (loading) {
            return;
        }
        loading=true;
        HttpClient client=HttpClient.getInstance();
        Map<String,String> map=new HashMap<>();
        map.put("op","replayLogList");
        map.put("page",""+page);
        map.put("size","20");
        client.post(map,handler);
    }

    private void iniVariable(LayoutInflater inflater) {
        initData();

        //设置Adapter
        mAdapter = new ExtractItegralDetailAdapter(getActivity(),datas);

        recyclerView.setAdapter(mAdapter);

    }
    private void initData() {


    }

    private void iniListener() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });
    }

    private void iniController() {
        recyclerView.setLayoutManager(new SyLinearLayoutManager(getActivity()));
    }
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loading=false;
            // Replies that arrive after the view is gone are dropped.
            if (swiperefreshlayout==null) {
                return false;
            }
            // The refresh spinner stops for success and failure alike.
            swiperefreshlayout.setRefreshing(false);
            String obj= (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handleSuccess((String)msg.obj);
                    break;
                default:
                    if (obj!=null&&!"".equals(obj)){
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
            return false;
        }



        private void handleSuccess(String obj) {
            Gson gson=new Gson();
            ExtractIntegralBean result=gson.fromJson(obj, ExtractIntegralBean.class);
            // A 200 reply with a null or empty list changes nothing and leaves page where it was.
            if (200==result.getCode()){
                List<ExtractIntegralBean.DatasBean> list=result.getDatas();
                if (list!=null&&list.size()>0){
                    page++;
                    datas.addAll(result.getDatas());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
