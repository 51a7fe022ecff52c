/*
 * Shows a full-screen popup that lists the vouchers passed in and lets the user confirm a choice,
 * then reports the server's answer to a listener. showPopupWindow fills the shared voucher list
 * and remembers the payment result, and it must run before OK is pressed because commit reads that
 * stored result. On OK, commit posts the payment number, goods type and comma-joined selected
 * voucher ids through HttpClient with the handler as callback. The handler parses a what == 1
 * reply as a ResultBean, and on code 200 it passes the result to the listener and dismisses the
 * popup. In every other case it toasts any non-empty prompt or message text.
 */
package com.kevin.imagecrop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.adapter.VochersChangeAdapter;
import com.drarotor.bean.http.result.VouchersListBean;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeVouchersPopupWindow  extends PopupWindow
        implements  View.OnClickListener {

    private Context mContext;
    private View mMenuView;
    private PopupWindow popupWindow;
    private ImageView btCancel;
    private Button btOk;

    private RecyclerView recyclerView;
    private VochersChangeAdapter adapter;
    private OnSelectedListener mOnSelectedListener;
    private CashierDeskPopupWindow.ResultBean resultBean;

    /**
     * The adapter holds this same list instance, so showPopupWindow refills it in place rather
     * than replacing it, and getSelectId reads the adapter-toggled select flags from it.
     */
    List<VouchersListBean.VouchersBean> dates = new ArrayList<>();

    public ChangeVouchersPopupWindow(Context context) {
        super(context);
        this.mContext = context;

        mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.popupwindow_change_vouchers, null);

        btCancel = (ImageView) mMenuView.findViewById(R.id.bt_cancel);
        btOk = (Button) mMenuView.findViewById(R.id.bt_ok);
        recyclerView = (RecyclerView) mMenuView.findViewById(R.id.recyclerView);

        btCancel.setOnClickListener(this);
        btOk.setOnClickListener(this);

        adapter = new VochersChangeAdapter(context, dates);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Each call wraps the same inflated mMenuView in a new PopupWindow. The dismiss logic acts
     * only on the most recent one.
     */
    public void showPopupWindow(Activity activity, List<VouchersListBean.VouchersBean> bean,  CashierDeskPopupWindow.ResultBean resultBean) {
        this.resultBean = resultBean;
        // Clearing and refilling, then notifying, keeps the adapter's reference valid and redraws
        // the list with the new vouchers.
        dates.clear();
        dates.addAll(bean);
        adapter.notifyDataSetChanged();

        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ColorDrawable color = new ColorDrawable(0x40000000);
        popupWindow.setBackgroundDrawable(color);
        popupWindow.setAnimationStyle(R.style.anim_alph);
        popupWindow.setFocusable(true);

        popupWindow.update();
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This second call replaces the mode set just above, so the window is left with
        // ADJUST_RESIZE.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopupWindow() {
        Log.d("liin", "      dismissPopupWindow   ");
        // The null and isShowing checks make repeated calls, or a call before any show, do
        // nothing. Nulling the field keeps a second call from dismissing the same window again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok:
                commit();
                break;
            case R.id.bt_cancel:
                dismissPopupWindow();
                break;
        }

    }

    /**
     * resultBean comes from the last showPopupWindow call, and the reply is delivered to the
     * handler below.
     */
    private void commit() {
        HttpClient client = HttpClient.getInstance();

        Map<String, String> map = new HashMap<>();
        map.put("op", "voucherUsed");
        map.put("pay_sn", resultBean.getPay_sn());
        map.put("goods_type", "" + resultBean.getGoods_type());
        // This is an empty string when no voucher is selected.
        map.put("voucherArr",   getSelectId());

        client.post(map, handler);
    }

    /**
     * Builds the id list by appending each selected id plus a comma, then cutting the last
     * character. For example, selected ids 3 and 7 give "3,7," and then "3,7", while no selection
     * gives "".
     */
    public String getSelectId(){
        StringBuffer strBuffer = new StringBuffer();
        for (VouchersListBean.VouchersBean bean : dates) {
            if(bean.isSelect()){
                strBuffer.append(bean.getVourchid()+",");
            }
        }
        if(strBuffer.length()>0){
            strBuffer.replace(strBuffer.length()-1,strBuffer.length(),"");
        }
        return strBuffer.toString();
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        this.mOnSelectedListener = l;
    }

    public interface OnSelectedListener {
        public void result( CashierDeskPopupWindow.ResultBean resultBean);
    }

    /**
     * The callback runs on the looper of the thread that constructs this popup. For what == 1, obj
     * is read as a JSON reply; for any other value, obj is read as text to show. Returning false
     * lets Handler's own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String pro = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();

                    CashierDeskPopupWindow.ResultBean requstResult = gson.fromJson((String) msg.obj, CashierDeskPopupWindow.ResultBean.class);

                    // Only code 200 counts as success. Any other code just shows the server's
                    // prompt and leaves the popup open so the user can retry.
                    if (200 == requstResult.getCode()) {
                        mOnSelectedListener.result( requstResult);
                        dismissPopupWindow();
                    } else {
                        pro = requstResult.getPrompt();
                        if (pro != null && !"".equals(pro)) {
                            Toast.makeText(mContext, pro, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                default:
                    if (pro != null && !"".equals(pro)) {
                        Toast.makeText(mContext, pro, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            return false;
        }
    });

}
