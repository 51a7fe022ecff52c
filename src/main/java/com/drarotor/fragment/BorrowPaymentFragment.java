/*
 * Runs a form that settles points for another member in one of two modes, chosen by the module
 * name: "结算消费" spends the user's available consumption points with a borrowing fee, and any other
 * name runs the plain settlement payment. On view creation it asks the server for the member's fee
 * settings, which fill the hints, remarks and multiplier text. A search button fetches matching
 * members into a short list, and tapping one sets the borrower. Leaving the amount field previews
 * the fee, and submit validates the form, posts the request, and on success lowers the locally
 * held balance, refreshes member info and closes the activity. Three Handler fields receive the
 * server replies and share state with the form through infoResult, datas and memberId.
 */
package com.drarotor.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.adapter.SearchItemAdapter;
import com.drarotor.bean.Member;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.MemberInfoResult;
import com.drarotor.bean.http.result.TranserMemberResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is suppressed because the class has a constructor with arguments; those values
 * are also stored in the arguments Bundle so a system-recreated instance still gets them.
 */
@SuppressLint("ValidFragment")
public class BorrowPaymentFragment extends Fragment {

    /**
     * The thirteen views below are filled by ButterKnife.bind in onCreateView and set to null by
     * unbind in onDestroyView.
     */
    @Bind(R.id.bt_search)
    Button btSearch;
    @Bind(R.id.borrower)
    TextView borrower;
    @Bind(R.id.multiple)
    TextView multiple;
    @Bind(R.id.multiple_labe)
    TextView multipleLabe;
    @Bind(R.id.pay_integral)
    EditText payIntegral;
    @Bind(R.id.pay_password)
    EditText payPassword;
    /**
     * Shows the fee preview computed when payIntegral loses focus, always between 1 and 100
     * points.
     */
    @Bind(R.id.cost)
    TextView costs;
    @Bind(R.id.remarks)
    TextView remarks;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    /**
     * Starts with the memberName given at creation and is sent as accept_transfer; the user can
     * edit it before submitting.
     */
    @Bind(R.id.transer_id)
    EditText transerId;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Panel that holds recyclerView; it is shown when a search returns at least one member and
     * hidden when one is picked.
     */
    @Bind(R.id.search_view)
    LinearLayout searchView;
    @Bind(R.id.et_searchView)
    EditText etSearchView;

    private ArrayAdapter<String> arr_adapter;
    private Member member;
    private MemberDes memberDes;
    View settingLayout = null;
    private String modulename;
    /**
     * Starts as the value given at creation and is replaced by the member_id of any search result
     * the user taps; it is sent as transer.
     */
    private String memberId;
    private String memberName;
    private String meId;
    /**
     * Last unrounded fee computed by the focus listener.
     */
    private double propo;

    /**
     * Starts as a new empty result and is replaced only by a getMemberInfo reply with code 200;
     * the code checks getDatas() for null before relying on it.
     */
    private MemberInfoResult infoResult = new MemberInfoResult();
    private ProgressDialog progressDialog;
    private List<TranserMemberResult.DatasBean> memberResult;
    /**
     * The same list object is handed to the adapter, so searchSuccess refills it in place and
     * notifies the adapter rather than creating a new list.
     */
    private List<TranserMemberResult.DatasBean> datas = new ArrayList<>();
    private SearchItemAdapter adapter;
    /**
     * Stores the three values in fields for immediate use and in the arguments Bundle, which
     * onCreate reads back; an instance built with the no-argument constructor gets its values only
     * from there.
     */
    public BorrowPaymentFragment(String modulename, String memberId, String memberName) {
        this.modulename = modulename;
        this.memberId = memberId;
        this.memberName = memberName;
        Bundle args = new Bundle();
        args.putString("modulename", modulename);
        args.putString("memberId", memberId);
        args.putString("memberName", memberName);
        setArguments(args);
    }

