/*
 * Shows an order confirmation screen built from a JSON order summary passed in the "datas" intent
 * extra, then submits the order. onCreate parses that JSON into result, and showView picks one of
 * three states: no usable consignee address (address dialog), no payment password (password
 * dialog), or the filled screen with address, totals and store list. Address selection, address
 * creation and password setup come back through onActivityResult, which patches result and calls
 * showView again. Submitting posts a form through HttpClient; the reply is handled by
 * commitOrderhandler, which opens the cashier popup, and the popup's callbacks decide the next
 * screen.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.R;
import com.drarotor.adapter.OrderGeneratedAdapter;
import com.drarotor.bean.Member;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetShoppingCartResult;
import com.drarotor.bean.http.result.OrderGeneratedResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;
import com.drarotor.view.MessageDialog;
import com.kevin.imagecrop.view.CashierDeskPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class OrderGeneratedActivity extends Activity {

    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.topTv)
    TextView topTv;
    @Bind(R.id.bt_top_menu)
    ImageView btTopMenu;
    @Bind(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @Bind(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @Bind(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.cb_xieyi)
    CheckBox cbXieyi;
    /**
     * Backing list of adapter; created once in init and refilled in place by loadListData, so the
     * adapter and this field must keep sharing the same list instance.
     */
    List<GetShoppingCartResult.StoreBean> dates;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.bt_commit)
    Button btCommit;
    @Bind(R.id.layout_canter)
    LinearLayout layoutCanter;

    private OrderGeneratedAdapter adapter;
    /**
     * Parsed order summary; set in loadData and then patched in place (address, is_paypwd) by the
     * onActivityResult handlers before showView re-renders it.
     */
    private OrderGeneratedResult.DatasBean result;

    private MessageDialog addressDialog;
    private MessageDialog passwordDialog;
    /**
     * Created in onCreate before any request is sent, so the reply handler, the listener callbacks
     * and onDestroy use it without a null check.
     */
    private CashierDeskPopupWindow popupWindow;
    private String strPoint;
    /**
     * Order type sent as goods_type; starts at 1, is replaced in commitOrder only by a non-zero
     * store type, and is read by the popup's cancel callback to pick the next screen.
     */
    private int goodsType = 1;

    /**
     * The handler binds to the looper of the thread that builds the activity, so replies run on
     * the UI thread. what == 1 means msg.obj holds the JSON reply; any other what means obj is a
     * text shown as a toast when non-empty.
     */
    private Handler commitVrOrderhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    VrResultBean requstResult = gson.fromJson(obj, VrResultBean.class);
                    // datas is read before the code check but is only dereferenced when the code
                    // is 200.
                    ResultBean bean = requstResult.getDatas();
                    if(200 == requstResult.getCode()) {
                        int orderId = bean.getOrder_id();
                        String order_sn = bean.getOrder_sn();
                        String pay_sn = bean.getPay_sn();
                        int vr_order = 1;
                        // A positive cart total opens CashierDeskActivity with request code 3, so
                        // whatever that screen returns finishes this one. With a zero total no
                        // cashier is opened, and the screen closes only when the reply carries a
                        // prompt to show.
                        if(0 < result.getInfo().getCartTotalPrice()) {
                            Intent intent = new Intent(OrderGeneratedActivity.this, CashierDeskActivity.class);
                            intent.putExtra("pdr_amount", result.getInfo().getCartTotalPrice());
                            intent.putExtra("order_id", "" + orderId);
                            intent.putExtra("orderSn", order_sn);
                            intent.putExtra("paySn", pay_sn);
                            intent.putExtra("vrOrder", vr_order);
                            intent.putExtra("point", result.getInfo().getCartIntegralPrice());
                            startActivityForResult(intent, 3);
                        } else {
                            String pro = requstResult.getPrompt();
                            if (pro != null && !"".equals(pro)) {
                                Toast.makeText(OrderGeneratedActivity.this, pro, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }  else {
                        String pro = requstResult.getPrompt();
                        if (pro != null && !"".equals(pro)) {
                            Toast.makeText(OrderGeneratedActivity.this, pro, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(OrderGeneratedActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Gson target for the datas object of the reply; Gson matches JSON keys to these field names,
     * so renaming a field silently stops it from being filled.
     */
    public class ResultBean extends BasicHttpResult {
        private int order_id;
        private String order_sn;
        private String pay_sn;

        private int vr_order;

        public int getVr_order() {
            return vr_order;
        }

        public void setVr_order(int vr_order) {
            this.vr_order = vr_order;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }
    }

    /**
     * Reply wrapper whose code and prompt are inherited from BasicHttpResult; datas holds the
     * order identifiers.
     */
    class VrResultBean extends BasicHttpResult {
        private ResultBean datas;

        public ResultBean getDatas() {
            return datas;
        }

        public void setDatas(ResultBean datas) {
            this.datas = datas;
        }
    }

    /* 提交订单 */
    private Handler commitOrderhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Same message contract as commitVrOrderhandler: what == 1 carries the JSON reply, any
            // other what carries a toast text.
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    // The reply is parsed into the popup's own bean type, and on code 200 it is
                    // handed straight to the popup to show; other codes only toast the prompt.
                    CashierDeskPopupWindow.ResultBean requstResult = gson.fromJson((String) msg.obj, CashierDeskPopupWindow.ResultBean.class);
                    if(200 == requstResult.getCode()) {
                        popupWindow.showPopupWindow(OrderGeneratedActivity.this, requstResult);
                    }  else {
                        String pro = requstResult.getPrompt();
                        if (pro != null && !"".equals(pro)) {
                            Toast.makeText(OrderGeneratedActivity.this, pro, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(OrderGeneratedActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_generated_new);
        strPoint = getString(R.string.point);
        ButterKnife.bind(this);

        popupWindow = new CashierDeskPopupWindow(this);
        // Popup callback: result 1 behaves exactly like cancel; any other value is only logged.
        popupWindow.setOnSelectedListener(new CashierDeskPopupWindow.OnSelectedListener() {
            @Override
            public void result(int i) {
                Log.d("lin", "result=" + i);
                switch (i) {
                    case 1:
                        cancel();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void cancel() {
                // finish only marks the activity to close, so the startActivity and sendBroadcast
                // calls after it still run. Exchange orders (goodsType 3) open the exchange list;
                // all other types send a broadcast with code 5 and index 2 to the receiver action
                // and open the order list.
                finish();
                if(goodsType == 3) {
                    Intent intent = new Intent(OrderGeneratedActivity.this, MyBuyExchangeGoodsActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("code", 5);
                    intent.putExtra("index", 2);
                    intent.setAction("com.drarotor.receiver.MainBroadcastRecerver");
                    sendBroadcast(intent);
                    Intent intentOrd = new Intent(OrderGeneratedActivity.this, MyOrderActivity.class);
                    startActivity(intentOrd);
                }
            }
        });

        String datas = getIntent().getStringExtra("datas");
        // init must run before loadData, because showView can reach loadListData, which fills
        // dates and notifies adapter.
        init();
        loadData(datas);
    }

    private void init() {
        dates = new ArrayList<>();
        adapter = new OrderGeneratedAdapter(this, dates);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new SyLinearLayoutManager(this));
        topTv.setText(getResources().getString(R.string.order_generated_top));
    }

    private void commit() {
        // Submission is blocked until the agreement checkbox is ticked; the toast asks the user to
        // read and accept the purchase agreement first.
        if(!cbXieyi.isChecked()) {
            Toast.makeText(this, "请先阅读并且同意《悦购商品购买协议》", Toast.LENGTH_SHORT).show();
            return;
        }
        commitOrder();
    }

    /* 提交虚拟订单 */
    private void commitVirtualOrder() {
        // Posts a virtual-order request for the first goods of the first store in dates, quantity
        // 1, at the current address; the reply goes to commitVrOrderhandler. It reads dates, so
        // loadListData must have filled the list first.
        Map<String, String> map = new HashMap<>();
        HttpClient client = HttpClient.getInstance();
        map.put("op", "vr_orders_add");
        map.put("goods_id", dates.get(0).getGoods().get(0).getGoods_id());
        map.put("goods_num", "1");
        map.put("address_id", result.getInfo().getAddress().getAddress_id());

        client.post(map, commitVrOrderhandler);
    }

    /* 提交订单 */
    private void commitOrder() {
        // Builds the form from the logged-in member's id and token plus the first store and first
        // goods of result; MyApplication is expected to hold a member at this point.
        HttpClient client = HttpClient.getInstance();
        Member member = MyApplication.getInstance().getMember();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("act", "index");
        builder.add("member_id", member.getMemberId());
        builder.add("token", member.getToken());
        builder.add("client", "app");

        GetShoppingCartResult.StoreBean storeBean = result.getStores().get(0);
        GetShoppingCartResult.GoodsBean goodsBean = storeBean.getGoods().get(0);
        // A store type of 0 keeps the previous goodsType, so with the default it is sent as 1;
        // e.g. a store type of 3 sends 3 and selects the buyGoods operation.
        if(storeBean.getGoods_type() != 0) {
            goodsType = storeBean.getGoods_type();
        }
        builder.add("goods_type", ""+goodsType);

        switch (goodsType) {
            case 1:
                builder.add("op", "orders_add");
                Log.d("lin", "getCartIdsList().size()="+getCartIdsList().size());
                // Type 1 prefers cart ids: each id of every store becomes its own cart_id[] field,
                // e.g. stores with ids [a, b] and [c] send three fields. With no cart ids it falls
                // back to the first goods and its quantity.
                if(getCartIdsList().size()>0) {
                    for (String cartId : getCartIdsList()) {
                        builder.add("cart_id[]", cartId);
                    }
                } else {
                    builder.add("goods_id", goodsBean.getGoods_id());
                    builder.add("goods_num", goodsBean.getGoods_num() + "");
                }
                break;
            case 2:
                builder.add("op", "orders_add");
                builder.add("goods_id", goodsBean.getGoods_id());
                // Type 2 always orders one unit of the first goods, whatever its stored quantity.
                builder.add("goods_num", "1");
                break;
            case 3://兑换（立即购买）
                builder.add("op", "buyGoods");
                builder.add("goods_id", goodsBean.getGoods_id());
                // Type 3 sends the quantity under goods_qty instead of goods_num.
                builder.add("goods_qty", goodsBean.getGoods_num() + "");
                break;
        }
        // address_id comes from result, so a changed address must already have been written back
        // by addressResult or selectResult.
        builder.add("address_id", result.getInfo().getAddress().getAddress_id());

        client.post(builder.build(), commitOrderhandler);
    }

    private String getCartIds() {
        // Appends each store's cart id string followed by a comma, then deletes the last character
        // to drop the trailing comma, e.g. "1" and "2,3" build "1,2,3," and return "1,2,3".
        StringBuffer buffer = new StringBuffer();
        for (GetShoppingCartResult.StoreBean stroe : dates) {
            buffer.append(stroe.getcartIdAll() + ",");
        }
        buffer.replace(buffer.length()-1, buffer.length(), "");
        return buffer.toString();
    }

    private List<String> getCartIdsList() {
        // Flattens every store's cart id list in store order into a new list on each call. It
        // reads dates, not result, so it stays empty until loadListData has run.
        List<String> list = new ArrayList<>();
        for (GetShoppingCartResult.StoreBean stroe : dates) {
            list.addAll(stroe.getcartIdList());
        }
        return list;
    }

    private void loadData(String datas) {
        Log.d("lin", datas);
        Gson gson = new Gson();
        // Replaces result with the parsed summary and renders it at once.
        result = gson.fromJson(datas, OrderGeneratedResult.DatasBean.class);
        showView();
    }

    private void showView() {
        OrderGeneratedResult.DatasBean.InfoBean.AddressBean address = result.getInfo().getAddress();
        // The null check on the address comes first, so getTel_phone is never called on a missing
        // address; an empty phone also counts as having no address.
        if (result.getInfo().getAddress() == null || address.getTel_phone() == null || "".equals(address.getTel_phone())) {
            scrollView.setVisibility(View.INVISIBLE);
            layoutCanter.setVisibility(View.INVISIBLE);
            showNormalDialog();
        } else {
            //判断支付密码
            if (result.getIs_paypwd() == 0) {
                // is_paypwd 0 keeps the content hidden behind the password dialog until
                // setPasswordResult sets the flag to 1 and calls showView again.
                scrollView.setVisibility(View.INVISIBLE);
                layoutCanter.setVisibility(View.INVISIBLE);
                showPasswordDialog();
            } else {
                // Only this branch fills the views and dates, so order data appears only after
                // both the address and password checks pass.
                scrollView.setVisibility(View.VISIBLE);
                layoutCanter.setVisibility(View.VISIBLE);
                loadInfo(result.getInfo());
                loadListData(result.getStores());
            }
        }
    }

    private void loadListData(List<GetShoppingCartResult.StoreBean> stores) {
        // Refills the shared list in place and notifies the adapter that holds the same list.
        dates.clear();
        dates.addAll(stores);
        adapter.notifyDataSetChanged();
    }

    private void loadInfo(OrderGeneratedResult.DatasBean.InfoBean info) {
        loadAddress(info.getAddress());
        String str = getString(R.string.price_1_f_2_d);
        // Each format resource must match its arguments (total and integral price here, freight
        // below), or String.format throws.
        tvTotal.setText(String.format(str, info.getCartTotalPrice(), info.getCartIntegralPrice()));
        tvFreight.setText(String.format(getString(R.string.price_1_d), info.getCartFreight()));
    }

    private void loadAddress(OrderGeneratedResult.DatasBean.InfoBean.AddressBean address) {
        tvConsigneeName.setText(address.getTrue_name());
        tvConsigneeAddress.setText(address.getAddress());
        tvConsigneePhone.setText(address.getTel_phone());
    }

    private void showNormalDialog() {
        // Built once and then reused. setCancelable(false) stops back from dismissing it, so the
        // user must choose either confirm or cancel.
        if (addressDialog == null) {
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            builder.setMessage("你还没有设置收货地址，请点击这里设置！");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(OrderGeneratedActivity.this, MyAddressAddActivity.class);
                            // Request code 0 routes the reply to addressResult.
                            startActivityForResult(intent, 0);
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling closes the screen with result code 3, the same code used
                            // when address or password setup is abandoned.
                            setResult(3);
                            finish();
                        }
                    });

            addressDialog = builder.create();
            addressDialog.setCancelable(false);
        }
        addressDialog.show();
    }

    private void showPasswordDialog() {
        // Same pattern as showNormalDialog; confirm opens the password screen with request code 4,
        // routed to setPasswordResult.
        if (passwordDialog == null) {
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            builder.setMessage("你还没有设置支付密码，请点击这里设置！");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(OrderGeneratedActivity.this, ChangePayPasswordActivity.class);
                            startActivityForResult(intent, 4);
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setResult(3);
                            finish();
                        }
                    });

            passwordDialog = builder.create();
            passwordDialog.setCancelable(false);
        }
        passwordDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("lin", requestCode + "  " + resultCode);
        // Routes by request code: 0 address added, 1 address selected, 3 order or cashier screen
        // returned, 4 password set. Codes 2, 5 and 10 lead into payment handling. Any other code
        // ends the screen with result 2.
        switch (requestCode) {
            case 0:
                addressResult(resultCode, data);
                break;
            case 1:
                selectResult(resultCode, data);
                break;
            case 2:
                payResult(resultCode);
                break;
            case 3:
                finish();
                break;
            case 4:
                setPasswordResult(resultCode, data);
                break;
            case 5:
                // Result code 0 equals Activity.RESULT_CANCELED; only that code dismisses the
                // popup and moves on to the order list.
                if (resultCode == 0) {
                    popupWindow.dismiss();
                    payResult(resultCode);
                }
                break;
            case 10:
                if(popupWindow != null) {
                    // Hands the returned data to the popup with 1 as its last argument.
                    popupWindow.unionpayResult(this, data, 1);
                }
                break;
            default:
                setResult(2);
                finish();
                break;
        }
    }

    private void selectResult(int resultCode, Intent data) {
        Log.d("lin", "resultCode" + resultCode);
        // A picked address is applied only when an address was already shown and the returned id
        // differs; returning the current id leaves the screen unchanged. The new address is built
        // from the name, phone and address extras and re-rendered through showView.
        if (result.getInfo().getAddress() != null) {
            String addressId = data.getStringExtra("addressId");
            if(!result.getInfo().getAddress().getAddress_id().equals(addressId)) {
                OrderGeneratedResult.DatasBean.InfoBean.AddressBean newAddress = new OrderGeneratedResult.DatasBean.InfoBean.AddressBean();
                newAddress.setAddress_id(addressId);
                newAddress.setTrue_name(data.getStringExtra("name"));
                newAddress.setTel_phone(data.getStringExtra("phone"));
                newAddress.setAddress(data.getStringExtra("address"));
                result.getInfo().setAddress(newAddress);
                showView();
            }
        }
    }

    private void payResult(int resultCode) {
        // resultCode is not used; the order list opens with request code 3, so its return finishes
        // this screen.
        Intent intent = new Intent(this, MyOrderActivity.class);
        startActivityForResult(intent, 3);
    }

    private void setPasswordResult(int resultCode, Intent data) {
        // Code 0 (RESULT_CANCELED) abandons the order with result 3. Code 1 (RESULT_FIRST_USER)
        // marks the password as set only in result and re-renders, so the content now shows. Any
        // other code changes nothing.
        if (resultCode == 0) {
            setResult(3);
            finish();
        } else if (1 == resultCode) {
            passwordDialog.dismiss();
            result.setIs_paypwd(1);
            showView();
        }
    }

    private void addressResult(int resultCode, Intent data) {
        // On cancel the screen closes only if there is still no usable address; otherwise it stays
        // as it was.
        if (resultCode == 0) {
            OrderGeneratedResult.DatasBean.InfoBean.AddressBean address = result.getInfo().getAddress();
            if (result.getInfo().getAddress() == null || address.getTel_phone() == null || "".equals(address.getTel_phone())) {
                setResult(3);
                finish();
            }
        } else if (1 == resultCode) {
            Log.d("lin", "resultCode" + resultCode);
            // Code 1 replaces the address from the extras and calls showView, which can then move
            // on to the password dialog if is_paypwd is still 0.
            addressDialog.dismiss();
            {
                String addressId = data.getStringExtra("addressId");
                OrderGeneratedResult.DatasBean.InfoBean.AddressBean newAddress = new OrderGeneratedResult.DatasBean.InfoBean.AddressBean();
                newAddress.setAddress_id(addressId);
                newAddress.setTrue_name(data.getStringExtra("name"));
                newAddress.setTel_phone(data.getStringExtra("phone"));
                newAddress.setAddress(data.getStringExtra("address"));
                result.getInfo().setAddress(newAddress);
                showView();
            }
        }
    }

    @OnClick({R.id.bt_top_back, R.id.bt_consignee_modifi, R.id.bt_commit, R.id.tv_xieyi})
    public void onClick(View view) {
        // Handles the four views that were given click listeners.
        switch (view.getId()) {
            case R.id.bt_top_back:
                // Back ends the screen with result code 2, the same code used for unknown request
                // codes.
                setResult(2);
                finish();
                break;
            case R.id.tv_xieyi:
                Intent registrProtocolIntent = new Intent(this, RegistrProtocolActivity.class);
                startActivity(registrProtocolIntent);
                break;
            case R.id.bt_commit:
                commit();
                break;
            case R.id.bt_consignee_modifi:
                Log.d("lin", "bt_invoice_modifi");
                Intent intent = new Intent(this, MyAddressSelectActivity.class);
                // Passes the current address id to the selection screen; its reply returns to
                // selectResult through request code 1.
                intent.putExtra("addressId", result.getInfo().getAddress().getAddress_id());
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        setResult(2);
        // Dismisses the cashier popup before the activity is torn down.
        popupWindow.dismissPopupWindow();
        super.onDestroy();
    }
}
