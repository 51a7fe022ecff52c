/*
 * Shows the shopping cart as a list with a select-all checkbox, totals of price and points, and
 * one bottom button that either checks out or deletes. onCreateView binds the views and builds an
 * adapter over the shared datas list. It then posts a cart_list request, and MyHandler refills
 * datas and recomputes the totals when the response arrives. changeToModel sets modelType, and the
 * bottom button routes through commitData to clearing (checkout) or delete. Every request returns
 * through a Handler: what == 1 carries a JSON body, and any other what carries text that is shown
 * as a toast.
 */
package com.drarotor.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.drarotor.activity.MainActivity;
import com.drarotor.activity.MainTwoActivity;
import com.drarotor.activity.OrderGeneratedActivity;
import com.drarotor.activity.R;
import com.drarotor.adapter.ShoppingCartRecyclerViewAdapter;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetShoppingCartResult;
import com.drarotor.bean.http.result.OrderGeneratedResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.drarotor.view.EmptyRecyclerView;
import com.kevin.imagecrop.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends Fragment {
    private final String TAG = "ShoppingCartFragment";
    @Bind(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @Bind(R.id.id_empty_view)
    View emptyView;

    @Bind(R.id.bt_goto_store)
    Button btGotoStore;
    @Bind(R.id.bt_more)
    ImageView btMore;
    @Bind(R.id.bt_finish)
    Button btFinish;
    @Bind(R.id.bt_edit)
    Button btEdit;
    @Bind(R.id.total)
    TextView total;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.bt_clearing)
    Button btClearing;
    @Bind(R.id.layout_clearing)
    LinearLayout lyClearing;
    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.layout_total)
    RelativeLayout layoutTotal;

    /**
     * Created in loadDate over datas. It calls back through IOnItemClickListener.
     */
    private ShoppingCartRecyclerViewAdapter adapter;
    /**
     * One list instance is shared with the adapter. loadListData changes it in place with
     * clear/addAll, so the adapter keeps seeing the current items.
     */
    private List<GetShoppingCartResult.StoreBean> datas;
    /**
     * Reused across requests. Each response handler dismisses it whatever the outcome.
     */
    private ProgressDialog progressDialog;
    private MenuPopupWindow popupWindow;

    /**
     * Receives cart_list responses. A Handler made with only a Callback uses the Looper of the
     * thread that constructs the fragment.
     */
    private Handler mhandler = new Handler(new MyHandler());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View settingLayout = inflater.inflate(R.layout.activity_shopping_cart, container, false);
        // using butterknife
        ButterKnife.bind(this, settingLayout);
        // Must run after binding, because loadDate uses recyclerView, emptyView and lyClearing. It
        // also starts the first fetch.
        loadDate();
        setListener();

        return settingLayout;
    }


    private void setListener() {
        // A pull-to-refresh fetches the list again. MyHandler stops the spinner when the response
        // arrives.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                Log.d("sampleuser", "invoke onRefresh...");
                httpPost();
            }
        });
    }

    private void loadDate() {
        datas = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShoppingCartRecyclerViewAdapter(getActivity(), datas);
        // Only onClick has an effect: it recomputes the totals and the select-all state after an
        // item's selection changes. The other callbacks do nothing here.
        adapter.setmOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                updateTotal();
            }

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void add(int position) {

            }

            @Override
            public void sub(int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        recyclerView.addShowView(lyClearing);

        httpPost();
    }

    /**
     * Refreshes the bottom bar from datas. For example, stores with 30 and 20 selected points show
     * 50 in tvIntegral.
     */
    private void updateTotal() {
        checkBox.setChecked(isSelect());
        tvIntegral.setText(String.format(getActivity().getString(R.string.integral_1_d), getSelectIntegralPrice()));
        tvPrice.setText(String.format(getActivity().getString(R.string.price_1_f), getCountPrice()));
    }

    /**
     * Returns true for an empty list, so select-all appears checked when the cart is empty.
     */
    public boolean isSelect() {
        for (GetShoppingCartResult.StoreBean bean : datas) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    public int getSelectIntegralPrice() {
        int integralprice = 0;
        for (GetShoppingCartResult.StoreBean bean : datas) {
            integralprice += bean.getSelectIntegralPrice();
        }
        return integralprice;
    }

    /**
     * Sums each store's price as a double. For example, 12.5 + 7.5 gives 20.0, which is formatted
     * through price_1_f.
     */
    public double getCountPrice() {
        double price = 0;
        for (GetShoppingCartResult.StoreBean bean : datas) {
            price += bean.getCountPrice();
        }
        return price;
    }

    /**
     * modelType 0 (the default, set back by bt_finish) checks out. Any other value, which
     * changeToModel sets as 1, deletes.
     */
    private void commitData() {
        if (modelType == 0) {
            clearing();
        } else {
            delete();
        }
    }

    /**
     * Stops with a toast when getcartId yields an empty string, so no request is sent with nothing
     * selected. deleteHandler handles the result.
     */
    private void delete() {
        String cartId = getcartId();
        if (cartId == null || "".equals(cartId)) {
            Toast.makeText(getActivity(), "您还没有选择商品哦!", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ViewUtils.showProgressDialog(getActivity(), progressDialog);
        Map<String, String> params = new HashMap<>();
        params.put("act", "index");
        params.put("op", "cart_run");
        params.put("cart_id", getcartId());
        params.put("run_name", "del");
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.post(params, deleteHandler);
    }

    private void clearing() {
        String cartId = getcartId();
        if (cartId == null || "".equals(cartId)) {
            Toast.makeText(getActivity(), "您还没有选择商品哦!", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = ViewUtils.showProgressDialog(getActivity(), progressDialog);
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("op", "cart_info");
        // "" + double gives text such as "20.0" for a 20.0 total.
        params.put("total_price", "" + getCountPrice());
        params.put("cart_id", getcartId());
        httpClient.post(params, commitHandler);
    }

    /**
     * Routes delete responses: a JSON body goes to hand, and any other non-empty text becomes a
     * toast. The progress dialog is dismissed on both paths.
     */
    private Handler deleteHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String tag;
            String obj = (String) msg.obj; // 存放消息内容
            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;
                default:
                    tag = obj;
                    if (tag != null && !"".equals(tag)) {
                        Toast.makeText(getActivity(), tag, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }

        private void hand(String jsonStr) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(jsonStr, BasicHttpResult.class);
            // On success the list is fetched again, so the removed items and the totals are
            // updated through MyHandler. Otherwise a non-empty prompt is shown in a dialog.
            if (200 == result.getCode()) {
                httpPost();
            } else {
                String prompt = result.getPrompt();
                if (prompt != null && !"".equals(prompt)) {
                    ViewUtils.showTextDialog(getActivity(), prompt);
                }
            }
        }
    });
    /**
     * Same routing as deleteHandler, but for checkout responses.
     */
    private Handler commitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String tag;
            String obj = (String) msg.obj; // 存放消息内容
            switch (msg.what) {
                case 1:
                    hand((String) msg.obj);
                    break;
                default:
                    tag = obj;
                    if (tag != null && !"".equals(tag)) {
                        Toast.makeText(getActivity(), tag, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
            return false;
        }

        private void hand(String jsonStr) {
            Gson gson = new Gson();
            Log.d("commit", jsonStr);
            OrderGeneratedResult result = gson.fromJson(jsonStr, OrderGeneratedResult.class);
            // On code 200, the order data is serialized back to JSON and handed to
            // OrderGeneratedActivity as the "datas" extra together with goodType 1. Otherwise a
            // non-empty prompt is shown.
            if (200 == result.getCode()) {
                Intent intent = new Intent(getActivity(),
                        OrderGeneratedActivity.class);
                intent.putExtra("datas", gson.toJson(result.getDatas()));
                intent.putExtra("goodType", 1);
                getActivity().startActivity(intent);
            } else {
                String prompt = result.getPrompt();
                if (prompt != null && !"".equals(prompt)) {
                    ViewUtils.showTextDialog(getActivity(), prompt);
                }
            }
        }
    });

    /**
     * Callbacks that the adapter invokes with an item position.
     */
    public interface IOnItemClickListener {

        void onClick(int position);

        void onLongClick(int position);

        void add(int position);

        void sub(int position);
    }

    /**
     * Joins each non-empty store cart id with commas, then drops the trailing comma. For example,
     * "3", "" and "7" give "3,7", and an empty list gives "".
     */
    public String getcartId() {
        StringBuffer stringBuffer = new StringBuffer();
        for (GetShoppingCartResult.StoreBean bean : datas) {
            String cartId = bean.getcartId();
            if (cartId == null || "".equals(cartId)) {
                continue;
            }
            stringBuffer.append(bean.getcartId() + ",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), "");
        }
        return stringBuffer.toString();
    }

    /**
     * Sends only op=cart_list. The response goes to mhandler, so any call, whether from a refresh,
     * reload or a successful delete, ends in loadListData.
     */
    public void httpPost() {
        Log.d("lin", "httpPost");
        HttpClient httpClient = HttpClient.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("op", "cart_list");
        httpClient.post(params, mhandler);
    }

    /**
     * Public entry point that lets other code re-fetch the cart.
     */
    public void reload() {
        httpPost();
    }

    private class MyHandler implements Handler.Callback {
        public boolean handleMessage(Message msg) {
            // After onDestroyView has unbound the views, the response is dropped, because
            // loadListData and updateTotal would touch null views.
            if (swiperefreshlayout == null) {
                return false;
            }
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    loadListData((String) msg.obj);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Runs for both success and error, so the refresh spinner always stops.
            swiperefreshlayout.setRefreshing(false);
            return false;
        }
    }


    /**
     * datas is replaced only on code 200. A null data field leaves the cart empty, and on other
     * codes the old items stay. The adapter and the totals are refreshed either way.
     */
    private void loadListData(String jsonStr) {
        Gson gson = new Gson();
        GetShoppingCartResult result = gson.fromJson(jsonStr, GetShoppingCartResult.class);
        if (200 == result.getCode()) {
            datas.clear();
            if (result.getData() != null)
                datas.addAll(result.getData());
        }
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. MyHandler relies on this for its null check.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d(TAG, "onStop");
        super.onStop();
    }

    @OnClick(R.id.bt_goto_store)
    public void onClick() {
        // The host must be MainTwoActivity or MainActivity; any other activity fails the cast.
        // click(0) is called on whichever of the two it is.
        if (getActivity() instanceof MainTwoActivity) {
            ((MainTwoActivity) getActivity()).click(0);
        } else {
            ((MainActivity) getActivity()).click(0);
        }
    }

    @OnClick({R.id.bt_more, R.id.bt_finish, R.id.bt_edit, R.id.bt_clearing, R.id.checkBox})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkBox:
                // The checkbox has already toggled, so its new state is applied to every item
                // through the adapter.
                boolean isChecked = checkBox.isChecked();
                adapter.selectAllOnClick(isChecked);
                break;
            case R.id.bt_more:
                showPopupwindow();
                break;

            case R.id.bt_finish:
                changeToModel(0);
                break;
            case R.id.bt_edit:
                changeToModel(1);
                break;
            case R.id.bt_clearing:
                commitData();
                break;
        }
    }

    /**
     * 0 means checkout mode and 1 means delete mode. It is read by commitData and written only by
     * changeToModel.
     */
    private int modelType = 0;

    private void showPopupwindow() {
        // Created on first use and reused on later clicks.
        if (popupWindow == null)
            popupWindow = new MenuPopupWindow(getActivity());
        popupWindow.showPopupWindow(getActivity());
    }

    /**
     * Mode 1 hides the totals and swaps the edit button for finish, and the bottom button becomes
     * delete. Any other value restores checkout mode.
     */
    private void changeToModel(int modelType) {
        this.modelType = modelType;
        if (modelType == 1) {
            // INVISIBLE keeps the totals block's space in the layout, while the buttons use GONE
            // and give up their space.
            layoutTotal.setVisibility(View.INVISIBLE);
            btFinish.setVisibility(View.VISIBLE);
            btEdit.setVisibility(View.GONE);
            btClearing.setText(getActivity().getString(R.string.delete));
        } else {
            layoutTotal.setVisibility(View.VISIBLE);
            btFinish.setVisibility(View.GONE);
            btEdit.setVisibility(View.VISIBLE);
            btClearing.setText(getActivity().getString(R.string.clearing));
        }

    }
}