    /** Used by the system when it re-creates the fragment; the three values come back from the arguments. */
    public BorrowPaymentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            modulename = getArguments().getString("modulename");
            memberId = getArguments().getString("memberId");
            memberName = getArguments().getString("memberName");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingLayout = inflater.inflate(R.layout.borrow_payment_fragment, container, false);
        iniController(settingLayout);
        iniListener();
        iniVariable(inflater);
        // The three ini calls are empty, so binding here still happens before any bound field is
        // used; every line after this depends on the fields being non-null.
        ButterKnife.bind(this, settingLayout);
        transerId.setText(memberName);
        // getInfoSuccess reads memberDes, which is assigned further down in this method.
        loadMemberInfo();
        btSearchClick();
        Log.d("mod", modulename);
        recyclerView.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        adapter = new SearchItemAdapter(getActivity(), datas);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        MyApplication m = (MyApplication) getActivity().getApplication();
        member = m.getMember();
        memberDes = m.getMemberDes();
        // Only the "结算消费" mode shows the multiplier label; its value text is filled in by
        // getInfoSuccess.
        if (modulename.equals("结算消费")) {
            multipleLabe.setVisibility(View.VISIBLE);
        }
        // The listeners capture the mode passed here, so they keep the mode current at view
        // creation.
        onSubmit(modulename);
        return settingLayout;
    }

    /**
     * Sends only the op name; the reply goes to getInfoHandler.
     */
    private void loadMemberInfo() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "getMemberInfo");
        client.post(map, getInfoHandler);

    }

    /**
     * Installs the fee preview on payIntegral and the submit action on btSubmit; both branch on
     * the mode in the same way.
     */
    private void onSubmit(final String modulename) {
        payIntegral.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (payIntegral.getText().toString().length() == 0) {

                    }

                } else {
                    // The preview runs only when focus leaves a non-empty field of at most nine
                    // digits and fee settings have arrived; nine digits keep Integer.valueOf
                    // within int range, since 999,999,999 is below 2,147,483,647.
                    if (payIntegral.getText().toString().length() != 0 && payIntegral.getText().toString().length() <= 9 && infoResult.getDatas() != null) {
                        int payNum = Integer.valueOf(payIntegral.getText().toString());
                        if (modulename.equals("结算消费")) {
                            int jiexfsuan = Integer.valueOf(infoResult.getDatas().getJiexfsuan());
                            int jiexffee = Integer.valueOf(infoResult.getDatas().getJiexf_fee());
                            double percentage = jiexffee / 100d;
                            // payNum / jiexfsuan is integer division done before the percentage:
                            // with 250 points, multiplier 3 and fee 5, 250 / 3 gives 83, times
                            // 0.05 gives 4.15, which rounds to 4 points.
                            propo = (payNum / jiexfsuan) * percentage;
                        } else {
                            int jieFan = Integer.valueOf(infoResult.getDatas().getJie_fan());
                            int jiesuan = Integer.valueOf(infoResult.getDatas().getJiesuan());
                            double proportion = jieFan / 100d;
                            propo = (payNum / jiesuan) * proportion;
                        }
                        // Math.rint rounds half to even, so 2.5 becomes 2 and 3.5 becomes 4; the
                        // result is then clamped, showing 1 when below 1 and 100 when above 100.
                        double rounded = Math.rint(propo);
                        int cost = (int) rounded;
                        if (cost < 1) {
                            cost = 1;
                            costs.setText(cost + "积分");
                        } else if (cost > 100) {
                            cost = 100;
                            costs.setText(cost + "积分");
                        } else {
                            costs.setText(cost + "积分");
                        }
                    }
                }
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In both branches the progress dialog opens only after isNotNull passes;
                // submitHandler closes it.
                if (modulename.equals("结算消费")) {
                    if (isNotNull()) {
                        progressDialog = ViewUtils.showProgressDialog(getActivity(), progressDialog);
                        HttpClient client = HttpClient.getInstance();
                        Map<String, String> map = new HashMap<>();
                        map.put("op", "memberBorrowx");
                        map.put("user_money", payIntegral.getText().toString());
                        map.put("pay_password", payPassword.getText().toString());
                        map.put("accept_transfer", transerId.getText().toString());
                        Log.d("zzzId", memberId);
                        // Either the member picked from the search list or, if none was picked,
                        // the value given at creation.
                        map.put("transer", memberId);
                        Log.d("操作对象", "结算消费");
                        client.post(map, submitHandler);
                    }
                } else {
                    if (isNotNull()) {
                        progressDialog = ViewUtils.showProgressDialog(getActivity(), progressDialog);
                        HttpClient client = HttpClient.getInstance();
                        Map<String, String> map = new HashMap<>();
                        map.put("op", "clearingMember");
                        map.put("user_money", payIntegral.getText().toString());
                        // Here transer is left out when the loaded member's rank_user is "127",
                        // matching isNotNull, which then does not require a borrower; before fee
                        // settings load, transer is always sent.
                        if (infoResult.getDatas() == null || !infoResult.getDatas().getRank_user().equals("127")) {
                            map.put("transer", memberId);
                        }
                        map.put("pay_password", payPassword.getText().toString());
                        map.put("accept_transfer", transerId.getText().toString());
                        Log.d("操作对象", "结算支付");
                        client.post(map, submitHandler);
                    }
                }
            }
        });
    }

    // Validates the form before submitting; shows a toast and focuses the offending field on failure.
    private boolean isNotNull() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // at a time: amount over the balance, missing borrower, empty amount, "0", below 10, empty
        // password, empty account.
        boolean valid = false;
        if (modulename.equals("结算消费")) {
            // BigInteger compares amounts of any length, so this limit check works even for input
            // too long for the preview's int parse; the limit is the available consumption points
            // in memberDes.
            if (payIntegral.getText().toString().length() != 0 && new BigInteger(payIntegral.getText().toString()).compareTo(new BigInteger(memberDes.getKyxiaofei_money())) > 0) {
                Toast.makeText(getActivity(), "结算积分不能大于可用消费积分！", Toast.LENGTH_SHORT).show();
                payIntegral.requestFocus();
                return valid;
            }
        } else {
            // In the other mode the limit is memberDes.getUserMoney().
            if (payIntegral.getText().toString().length() != 0 && new BigInteger(payIntegral.getText().toString()).compareTo(BigInteger.valueOf(memberDes.getUserMoney())) > 0) {
                Toast.makeText(getActivity(), "结算积分不能大于可用积分！", Toast.LENGTH_SHORT).show();
                payIntegral.requestFocus();
                return valid;
            }
        }
        if (infoResult.getDatas() == null || !infoResult.getDatas().getRank_user().equals("127")) {
            if (borrower.getText().toString().length() == 0) {
                Toast.makeText(getActivity(), "借用人不能为空！", Toast.LENGTH_SHORT).show();
                borrower.requestFocus();
                return valid;
            }
        }
        if (payIntegral.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "结算积分不能为空！", Toast.LENGTH_SHORT).show();
            payIntegral.requestFocus();
        } else if (payIntegral.getText().toString().equals("0")) {
            Toast.makeText(getActivity(), "结算积分不能为0！", Toast.LENGTH_SHORT).show();
            payIntegral.requestFocus();
        } else if (new BigInteger(payIntegral.getText().toString()).compareTo(BigInteger.TEN) < 0) {
            Toast.makeText(getActivity(), "结算积分不能小于10积分！", Toast.LENGTH_SHORT).show();
            payIntegral.requestFocus();
        } else if (payPassword.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "密码不能为空！", Toast.LENGTH_SHORT).show();
            payPassword.requestFocus();
        } else if (transerId.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "需要结算的会员账号不能为空！", Toast.LENGTH_SHORT).show();
            transerId.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    private IOnItemClickListener onItemClickListener = new IOnItemClickListener() {
        @Override
        public void onClick(int position) {
            // position indexes the shared datas list, which holds at most four results from the
            // latest search.
            TranserMemberResult.DatasBean datasBean = datas.get(position);
            borrower.setText(datasBean.getMember_name());
            // Overwrites the memberId given at creation, so the picked member is sent as transer
            // on submit.
            memberId = datasBean.getMember_id();
            searchView.setVisibility(View.GONE);
        }

        @Override
        public void onLongClick(int position) {

        }
    };

    private void btSearchClick() {
        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is shown and then hidden again once the request is posted;
                // searchSuccess makes it visible when the reply has at least one member.
                searchView.setVisibility(View.VISIBLE);
                HttpClient client = HttpClient.getInstance();
                Map<String, String> map = new HashMap<>();
                map.put("op", "jsSearchMember");
                map.put("keywords", etSearchView.getText().toString());
                client.post(map, BorrowPaymentFragment.this.searchHandler);
                searchView.setVisibility(View.GONE);
            }
        });
    }

    private Handler getInfoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // unbind sets payIntegral to null, so a reply arriving after onDestroyView is dropped
            // before it touches any view.
            if (payIntegral == null) {
                return false;
            }
            String obj = (String) message.obj;
            // what 1 marks success, with the JSON body in obj; any other what carries an error
            // text in obj, shown only when non-empty.
            switch (message.what) {
                case 1://成功
                    getInfoSuccess(obj);
                    break;
                default://失败
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void getInfoSuccess(String json) {
            Gson gson = new Gson();
            MemberInfoResult result = gson.fromJson(json, MemberInfoResult.class);
            // infoResult is replaced only on code 200. Until then the fee preview stays empty, and
            // the submit checks and request treat the member as not rank 127.
            if (result.getCode() == 200) {
                infoResult = result;
                if (modulename.equals("结算消费")) {
                    payIntegral.setHint("最多" + memberDes.getKyxiaofei_money() + "可用消费积分");
                    remarks.setText("注:可用消费积分结算消费之后不返还，借用结算消费需要支付" + infoResult.getDatas().getJiexf_fee().toString() + "%手续费，最多" + infoResult.getDatas().getJiexf_max_fee().toString() + "积分");
                    multiple.setText(" " + infoResult.getDatas().getJiexfsuan().toString() + "倍");
                } else {
                    payIntegral.setHint("最多可转" + memberDes.getUserMoney() + "积分");
                    remarks.setText("注:结算支付需要支付" + infoResult.getDatas().getJie_fan().toString() + "%手续费，最多" + infoResult.getDatas().getJie_max_fee().toString() + "积分");
                }
            }
        }
    });
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Same guard against replies after the view is destroyed.
            if (payIntegral == null) {
                return false;
            }
            String obj = (String) message.obj;
            switch (message.what) {
                case 1://成功
                    searchSuccess(obj);
                    break;
                default://失败
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void searchSuccess(String json) {
            Gson gson = new Gson();
            TranserMemberResult result = gson.fromJson(json, TranserMemberResult.class);
            if (result.getCode() == 200) {
                List<TranserMemberResult.DatasBean> list = result.getDatas();
                datas.clear();
                // Keeps only the first four results; the old entries are cleared first, so an
                // empty reply leaves the list empty and the panel unchanged.
                for (int i = 0; i < 4 && i < list.size(); i++) {
                    datas.add(list.get(i));
                }
                if (datas.size() > 0) {
                    searchView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            } else {
                String pro = result.getPrompt();
                if (pro != null && !"".equals(pro)) {
                    Toast.makeText(getActivity(), pro, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    private Handler submitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Same guard against replies after the view is destroyed.
            if (payIntegral == null) {
                return false;
            }
            String obj = (String) message.obj;
            switch (message.what) {
                case 1://成功
                    submitSuccess(obj);

                    break;
                default://失败
                    // On failure the progress dialog opened by submit is closed here, since
                    // submitSuccess is not reached.
                    ViewUtils.dismissProgressDialog(progressDialog);
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void submitSuccess(String json) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(json, BasicHttpResult.class);
            if (result.getCode() == 200) {
                Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                if (modulename.equals("结算消费")) {
                    // Subtracts the submitted amount from the locally held balance: with 500
                    // available and 120 submitted, 380 is stored back as a String in memberDes.
                    int kymoney = Integer.valueOf(memberDes.getKyxiaofei_money());
                    int integral = Integer.valueOf(payIntegral.getText().toString());
                    int difference = kymoney - integral;
                    memberDes.setKyxiaofei_money(difference + "");
                } else {
                    // The other mode lowers member's int userMoney instead.
                    int integralCount = member.getUserMoney();
                    int integral = Integer.valueOf(payIntegral.getText().toString());
                    int difference = integralCount - integral;
                    member.setUserMoney(difference);
                }
                // Refreshes member info and ends the host activity; the dialog is dismissed after
                // finish is requested.
                Utils.updateMemberInfo(getActivity());
                finish();
                ViewUtils.dismissProgressDialog(progressDialog);
            } else {
                ViewUtils.dismissProgressDialog(progressDialog);
                Toast.makeText(getActivity(), result.getPrompt(), Toast.LENGTH_SHORT).show();
            }
        }
    });

    private void finish() {
        // Ends the whole host activity, not just this fragment.
        getActivity().finish();
    }

    private void iniVariable(LayoutInflater inflater) {
        initData();
    }

    private void initData() {

    }

    private void iniListener() {
    }

    private void iniController(View settingLayout) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs while the views are still bound, since unbind below nulls payIntegral; if the field
        // had focus, clearing it runs the focus listener's leave branch once more.
        payIntegral.clearFocus();
        payIntegral.setFocusable(false);
        ButterKnife.unbind(this);
    }
}
