/*
 * Collects a payment password and an amount, and enables the submit button only once both fields
 * hold acceptable text. Submitting posts them as an accountRaply request while a progress dialog
 * is shown, and the handler dismisses that dialog on any reply. The handler then shows the
 * server's prompt; on a 200 code it also refreshes the stored member information and closes the
 * hosting activity.
 */
package com.drarotor.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ExtractIntegralFragment extends Fragment {

    @Bind(R.id.et_ps3)
    EditText etPs3;
    /**
     * Passed to ViewUtils.showProgressDialog, which returns the dialog stored here; the handler
     * later dismisses that same dialog.
     */
    ProgressDialog progressDialog;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.et_ps2)
    EditText etPs2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingLayout = inflater.inflate(R.layout.fragment_extract_integral, container, false);
        ButterKnife.bind(this, settingLayout);
        initEditText();
        return settingLayout;
    }

    private void initEditText() {
        // The button starts disabled, and only the two watchers below can enable it.
        btSubmit.setEnabled(false);
        etPs3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in the password field enables submit only when that field is non-empty
                // and the amount parses as a number above zero. For example, an amount of 50
                // enables it, while 0, -3 or abc keep it disabled.
                String s1=s.toString();
                if ("".equals(s1)){
                    btSubmit.setEnabled(false);
                }else {
                    String integar=etPs2.getText().toString();
                    if (integar==null||"".equals(integar)){
                        btSubmit.setEnabled(false);
                    }else {
                        double o;
                        try {
                            o=Double.parseDouble(integar);
                        }catch (NumberFormatException e){
                            btSubmit.setEnabled(false);
                            return;
                        }
                        Log.d("lin",String.valueOf(o));
                        if (o>0){
                            btSubmit.setEnabled(true);
                        }else {
                            btSubmit.setEnabled(false);
                        }
                    }
                }

            }
        });
        etPs2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Editing the amount requires only that both fields hold text; the amount is
                    // not parsed on this path.
                    String s1=s.toString();
                    if ("".equals(s1)){
                        btSubmit.setEnabled(false);
                    }else {
                        String integar=etPs3.getText().toString();
                        if (integar==null||"".equals(integar)){
                            btSubmit.setEnabled(false);
                        }else {

                            btSubmit.setEnabled(true);

                        }
                    }

                }
            });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    /**
     * Called by the generated binder on each tap of bt_submit that the debouncing listener lets
     * through.
     */
    @OnClick(R.id.bt_submit)
    public void onClick() {
        submit();
    }

    /**
     * The dialog is shown before the request is posted, and the request sends both field texts
     * exactly as typed.
     */
    private void submit() {
        progressDialog = ViewUtils.showProgressDialog(getActivity(), progressDialog);
        HttpClient client=HttpClient.getInstance();
        Map<String,String> map=new HashMap<>();
        map.put("op","accountRaply");
        map.put("pay_password",etPs3.getText().toString());
        map.put("amount",etPs2.getText().toString());
        client.post(map,handler);
    }
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj= (String) msg.obj;
            // The dialog is dismissed before the what check, so a failed request does not leave it
            // on screen.
            ViewUtils.dismissProgressDialog(progressDialog);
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
            BasicHttpResult result=gson.fromJson(obj, BasicHttpResult.class);
            // The prompt is shown whatever the code. Only a 200 code refreshes member info through
            // Utils and then finishes the activity, closing this screen.
            Toast.makeText(getActivity(), result.getPrompt(), Toast.LENGTH_SHORT).show();
            if (200==result.getCode()){
                Utils.updateMemberInfo(getActivity());
                getActivity().finish();
            }
        }
    });
}
