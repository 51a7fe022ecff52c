/*
 * Fetches the user's invitation data with one "getInvite" request and shows the code, the link
 * text and a QR image. The copy button puts the link on the clipboard, and the back icon closes
 * the screen. The response comes back on requestHandler. A code of 200 fills the views, and any
 * other code shows the server's prompt both as a toast and in a dialog whose button closes the
 * activity. ButterKnife.bind must run before loadDatas and the click setup, because the result and
 * the listeners use the bound views.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.bean.http.result.InvitationCodeResult;
import com.drarotor.util.HttpClient;
import com.drarotor.view.CustomMessageDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的邀请码
 */
public class MyInvitationCodeActivity extends Activity {
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.my_invitaion_code)
    TextView myInvitaionCode;
    @Bind(R.id.my_invitaion_link)
    TextView myInvitaionLink;
    @Bind(R.id.my_qrcode_img)
    ImageView myQrcodeImg;
    @Bind(R.id.bt_copy)
    TextView btCopy;
    @Bind(R.id.bt_top_back)
    ImageView btBack;

    /**
     * A what value of 1 carries the response body for parsing. Any other value carries an error
     * text in obj, which is shown as a toast only when it is not empty.
     */
    private Handler requestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String datas = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    handlerSuucess(datas);
                    break;
                default:
                    if (datas != null && !"".equals(datas)) {
                        Toast.makeText(MyInvitationCodeActivity.this, datas, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinvitation_code);
        ButterKnife.bind(this);
        topTv.setText("我的邀请码");
        loadDatas();
        onClick();
        onClicks();
    }
    private void onClick() {
        btCopy.setClickable(true);
        // Copies whatever the link view shows at that moment. Before the response arrives, that is
        // only the text from the layout.
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(myInvitaionLink.getText());
                Toast.makeText(MyInvitationCodeActivity.this, "复制成功", Toast.LENGTH_LONG).show();
            }
        });
    }
    private void loadDatas() {
        HttpClient http = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "getInvite");
        http.post(params, requestHandler);
    }

    /**
     * Parses the body into InvitationCodeResult. Only a code of 200 fills in the code, the link
     * and the QR image, which is loaded from its URL by ImageLoader.
     */
    private void handlerSuucess(String datas) {
        Gson gson = new Gson();
        InvitationCodeResult codeResult = gson.fromJson(datas, InvitationCodeResult.class);
        if (200 == codeResult.getCode()) {
            myInvitaionCode.setText(codeResult.getInv_code());
            myInvitaionLink.setText(codeResult.getInv_url());
            ImageLoader.getInstance().displayImage(codeResult.getInv_image(), myQrcodeImg);
        } else {
            String dialogTittle = codeResult.getPrompt();
            // The dialog is shown only while the activity is not finishing, because a dialog needs
            // a live activity window.
            if (!isFinishing()) {
                dialog1(dialogTittle);
            }
            // This toast shows the same prompt as the dialog, and it also appears when the dialog
            // was skipped.
            Toast.makeText(this, codeResult.getPrompt(), Toast.LENGTH_SHORT).show();
        }
    }
    private void onClicks() {
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The only button finishes the activity and then dismisses the dialog, so a failed lookup
     * always leaves this screen once the user confirms.
     */
    private void dialog1(String dialogTittle) {
        CustomMessageDialog.Builder builder = new CustomMessageDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(dialogTittle);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
