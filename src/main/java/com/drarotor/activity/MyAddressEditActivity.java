/*
 * Edits a saved address. onCreate decodes the JSON in the data extra into adr, and loadData copies
 * its fields into the inputs. The region picker works as on the add screen, through the static
 * DATAS cache or a downFleaArea fetch handled by addressHandler. save posts op addr_upd with keys
 * update and adr's address_id, and handler closes the screen on code 200 or shows the server
 * prompt otherwise.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

public class MyAddressEditActivity extends Activity {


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
    private ProgressDialog progressDialog;
    /**
     * Checked first by both handlers; onDestroy sets it without clearing queued messages, so this
     * flag alone keeps late replies away from the views.
     */
    private boolean destroyed;


    /**
     * Address being edited, or null when the data extra is absent; save reads its id.
     */
    MyaddressRusult.AddressReuslt adr;
    private int addressId;
    private String addressStr = "";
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
            // Returning true consumes the reply without any UI work once the screen is destroyed.
            if (destroyed) return true;
            String strMessage = (String) msg.obj;
            switch (msg.what) {
                case 1:

                    handlerSuccess((String)msg.obj);
                    break;
                default:
                    if (strMessage != null && !"".equals(strMessage))
                        Toast.makeText(MyAddressEditActivity.this,
                                strMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Closes the fetch spinner after either success or failure.
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }


        // Builds the picker from the reply's datas; the listener writes the chosen region into
        // etAddress.
        private void handlerSuccess(String dataString) {
            Gson gson = new Gson();
            AddressResiltBean bean = gson.fromJson(dataString,AddressResiltBean.class);
            ChangeAddressDialog mChangeAddressDialog = new ChangeAddressDialog(MyAddressEditActivity.this, bean.getDatas());
            mChangeAddressDialog.show();
            mChangeAddressDialog.setAddresskListener(addressCListener);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Gson gson = new Gson();
       // Without the extra, adr stays null and the form starts empty.
       String str = intent.getStringExtra("data");
        if (str!=null){
            adr =  gson.fromJson(str,MyaddressRusult.AddressReuslt.class);
        }
        loadData();
    }

    private void loadData() {
        topTv.setText(getResources().getString(R.string.my_address));
       button.setText(getResources().getString(R.string.save));
        // Fills the inputs from adr, so save resends unchanged fields as they were.
        if (adr!=null){
            etAddress.setText(adr.getArea_info());
            etAddressName.setText(adr.getTrue_name());
            etAddressPhone.setText(adr.getTel_phone());
            etAddressPostcode.setText(adr.getPostcode());
            etAddressDes.setText(adr.getAddress());
        }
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
    public void getAddress(){
        // Stores the returned dialog so that addressHandler dismisses the same one.
        progressDialog = ViewUtils.showProgressDialog(this, progressDialog);
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op","downFleaArea");
        client.post(map,addressHandler);
    }
    /**
     * With cached regions the picker opens at once; otherwise it opens when the fetch reply
     * reaches addressHandler.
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
        showProgressDialog();
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op","addr_upd");
        map.put("keys","update");
        // adr must be set here, which happens only when the screen was opened with the data extra.
        map.put("address_id",adr.getAddress_id());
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
            // save always shows the dialog before posting, so it exists by the time a reply
            // arrives.
            progressDialog.dismiss();
            switch (msg.what) {
                case 1:
                    handSucceed(msg);
                    break;
                default:
                    if (strMessage != null && !"".equals(strMessage))
                        Toast.makeText(MyAddressEditActivity.this,
                                strMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }

        private void handSucceed(Message msg) {
          Gson gson = new Gson();
           // Only the base result is read: success is code 200, and prompt carries the server text
           // in either case.
           BasicHttpResult result = gson.fromJson((String)msg.obj,BasicHttpResult.class);
            if (200 == result.getCode()){
                Log.d("lin",result.getPrompt());
                // Closes without calling setResult, so the caller receives no data from an update.
                finish();
            }else {
                Toast.makeText(MyAddressEditActivity.this, result.getPrompt(), Toast.LENGTH_SHORT).show();
            }

        }


    });

    private void showProgressDialog() {
        // Created once and reused by later saves.
        if(progressDialog==null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.show();

    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // Dismisses a dialog that is still showing, so it does not outlive the activity window.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

}
