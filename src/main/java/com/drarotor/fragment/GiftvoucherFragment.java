/*
 * Lets the signed-in member send points to another member. The recipient comes from constructor
 * arguments or from a keyword search whose results fill a short list; tapping a row replaces the
 * recipient. Pressing submit validates the form and then either posts at once or first asks for
 * confirmation in a dialog showing amount, fee and net. Replies come back through two Handlers. A
 * 200 reply deducts the amount from the application's member and closes the activity, and any
 * other reply re-enables submit and shows the server text.
 */
package com.drarotor.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.R;
import com.drarotor.adapter.SearchItemAdapter;
import com.drarotor.bean.Member;
import com.drarotor.bean.MemberDes;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.TranserMemberResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.view.MessageDialog;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class GiftvoucherFragment extends Fragment {

    /**
     * Set by the generated binder in onCreateView and nulled by its unbind, so none of these views
     * can be used before binding.
     */
    @Bind(R.id.et_searchView)
    EditText etSearchView;
    @Bind(R.id.top)
    LinearLayout top;
    @Bind(R.id.recipient)
    TextView recipient;
    @Bind(R.id.integral_num)
    EditText integralNum;
    @Bind(R.id.pay_password)
    EditText payPassword;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.search_view)
    LinearLayout searchView;

    /**
     * memberDes supplies the available balance, the sender's rank and the transfer rate, and
     * member is the object whose balance is reduced after a successful transfer; both are read
     * from the application in onCreateView.
     */
    private MemberDes memberDes;
    private Member member;
    /**
     * memberId is posted as "transer" and rank_user picks the dialog text; both start from the
     * arguments and are overwritten when a search row is picked.
     */
    private String memberId;
    private String memberName, rank_user;
    /**
     * Set in submitZz so the success handler subtracts the amount actually posted, whatever the
     * field holds when the reply arrives.
     */
    private int submittedAmount;
    /**
     * The adapter renders this same list object and searchSuccess refills it in place, so it must
     * never be reassigned.
     */
    private List<TranserMemberResult.DatasBean> datas = new ArrayList<TranserMemberResult.DatasBean>();

    private SearchItemAdapter adapter;

    /**
     * Copies the recipient into the arguments bundle as well, so onCreate restores the same values
     * when the system rebuilds the fragment with the empty constructor.
     */
    public GiftvoucherFragment(String memberId, String memberName, String arnkUser) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.rank_user=arnkUser;
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        args.putString("memberName", memberName);
        args.putString("rank_user", arnkUser);
        setArguments(args);
    }

    /** Used by the system when it re-creates the fragment; the recipient comes back from the arguments. */
    public GiftvoucherFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields with the bundle values; with no arguments the fields keep whatever
        // the constructor set.
        if (getArguments() != null) {
            memberId = getArguments().getString("memberId");
            memberName = getArguments().getString("memberName");
            rank_user = getArguments().getString("rank_user");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.gift_voucher_fragment, container, false);
        ButterKnife.bind(this, settingLayout);
        // The label is prefilled only when both name and id are known; an empty label later fails
        // validation.
        if (memberName != null && memberId != null) {
            recipient.setText(memberName);
        }

        // memberDes is dereferenced immediately, so the application must already hold it; its
        // balance fills the hint, e.g. 500 appears in the hint text.
        MyApplication myApplication = (MyApplication) getActivity().getApplication();
        member=myApplication.getMember();
        memberDes = myApplication.getMemberDes();
        String format=getString(R.string.transfer_integral_hint_1_d);
        integralNum.setHint(String.format(format,memberDes.getUserMoney()));

        recyclerView.setLayoutManager(new SyLinearLayoutManager(getActivity()));
        //适配器adapter是数据和展示之间的桥梁
        adapter = new SearchItemAdapter(getActivity(), datas);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        //提交赠送者的数据
        onSubmit();
        return settingLayout;
    }

    public void reloadDatas() {


    }

    //提交积分转账数据到服务器端
    private void submitZz(int user_money) {
        // Posts amount, recipient id and pay password as form parameters.
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "voucherMember");
        params.put("user_money", user_money + "");
        params.put("transer", memberId);
        params.put("pay_password", payPassword.getText().toString());
        submittedAmount = user_money;
        // The button stays disabled until submitHandler re-enables it on failure, which prevents a
        // second post while one is pending.
        btSubmit.setEnabled(false);
        httpClient.post(params, submitHandler);
    }

    /*
     * 提交积分数据检查
     */
    private void onSubmit() {
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotNull()) {
                    final int user_money;
                    // isNotNull has already required at least 10 and no more than the balance.
                    user_money = Integer.valueOf(integralNum.getText().toString());
                    // This tests the sender's rank from memberDes; rank 127 posts without the
                    // dialog, while the dialog's own format choice uses rank_user, the recipient's
                    // rank.
                    if (127 == memberDes.getRank_user()) {
                        submitZz(user_money);
                    } else {
                        // The charge is the transfer rate's share of the amount, as on the transfer
                        // screen. For 100 at rate "2.5" the message gets 97, the name, 3 and 100.
                        dialog1(user_money, (int) Math.round(Double.valueOf(memberDes.getZzfxrate()) / 100 * user_money));
                    }
                }
            }
        });
    }

    //检查数据
    private boolean isNotNull() {
        // Checks run in order and stop at the first failure, which shows a toast and focuses that
        // field; input "5" passes the empty and zero checks and stops at the under-10 check.
        if (recipient.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "转账人不能为空！", Toast.LENGTH_SHORT).show();
            recipient.requestFocus();
            return false;
        } else if (integralNum.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "转账积分不能为空！", Toast.LENGTH_SHORT).show();
            integralNum.requestFocus();
            return false;
        } else if ((integralNum.getText().toString()).equals("0")) {
            Toast.makeText(getActivity(), "转账积分不能为0！", Toast.LENGTH_SHORT).show();
            integralNum.requestFocus();
            return false;
        } else if (new BigInteger(integralNum.getText().toString()).compareTo(BigInteger.TEN) < 0) {
            Toast.makeText(getActivity(), "转账积分不能小于10积分!", Toast.LENGTH_SHORT).show();
            integralNum.requestFocus();
            return false;
        } else if (new BigInteger(integralNum.getText().toString()).compareTo(BigInteger.valueOf(memberDes.getUserMoney())) > 0) {
            Toast.makeText(getActivity(), "转账积分不能大于可用积分！", Toast.LENGTH_SHORT).show();
            integralNum.requestFocus();
            return false;
        } else if (payPassword.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "密码不能为空！", Toast.LENGTH_SHORT).show();
            payPassword.requestFocus();
            return false;
        }
        return true;
    }

    /*
     * 积分转增积分提示信息
     */
    private void dialog1(final int user_money, final int handling_charge) {
        // Both message formats receive the same four arguments (net, recipient name, fee, amount),
        // and String.format ignores any a format does not reference.
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        String title=getString(R.string.reminder);
        builder.setTitle(title);
        String messageFormat;
        // rank_user is the recipient's rank, from the arguments or from the last picked search
        // row.
        if(rank_user.equals("127")){
            messageFormat=getString(R.string.hint_integralfer_1_s_2_s);
        }else{
            messageFormat=getString(R.string.hint_integralfer_1_s_2_s_3_s_4_s);
        }
        String userName=recipient.getText().toString();
        builder.setMessage(String.format(messageFormat,user_money - handling_charge,userName, handling_charge, user_money));
        String ok=getString(R.string.label_ok);
        builder.setPositiveButton(ok,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only confirming sends the transfer. Both buttons dismiss the dialog.
                        submitZz(user_money);
                        dialog.dismiss();
                    }
                });
        String cancel=getString(R.string.label_cancel);
        // Cancel only dismisses: nothing is posted and the submit button stays enabled.
        builder.setNegativeButton(cancel,
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Picking a row replaces label, memberId and rank_user together, so the post and the dialog
     * refer to the same member, then the result list is hidden.
     */
    private IOnItemClickListener onItemClickListener = new IOnItemClickListener() {
        @Override
        public void onClick(int position) {
            TranserMemberResult.DatasBean datasBean = datas.get(position);
            recipient.setText(datasBean.getMember_name());
            memberId = datasBean.getMember_id();
            rank_user=datasBean.getRank_user();
            searchView.setVisibility(View.GONE);
        }

        @Override
        public void onLongClick(int position) {

        }
    };

    /**
     * Both ids are listed, but only bt_search is handled; submit presses reach the listener
     * installed by onSubmit instead.
     */
    @OnClick({R.id.bt_submit, R.id.bt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                searchClick();
                break;
        }
    }


    //根据关键字搜索用户
    private void searchClick() {
        // The reply arrives later through searchHandler, which makes the list visible again only
        // when rows come back.
        searchView.setVisibility(View.VISIBLE);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "zzSearchMember");
        params.put("keywords", etSearchView.getText().toString());
        httpClient.post(params, searchHandler);
        searchView.setVisibility(View.GONE);
    }

    /**
     * A what of 1 carries the response body; any other what carries text shown as a toast when
     * non-empty.
     */
    private Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String result = (String) message.obj;
            switch (message.what) {
                case 1:
                    searchSuccess(result);
                    break;
                default:
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void searchSuccess(String string) {
            Gson gson = new Gson();
            TranserMemberResult httpResult = gson.fromJson(string, TranserMemberResult.class);
            // Cleared before the code is checked, so a failed search also removes the previous
            // rows from the shared list.
            datas.clear();
            if (httpResult.getCode() == 200) {
                List<TranserMemberResult.DatasBean> httpResultDatas = httpResult
                        .getDatas();
                // At most the first four rows are kept; six matches keep rows 0 to 3.
                for (int i = 0; (i < 4) && i < httpResultDatas.size(); i++) {
                    datas.add(httpResultDatas.get(i));
                }
                // With zero matches the list stays hidden and no message is shown.
                if (datas.size() > 0) {
                    searchView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            } else {
                String prompt = httpResult.getPrompt();
                if (prompt != null && !"".equals(prompt)) {
                    Toast.makeText(getActivity(), prompt, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    /**
     * Failure paths re-enable submit for a retry; on success it stays disabled because the
     * activity finishes.
     */
    private Handler submitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            String result = (String) message.obj;
            switch (message.what) {
                case 1:
                    submitSuccess(result);
                    break;
                default:
                    btSubmit.setEnabled(true);
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void submitSuccess(String string) {
            Gson gson = new Gson();
            BasicHttpResult httpResult = gson.fromJson(string, BasicHttpResult.class);
            if (httpResult.getCode() == 200) {
                Toast.makeText(getActivity(), httpResult.getPrompt(), Toast.LENGTH_SHORT).show();
                // The amount is the value that was submitted. For a balance of 500 and 100 sent,
                // the stored balance becomes 400 before the activity closes.
                int integralCount=member.getUserMoney();
                int  integral=submittedAmount;
                int balance=integralCount-integral;
                member.setUserMoney(balance);
                // The reduced member is written back to the application before the member info is
                // refreshed and the hosting activity is closed.
                MyApplication myApplication= (MyApplication) getActivity().getApplication();
                myApplication.setMember(member);
                Utils.updateMemberInfo(getActivity());
                getActivity().finish();
            } else {
                btSubmit.setEnabled(true);
                String prompt = httpResult.getPrompt();
                if (prompt != null && !"".equals(prompt)) {
                    Toast.makeText(getActivity(), prompt, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

}
