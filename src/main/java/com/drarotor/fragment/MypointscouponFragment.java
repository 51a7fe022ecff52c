/*
 * Shows the user's points vouchers in two lists: one request fetches up to 50 vouchers, and the
 * reply is split into those flagged "0" or "1" and all the rest. onCreateView binds the views,
 * sends the request, then attaches an adapter to each list. Both adapters keep the two list
 * fields, so the reply handler refills those lists in place and notifies both adapters. A message
 * with what 0 on the handler given to the voucher adapter repeats the request.
 */
package com.drarotor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.adapter.IntegralInvalidAdapter;
import com.drarotor.adapter.IntegralVoucherAdapter;
import com.drarotor.bean.http.result.MyIntegralVoucher;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MypointscouponFragment extends Fragment {
    /**
     * Sent as the page parameter; nothing in this class changes it, so each request asks for page
     * 1.
     */
    private int page = 1;
    @Bind(R.id.scrollView)
    ScrollView myScrollView;
    @Bind(R.id.effective_integration)
    RecyclerView effective_inte;
    @Bind(R.id.void_idintegral)
    RecyclerView voidIntegral;
    private IntegralVoucherAdapter voucherAdapter;
    private IntegralInvalidAdapter invalidAdapter;
    private boolean loadFlag;
    private int index = 0;
    private boolean isLoad = true;
    private List<MyIntegralVoucher.DatasBean> integralVouchers=new ArrayList<>();
    /**
     * Backs the voucher adapter in effective_inte and is cleared and refilled in place, never
     * reassigned, so the adapter always sees the current rows; integralVoucherlows plays the same
     * role for voidIntegral.
     */
    private List<MyIntegralVoucher.DatasBean> integralVoucherhights=new ArrayList<>();
    private List<MyIntegralVoucher.DatasBean> integralVoucherlows=new ArrayList<>();
    public MypointscouponFragment(){}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View settingLayout = inflater.inflate(R.layout.my_pointscoupon_fragment, container, false);
            ButterKnife.bind(this, settingLayout);
            // The reply is handled by handlerSuccess, which notifies voucherAdapter and
            // invalidAdapter, so both adapters must be created in this same call before that reply
            // is handled.
            loadData();
            iniVariable(inflater);
        iniVariableOne(inflater);
        return settingLayout;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super is deliberately not called
    }
    private void iniVariable(LayoutInflater inflater) {
        voucherAdapter = new IntegralVoucherAdapter(getActivity(), integralVoucherhights);
        // Gives the adapter the handler below; a message with what 0 sent to it re-requests the
        // list.
        voucherAdapter.setHandler(handler);
        effective_inte.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        voucherAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onLongClick(int position) {
            }
            @Override
            public void onClick(int position) {

            }
        });
        effective_inte.setAdapter(voucherAdapter);
    }
    private void iniVariableOne(LayoutInflater inflater) {

        invalidAdapter = new IntegralInvalidAdapter(getActivity(), integralVoucherlows);
        voidIntegral.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        voidIntegral.setAdapter(invalidAdapter);

    }

    public void loadData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "voucherList");
        map.put("page", "" + page);
        // A single request of up to 50 items; with page fixed at 1, vouchers past the first 50 are
        // not fetched.
        map.put("size", "50");
        client.post(map, handlerSuccess);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what 0 is acted on; returning false lets Handler's own handleMessage run as
            // well, which does nothing for a plain Handler.
            switch (msg.what) {
                case 0:
                    reloadDatas();
                    break;
            }
            return false;
        }
    });
    private Handler handlerSuccess = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String data = (String) msg.obj;
            // A what of 1 carries the JSON body in obj. Any other what treats obj as text to
            // toast, and a null or empty text or a detached fragment shows nothing.
            switch (msg.what) {
                case 1:
                    reqSuccess(data);
                    break;
                default:
                    if (getActivity() != null && data != null && !"".equals(data)) {
                        Toast.makeText(getActivity(), data, Toast.LENGTH_SHORT).show();
                    }
            }
            return false;
        }
    });
    private void reqSuccess(String data) {
        Gson gson = new Gson();
        MyIntegralVoucher integralVoucher = gson.fromJson(data, MyIntegralVoucher.class);
        // A non-200 code or an empty list leaves both lists and their rows as they were.
        if (integralVoucher.getCode() == 200 && integralVoucher.getDatas().size() > 0) {
            integralVoucherhights.clear();
            integralVoucherlows.clear();

            // Example: flags "0", "2", "1" put the first and third vouchers in the upper list and
            // the second in the lower one, keeping the reply's order within each list.
            for (int i = 0; i<integralVoucher.getDatas().size(); i++){
                if (integralVoucher.getDatas().get(i).getVourch_flag().equals("0")||integralVoucher.getDatas().get(i).getVourch_flag().equals("1")){
                    integralVoucherhights.add(integralVoucher.getDatas().get(i));
                }else {
                    integralVoucherlows.add(integralVoucher.getDatas().get(i));
                }
            }

            voucherAdapter.notifyDataSetChanged();
            invalidAdapter.notifyDataSetChanged();
        }

    }

    public void reloadDatas() {
        loadData();
    }
}
