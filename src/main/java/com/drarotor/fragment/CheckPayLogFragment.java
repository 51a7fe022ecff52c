/*
 * Shows the member's balance and a paged list of log rows fetched from one of two server
 * operations, chosen by the module name. The first page is requested while the view is created.
 * The shared handler parses each reply into PaySettlementResult rows, appends them to the list the
 * adapter displays and advances the page. A touch listener on the scroll view requests the next
 * page when a drag ends at the bottom, and loadFlag keeps it from posting while a request is
 * outstanding.
 */
package com.drarotor.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.adapter.PayLogListAdapter;
import com.drarotor.bean.BorrowPayDetail;
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.PaySettlementResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CheckPayLogFragment extends Fragment {
    /**
     * Backing list for the adapter created in initView; rows from every successful page are
     * appended here.
     */
    private List<PaySettlementResult.DatasBean> paySettlementResults = new ArrayList<>();
    private List<BorrowPayDetail> datas = new ArrayList<>();
    private PayLogListAdapter mAdapter;
    private int[] imgs={R.drawable.ic_stub,R.drawable.ic_stub,R.drawable.ic_stub};
    private Member member;
    private int uNUm;
    @Bind(R.id.tv_mi)
    TextView tvMi;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.my_scrollView)
    ScrollView myScrollView;
    @Bind(R.id.foot_tv)
    TextView footTv;
    @Bind(R.id.linear)
    LinearLayout linear;
    /**
     * Count of ACTION_MOVE events since the last finger lift; a lift triggers the bottom check
     * only when this is above zero.
     */
    private int index=0;
    /**
     * True from the moment a page request is posted until the handler receives its reply, whatever
     * that reply is.
     */
    private boolean loadFlag;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private String modulename;

    /**
     * Stores the module name in the arguments bundle as well as in the field, so onCreate can
     * restore it when the fragment is rebuilt through the no-argument constructor.
     */
    public CheckPayLogFragment(String modulename) {
        this.modulename=modulename;
        Bundle args=new Bundle();
        args.putString("modulename",modulename);
        setArguments(args);
    }

    /** Used by the system when it re-creates the fragment; the module name comes back from the arguments. */
    public CheckPayLogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            modulename=getArguments().getString("modulename");
        }
    }
    /**
     * Next page to request, starting at 1; it advances on every reply whose code is 200, even one
     * that carries no rows.
     */
    private int page=1;

    private Handler getInfoHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loadFlag=false;
            // footTv becomes null once ButterKnife.unbind runs in onDestroyView, so replies that
            // arrive after that point touch no views.
            if (footTv==null) {
                return false;
            }
            String errInfo= (String) msg.obj;
            switch (msg.what){
                case 1:
                    //成功
                    getInfoSuccess((String) msg.obj);
                    break;
                default:
                    if (errInfo!=null&&!"".equals(errInfo)){
                        Toast.makeText(getActivity(), errInfo, Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
            return false;
        }

        private void getInfoSuccess(String json) {
            Gson gson=new Gson();
            PaySettlementResult result=gson.fromJson(json, PaySettlementResult.class);
            // A non-200 code and a missing rows array both put the end-of-list text in the footer;
            // otherwise the rows are appended and the adapter is refreshed.
            if (result.getCode()==200){
                page++;
                List<PaySettlementResult.DatasBean> datas=result.getDatas();
                if (datas!=null){
                    paySettlementResults.addAll(result.getDatas());
                    reloadpay();
                }else {
                    footTv.setText("已经到最后了");
                }
            }else {
                footTv.setText("已经到最后了");
            }
        }
    });
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout=inflater.inflate(R.layout.pay_log_fragment, container, false);
        ButterKnife.bind(this, settingLayout);
        iniController(settingLayout);
        // The views must already be bound here because setValue and the later steps use them, and
        // uNUm must be read from the application's member before setValue formats it.
        MyApplication application= (MyApplication) getActivity().getApplication();
        member=application.getMember();
         uNUm= member.getUserMoney();
        setValue();
        iniListener();
        iniVariable(inflater);
        // The module name picks the server operation both here and in the scroll listener.
        // initView creates mAdapter, which reloadpay needs by the time a success reply is handled.
        if (modulename.equals("结算消费")){
            loadconsumeInfo();
        }else {
            loadpayInfo();
        }

        initView();
        goodsViewOnScrollListener();
        return settingLayout;
    }

    private void setValue() {
        String template=getString(R.string.menber_integral2);
        tvMi.setText(String.format(template,uNUm));
    }


    /**
     * Posts a request for the current page at ten rows per page, with the reply going to
     * getInfoHandler. loadFlag is set first so the scroll listener cannot post a second request
     * meanwhile.
     */
    private void loadconsumeInfo() {
        loadFlag=true;
        HttpClient client=HttpClient.getInstance();
        Map<String,String> map=new HashMap<>();
        map.put("op","memberBorrowxLog");
        map.put("page",""+page);
        map.put("size","10");
        client.post(map, getInfoHandler);
    }

    /**
     * Same request shape as loadconsumeInfo, but with the clearingLogList operation.
     */
    private void loadpayInfo() {
        loadFlag=true;
        HttpClient client=HttpClient.getInstance();
        Map<String,String> map=new HashMap<>();
        map.put("op","clearingLogList");
        map.put("page",""+page);
        map.put("size","10");
        client.post(map, getInfoHandler);
    }
    private void reloadpay() {
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // The adapter receives paySettlementResults, the same list that getInfoSuccess appends to
        // before calling notifyDataSetChanged.
        mAdapter = new PayLogListAdapter(getActivity(),paySettlementResults);
        mAdapter.setOnItemClickListener(new PayLogListAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                Toast.makeText(getActivity(), "onLongClick事件       您点击了第：" + position + "个Item", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onClick(int position) {
                Toast.makeText(getActivity(), "onClick事件       您点击了第：" + position + "个Item", Toast.LENGTH_SHORT).show();
            }
        });
        //设置RecyclerView布局管理器为线性布局
        recyclerView.setLayoutManager(new SyLinearLayoutManager(getActivity()));

        //设置Adapter
        recyclerView.setAdapter(mAdapter);
    }

    private void iniVariable(LayoutInflater inflater) {

    }

    private void initData() {
        datas=new ArrayList<>();
        datas.add(new BorrowPayDetail("2015-06-12 12:20","我是会员",600,"支付成功"));
        datas.add(new BorrowPayDetail("2015-06-12 12:20","你也是会员",600,"已经返还"));
        datas.add(new BorrowPayDetail("2015-06-12 12:20","他也是会员",600,"支付成功"));


    }



    private void iniListener() {

    }

    /**
     * Looks the RecyclerView up again and gives it a plain LinearLayoutManager; initView later
     * replaces that manager with an SyLinearLayoutManager.
     */
    private void iniController(View settingLayout) {
        recyclerView= (RecyclerView) settingLayout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


    }
    private void goodsViewOnScrollListener() {
        myScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ScrollView  scrollView = (ScrollView) view;
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;

                    default:break;
                }
                // after a drag ends, load the next page once the bottom of the content is reached
                if (motionEvent.getAction()== MotionEvent.ACTION_UP&&index>0){
                    index=0;
                    View contentView = scrollView.getChildAt(0);
                    Log.d("加载数据","taaasssarue"+contentView.getMeasuredHeight()+"    "+view.getScrollY()+"   "+view.getHeight());
                    // The bottom counts as reached when the content's measured height fits within
                    // the scroll offset plus the visible height. For example, content 2000 px,
                    // scrollY 1400 and height 600 give 2000 <= 2000, so the next page is
                    // requested.
                    if (contentView.getMeasuredHeight() <= view.getScrollY() + view.getHeight())
                    {
                        Log.d("加载数据","taaaarue");
                        if (!loadFlag){
                            Log.d("加载数据","true");
                            if (modulename.equals("结算消费")){
                                loadconsumeInfo();
                            }else {
                                loadpayInfo();
                            }
                        }

                    }
                }


                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // works.
                return false;
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
