/*
 * Second step of a registration flow. The user fills in five bank-account fields, which are
 * checked for emptiness and sent to the server with the current member's id; on success the screen
 * hands over to the third step. onCreate inflates the layout, ButterKnife fills the view fields,
 * and then click listeners are attached, with the back icon just finishing the activity. The
 * server reply comes back through commitHandler, which routes success payloads to commitSuccess
 * and shows any other message as a toast.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class SettledinTwoStepActivity extends Activity {

    @Bind(R.id.login_back)
    ImageView loginBack;
    @Bind(R.id.input_account_name)
    EditText inputAccountName;
    @Bind(R.id.input_bank_name)
    EditText inputBankName;
    @Bind(R.id.input_branch_back_name)
    EditText inputBranchBackName;
    @Bind(R.id.input_bank_account)
    EditText inputBankAccount;
    @Bind(R.id.input_province_city_district)
    EditText inputProvinceCityDistrict;
    @Bind(R.id.next_step)
    Button nextStep;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settldin_two_step_layout);
        // Must follow setContentView, since binding looks the ids up in the inflated layout; clcik
        // relies on the fields already being set.
        ButterKnife.bind(this);
        clcik();
    }

    private void clcik() {

        loginBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
    }

    /**
     * Builds the form map only after isTwoNotNull passes. Each EditText's text goes under the key
     * the server expects, for example the branch field under bank_code. The member id comes from
     * the member held by the application object, so one must have been stored there before this
     * step.
     */
    private void nextStep() {
        if (isTwoNotNull()) {
            MyApplication myApplication = (MyApplication) getApplication();

            Member m = myApplication.getMember();
            Map<String, String> map = new HashMap<>();
            map.put("op", "registerTwo");
            map.put("act", "index2");
            map.put("client", "app");
            map.put("member_id",m.getMemberId() );
            map.put("bank_account_name", inputAccountName.getText().toString());
            map.put("bank_name", inputBankName.getText().toString());
            map.put("bank_code", inputBranchBackName.getText().toString());
            map.put("bank_account_number", inputBankAccount.getText().toString());
            map.put("bank_address", inputProvinceCityDistrict.getText().toString());

            HttpClient client = HttpClient.getInstance();
            // The request runs through the shared HttpClient; its outcome arrives later as a
            // Message on commitHandler, not as a return value.
            client.postIndexTwo(map, commitHandler);
        }
    }

    /**
     * Created with no Looper argument, so it uses the looper of the thread constructing the
     * activity, which is the main thread; the callbacks can therefore show toasts and start
     * activities directly. A what of 1 means success with the JSON body in obj; any other code
     * carries text that is shown only when non-empty.
     */
    private Handler commitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String msgStr = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    commitSuccess(msgStr);
                    break;
                default: {
                    if (msgStr != null && !"".equals(msgStr)) {
                        Toast.makeText(SettledinTwoStepActivity.this, msgStr, Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing here.
            return false;
        }
    });

    /**
     * Parses the body into BasicHttpResult. Code 200 opens the third step and finishes this one,
     * so Back does not return to the filled form; any other code shows the server's prompt text.
     */
    private void commitSuccess(String msg) {
        Gson gson = new Gson();
        BasicHttpResult resultData = gson.fromJson(msg, BasicHttpResult.class);
        if (resultData.getCode()==200){
            Intent intent = new Intent(SettledinTwoStepActivity.this, SettledinThreeStepActivity.class);
            startActivity(intent);
            finish();
        }else {
            Toast.makeText(this,resultData.getPrompt(),Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Checks the fields in screen order and stops at the first empty one, showing a toast about
     * that field and focusing it. For example, with both bank name and account blank, only the
     * bank name is reported. A field holding only spaces has a length above zero and passes.
     */
    private boolean isTwoNotNull() {
        boolean isNoteNull = false;
        if (inputAccountName.getText().toString().length() == 0) {
            Toast.makeText(this, "银行开户名不能为空！", Toast.LENGTH_SHORT).show();
            inputAccountName.requestFocus();
        } else if (inputBankName.getText().toString().length() == 0) {
            Toast.makeText(this, "银行名称不能为空！", Toast.LENGTH_SHORT).show();
            inputBankName.requestFocus();
        } else if (inputBranchBackName.getText().toString().length() == 0) {
            Toast.makeText(this, "支行名称不能为空！", Toast.LENGTH_SHORT).show();
            inputBranchBackName.requestFocus();
        } else if (inputBankAccount.getText().toString().length() == 0) {
            Toast.makeText(this, "银行账号不能为空！", Toast.LENGTH_SHORT).show();
            inputBankAccount.requestFocus();
        } else if (inputProvinceCityDistrict.getText().toString().length() == 0) {
            Toast.makeText(this, "开户所在区域不能为空！", Toast.LENGTH_SHORT).show();
            inputProvinceCityDistrict.requestFocus();
        } else {
            isNoteNull = true;
        }

        return isNoteNull;
    }
}
