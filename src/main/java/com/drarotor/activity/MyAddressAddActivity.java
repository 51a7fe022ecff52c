/*
 * Collects a new delivery address and submits it. The region text comes from a
 * ChangeAddressDialog, whose list is taken from the static ChangeAddressDialog.DATAS when it is
 * filled, or else fetched with op downFleaArea and delivered to addressHandler. Saving posts the
 * typed fields with op addr_upd and keys add; handler parses the reply and, on code 200, returns
 * the new address id and some field texts to the caller before finishing. Both handlers treat what
 * == 1 as success with a JSON string in obj, share one progress dialog, and do nothing once
 * destroyed is set in onDestroy.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.R;
import com.drarotor.bean.http.result.AddressResiltBean;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.MyaddressRusult;
import com.drarotor.pickaddress.ChangeAddressDialog;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class MyAddressAddActivity extends Activity {


    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.headba_left_load)
    ProgressBar headbaLeftLoad;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.et_address_name)
    EditText etAddressName;
    @Bind(R.id.et_address_phone)
    EditText etAddressPhone;
    @Bind(R.id.et_address)
    TextView etAddress;
    @Bind(R.id.et_address_postcode)
    EditText etAddressPostcode;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.et_address_des)
    EditText etAddressDes;
    @Bind(R.id.topTv)
    TextView topTv;
    /**
     * Shared by save and getAddress; it is created lazily by showProgressDialog or replaced by the
     * instance that ViewUtils.showProgressDialog returns.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onDestroy so that responses arriving later are consumed without touching views.
     */
    private boolean destroyed;

    MyaddressRusult.AddressReuslt adr;
    private int addressId;
    private String addressStr = "";
    /**
     * Called by the region dialog with the chosen id and text; the text placed in etAddress is
     * what save later sends as area_info.
     */
    private ChangeAddressDialog.OnAddressCListener addressCListener = new ChangeAddressDialog.OnAddressCListener() {

        @Override
        public void onClick( int id,String city) {
            etAddress.setText(city);
            addressId = id;
            addressStr = city;
        }
    };


    private Handler addressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning true marks the message handled and skips the toast and dialog calls once
            // the activity is gone.
            if (destroyed) return true;
            String strMessage = (String) msg.obj;
            switch (msg.what) {
                case 1:

                    handlerSuccess((String)msg.obj);
                    break;
                default:
                    // Non-success replies carry their message text in obj; null or empty text
                    // gives no toast.
                    if (strMessage != null && !"".equals(strMessage))
                        Toast.makeText(MyAddressAddActivity.this,
                                strMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs after either branch, so the spinner from getAddress closes whether the fetch
            // succeeded or not.
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }


        // Parses the region-list reply and opens the picker with its datas; the listener routes
        // the user's choice back into etAddress.
        private void handlerSuccess(String dataString) {
            Gson gson = new Gson();
            AddressResiltBean bean = gson.fromJson(dataString,AddressResiltBean.class);
            ChangeAddressDialog mChangeAddressDialog = new ChangeAddressDialog(MyAddressAddActivity.this, bean.getDatas());
            mChangeAddressDialog.show();
            mChangeAddressDialog.setAddresskListener(addressCListener);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // Must come before loadData, which writes into topTv and button.
        ButterKnife.bind(this);
        loadData();
    }

    private void loadData() {
        topTv.setText(getResources().getString(R.string.my_address));
       button.setText(getResources().getString(R.string.save));
    }




    @OnClick({R.id.select_address, R.id.bt_top_back,R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_address:
                changeAddress();
                break;
            case R.id.bt_top_back:
             finish();
                break;
            case R.id.button:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Reuses the region list cached in the static DATAS when it has entries; a null or empty list
     * means a network fetch first, and the picker then opens from addressHandler instead of here.
     */
    public void changeAddress() {
//没有获取成功
        if (ChangeAddressDialog.DATAS == null || ChangeAddressDialog.DATAS.size() <= 0) {
            getAddress();
        } else {
            ChangeAddressDialog mChangeAddressDialog = new ChangeAddressDialog(this, ChangeAddressDialog.DATAS);
            mChangeAddressDialog.show();
            mChangeAddressDialog.setAddresskListener(addressCListener);
        }
    }

    public void save(){
        // Shown before the request so that the handler's dismiss has a dialog to close.
        showProgressDialog();
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op","addr_upd");
        map.put("keys","add");
        // Values are the raw input texts as typed; a blank field is sent as an empty string.
        map.put("true_name",etAddressName.getText().toString());
        map.put("tel_phone",etAddressPhone.getText().toString());
        map.put("area_info",etAddress.getText().toString());
        map.put("address",etAddressDes.getText().toString());
        map.put("postcode",etAddressPostcode.getText().toString());
        client.post(map,handler);
    }
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (destroyed) return true;
            String strMessage = (String) msg.obj;
            // Dismissed before branching, relying on save having created the dialog through
            // showProgressDialog.
            progressDialog.dismiss();
            switch (msg.what) {
                case 1:
                    handSucceed(msg);
                    break;
                default:
                    if (strMessage != null && !"".equals(strMessage))
                        Toast.makeText(MyAddressAddActivity.this,
                                strMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }

        private void handSucceed(Message msg) {

            Gson gson = new Gson();
            // Gson fills Result by field name, so the JSON needs a datas object holding
            // address_id.
            Result result = gson.fromJson((String)msg.obj,Result.class);
            if (200 == result.getCode()){
                    int addressId =  result.getDatas().getAddress_id();
                    Intent intent = new Intent();
                    // The id travels as a string, so 42 becomes "42"; name, address and phone are
                    // the current input texts.
                    intent.putExtra("addressId",""+addressId);
                    intent.putExtra("name",etAddressName.getText().toString());
                    intent.putExtra("address",etAddress.getText().toString());
                    intent.putExtra("phone",etAddressPhone.getText().toString());
                    // Result code 1 tells the caller a new address was saved, with the extras
                    // above.
                    setResult(1,intent);
                    finish();
                }else {
                Toast.makeText(MyAddressAddActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
                }

        }




        // Reply shape for a save: the base result plus datas.address_id, the server's id for the
        // new address.
        class Result extends BasicHttpResult{

            private DatasBean datas;

            public DatasBean getDatas() {
                return datas;
            }

            public void setDatas(DatasBean datas) {
                this.datas = datas;
            }

            class DatasBean {

                private int address_id;

                public int getAddress_id() {
                    return address_id;
                }

                public void setAddress_id(int address_id) {
                    this.address_id = address_id;
                }
            }
        }

    });

    private void showProgressDialog() {
        // Creates the spinner once and reuses it for later saves.
        if(progressDialog==null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.show();

    }

    public void getAddress(){
        // The helper's returned dialog replaces the field, so addressHandler dismisses the same
        // instance.
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op","downFleaArea");
        client.post(map,addressHandler);
    }
    @Override
    protected void onDestroy() {
        // The flag is set as well as clearing the queues, because a response posted after
        // removeCallbacksAndMessages would still be delivered; both handlers check it first.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        addressHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(0);
    }

    @OnClick(R.id.select_address)
    public void onClick() {
    }
}
