/*
 * Lets the member held by MyApplication send points to another member. The recipient comes either
 * from intent extras or from a search: searchClick posts the keywords, searchHandler fills datas
 * with up to four matches, and a tap on a match sets the recipient name, transerId and rank_user.
 * The submit listener from onSubmit validates the form with isNotNull. submitZz then posts the
 * transfer, disables the button and remembers the amount. submitHandler either deducts that amount
 * from the cached member and closes the screen, or re-enables the button and shows the server's
 * message.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.R;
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

public class TransferIntegralActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.et_searchView)
    EditText etSearchView;
    @Bind(R.id.bt_search)
    Button btSearch;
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
    private Member member;
    private MemberDes memberDes;
    /**
     * Search matches shown by adapter; searchSuccess refills this same list and
     * onItemClickListener reads it by position.
     */
    private List<TranserMemberResult.DatasBean> datas = new ArrayList<>();
    private SearchItemAdapter adapter;
    /**
     * Id of the chosen recipient, sent as transer; it stays null until set by the intent extras or
     * by picking a search match.
     */
    private String transerId;
    private String meId;
    /**
     * Recipient rank as text; dialog1 compares it with "127" to pick the confirmation wording.
     */
    private String rank_user;
    /**
     * Amount given to the last submitZz call, read by submitSuccess to work out the new balance.
     */
    private int submittedAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_integral);
        ButterKnife.bind(this);
        topTv.setText(R.string.integral_transfer);
        MyApplication application = (MyApplication) getApplication();

            // The extras are used only when all three are present; otherwise the recipient stays
            // empty until chosen from a search.
            if (getIntent().getStringExtra("member_id") != null && getIntent().getStringExtra("member_name") != null && getIntent().getStringExtra("rank_user") != null) {
                transerId = getIntent().getStringExtra("member_id");
                recipient.setText(getIntent().getStringExtra("member_name"));
                rank_user = getIntent().getStringExtra("rank_user");
            }

        Log.d("123456","");
        member = application.getMember();
        memberDes = application.getMemberDes();
        String string = getString(R.string.transfer_integral_hint_1_d);
        // The hint is filled with the balance from memberDes, and isNotNull checks the entered
        // amount against that same value.
        integralNum.setHint(String.format(string,memberDes.getUserMoney()));
        recyclerView.setLayoutManager(new SyLinearLayoutManager(this));
        adapter = new SearchItemAdapter(this,datas);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        // This runs after ButterKnife.bind, so the listener it installs replaces the one bound for
        // the submit id.
        onSubmit();
    }

    /**
     * position indexes datas, which holds what the adapter last showed. Choosing a match
     * overwrites any recipient taken from the intent and hides the result panel.
     */
    private IOnItemClickListener onItemClickListener = new IOnItemClickListener() {
        @Override
        public void onClick(int position) {
            TranserMemberResult.DatasBean datasBean = datas.get(position);
            recipient.setText(datasBean.getMember_name());
            transerId = datasBean.getMember_id();
            rank_user = datasBean.getRank_user();
            searchView.setVisibility(View.GONE);
        }

        @Override
        public void onLongClick(int position) {

        }
    };

    /**
     * Sends the transfer with the given value as user_money and the typed password. The amount is
     * kept in submittedAmount and the button is disabled before posting, so it cannot start a
     * second request until a reply arrives. submitHandler re-enables it on any failure.
     */
    private void submitZz(final int handling_charge) {
        HttpClient httpClient = HttpClient.getInstance();
        final Map<String,String> params = new HashMap<>();
        params.put("op","transMember");
        params.put("user_money",handling_charge+"");
        Log.d("zzztranser","");
        params.put("transer",transerId);
        params.put("pay_password",payPassword.getText().toString());
        submittedAmount = handling_charge;
        btSubmit.setEnabled(false);
        httpClient.post(params, submitHandler);
    }

    private void onSubmit() {
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isNotNull()){
                    int num = Integer.valueOf(integralNum.getText().toString());
                    double zz = Double.valueOf(memberDes.getZzfxrate());
                    // handling_charge is the rate read as a percentage of num, rounded to the
                    // nearest point: rate "2" and 200 points give round(4.0) = 4. The request
                    // itself is sent with num.
                    int handling_charge = (int) Math.round((double) zz / 100 * num);
                    submitZz(num);
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which is toasted and given focus. They
     * require a recipient, an entered amount, an amount other than "0", at least 10, no more than
     * the memberDes balance, and a password. Example with a balance of 500: 5 fails the minimum,
     * 600 fails the maximum, and 200 goes on to the password check.
     */
    private boolean isNotNull() {
        boolean flag = false;

        if(recipient.getText().toString().length()==0){
            Toast.makeText(this, "转账人不能为空！", Toast.LENGTH_SHORT).show();
            recipient.requestFocus();
        }  else if(integralNum.getText().toString().length()==0){
            Toast.makeText(this, "转账积分不能为空！", Toast.LENGTH_SHORT).show();
            integralNum.requestFocus();
        } else if(integralNum.getText().toString().equals("0")){
            Toast.makeText(this, "转账积分不能为0！", Toast.LENGTH_SHORT).show();
            integralNum.requestFocus();
        } else if (new BigInteger(integralNum.getText().toString()).compareTo(BigInteger.TEN)<0){
            Toast.makeText(this, "转账积分不能小于10积分!", Toast.LENGTH_SHORT).show();
            integralNum.requestFocus();
        } else if(new BigInteger(integralNum.getText().toString()).compareTo(BigInteger.valueOf(memberDes.getUserMoney()))>0){
            Toast.makeText(this, "转账积分不能大于可用积分！", Toast.LENGTH_SHORT).show();
            integralNum.requestFocus();
        } else if(payPassword.getText().toString().length()==0){
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
            payPassword.requestFocus();
        } else{
            flag = true;
        }
        return  flag;
    }

    /**
     * Builds a confirmation whose text is formatted with count minus handling_charge, the
     * recipient name, handling_charge and count, in that order. Rank "127" selects one template
     * and any other rank the other. Example: count 200 and charge 4 give 196, the name, 4 and 200.
     * Confirming sends count, not the net amount.
     */
    private void dialog1(final int count, final int handling_charge) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        String string;
        if(rank_user.equals("127")){
            string = getString(R.string.hint_transfer_1_s_2_s);
        } else {
            string = getString(R.string.hint_transfer_1_s_2_s_3_s_4_s);
        }
        String name = recipient.getText().toString();
        builder.setMessage(String.format(string, count - handling_charge, name, handling_charge, count));
        builder.setPositiveButton("确定转账", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitZz(count);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消转账", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    /**
     * Only the back and search ids act here; the submit id falls to the default branch.
     */
    @OnClick({R.id.bt_top_back, R.id.bt_search, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_top_back:
                finish();
                break;
            case R.id.bt_search:
                searchClick();
                break;
            default:
                break;
        }
    }

    /**
     * what 1 carries the JSON reply; any other value carries message text, toasted when non-empty.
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
                    if(result!=null&&!"".equals(result)){
                        Toast.makeText(TransferIntegralActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        // datas is cleared before the code is checked. With code 200, 7 matches copy the first 4
        // and 2 matches copy both. The panel is shown and the adapter notified only when at least
        // one match was copied.
        private void searchSuccess(String string) {
            Gson gson = new Gson();
            TranserMemberResult result = gson.fromJson(string,TranserMemberResult.class);
            datas.clear();
            if(result.getCode()==200){
                List<TranserMemberResult.DatasBean> datasBeens = result.getDatas();
                // show at most the first four matches
                for (int i = 0; i < 4; i++) {
                    if(i<datasBeens.size()){
                        datas.add(datasBeens.get(i));
                    }
                }
                if(datas.size()>0){
                    searchView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }else{
                String prompt = result.getPrompt();
                if(prompt!=null&&!"".equals(prompt)){
                    Toast.makeText(TransferIntegralActivity.this, prompt, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    /**
     * what 1 carries the JSON reply; any other value means the request failed, so the button is
     * re-enabled before the message is shown.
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
                    if(result!=null&&!"".equals(result)){
                        Toast.makeText(TransferIntegralActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        // On code 200 the new balance is saved on member, member is stored back in MyApplication,
        // Utils.updateMemberInfo is called and the screen closes. Any other code re-enables the
        // button and toasts the server's prompt.
        private void submitSuccess(String string) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(string,BasicHttpResult.class);
            if(result.getCode()==200){
                Toast.makeText(TransferIntegralActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                int integralCount = member.getUserMoney();
                // The amount is the value that was submitted.
                // Example: balance 500, amount 200 gives a new balance of 300.
                int integral = submittedAmount;
                int all = integralCount-integral;
                member.setUserMoney(all);
                MyApplication application = (MyApplication) getApplication();
                application.setMember(member);
                Utils.updateMemberInfo(TransferIntegralActivity.this);
                finish();
            }else {
                btSubmit.setEnabled(true);
                String prompt = result.getPrompt();
                if(prompt!=null&&!"".equals(prompt)){
                    Toast.makeText(TransferIntegralActivity.this, prompt, Toast.LENGTH_SHORT).show();
                }
            }
        }
    });

    /**
     * The panel is hidden again right after the request is handed to HttpClient; searchSuccess
     * shows it once matches arrive through searchHandler.
     */
    private void searchClick() {
        searchView.setVisibility(View.VISIBLE);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String,String> params = new HashMap<>();
        params.put("op","zzSearchMember");
        params.put("keywords",etSearchView.getText().toString());
        httpClient.post(params,searchHandler);
        searchView.setVisibility(View.GONE);
    }

}
