/*
 * Lists a user's capital transfer records and colours each row by state. Tapping a row opens a
 * dialog that either continues the transfer at the cashier or cancels it on the server.
 * onBindViewHolder fills the row and wires clicks, and dialog1 builds the dialog. cancel posts the
 * request and records which row it concerns in the holder and viewId fields, and
 * transCancelHandler receives the reply, parses it and updates that row. The click handlers, and
 * so the dialog, are installed only after setOnItemClickListener has been given a listener.
 */
package com.drarotor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.CashierDeskActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.CapitalRecordResult;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.util.Utils;
import com.drarotor.view.CustomMessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录适配器
 */
public class CapitalRecordAdapter extends RecyclerView.Adapter<CapitalRecordAdapter.MyViewHolder> {
    private LayoutInflater inflater;

    private Context context;
    private List<CapitalRecordResult.DatasBean> mDatas;

    private IOnItemClickListener mOnItemClickListener;
    /**
     * Set by cancel() for the pending cancel request, together with viewId; these fields are the
     * only link between a request and its reply, so a second cancel before the first reply
     * overwrites them.
     */
    private MyViewHolder holder;
    private int viewId;
    /**
     * Holds the text of the last cancel result, which is also shown as a toast.
     */
    private String message;


    public CapitalRecordAdapter(Context context, List<CapitalRecordResult.DatasBean> datas) {
        mDatas = datas;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        //资金金额
        @Bind(R.id.capital_money_value)
        TextView moneyValue;
        //操作时间
        @Bind(R.id.operation_time_value)
        TextView operationValue;
        //状态
        @Bind(R.id.state_value)
        TextView stateValue;
        //备注
        @Bind(R.id.remarks_value)
        TextView remarksValue;



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        CapitalRecordResult.DatasBean bean = mDatas.get(position);
        // The colour depends on getStatus1(): "0" marks an ongoing record drawn in common_red, and
        // any other value draws it in black3; both branches set the same four texts. getStatus1()
        // must be non-null, or toString() throws.
        if(bean.getStatus1().toString().equals("0")){//进行中
            ColorStateList csl = context.getResources().getColorStateList(R.color.common_red);
            holder.stateValue.setTextColor(csl);
            holder.operationValue.setTextColor(csl);
            holder.moneyValue.setTextColor(csl);
            holder.remarksValue.setTextColor(csl);

            holder.stateValue.setText(bean.getStatus());
            holder.operationValue.setText(bean.getChange_time());
            holder.moneyValue.setText("" + bean.getUser_money());
            holder.remarksValue.setText(bean.getChange_desc());
        }else if(!bean.getStatus1().toString().equals("0")){//已经完成灰色
            ColorStateList csl = context.getResources().getColorStateList(R.color.black3);
            holder.stateValue.setTextColor(csl);
            holder.operationValue.setTextColor(csl);
            holder.moneyValue.setTextColor(csl);
            holder.remarksValue.setTextColor(csl);

            holder.operationValue.setText(bean.getChange_time());
            holder.moneyValue.setText("" + bean.getUser_money());
            holder.stateValue.setText(bean.getStatus());
            holder.remarksValue.setText(bean.getChange_desc());
        }

        //设置单击事件

        if (mOnItemClickListener != null) {
            //行点击监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, and the dialog is then chosen from the text of
                    // getStatus(), not from getStatus1(), which sets the colour.
                    mOnItemClickListener.onClick(position);//交给观察者处理
                    //点击后出现对话框

                    final String logId = mDatas.get(position).getLogid().toString();
                    String state = mDatas.get(position).getStatus().toString();

                    final String price = mDatas.get(position).getUser_money();
                    int i = position;
                    dialog1(holder, state, logId, price, i);
                }
            });
            //行长点击监听
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed, so on release the view can
                    // still run the click handler above.
                    return false;
                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.capital_record_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    // 转账状态对话框
    private void dialog1(final MyViewHolder holder, String state, final String logsid, final String price, final int i) {
        // The builder collects title, message and buttons, and the dialog is created and shown
        // once at the end for both branches.
        final CustomMessageDialog.Builder builder = new CustomMessageDialog.Builder(context);
        // Only a record whose status text is exactly "未完成" gets the transfer and cancel buttons;
        // any other status gets a single confirm button.
        if (state.equals("未完成")) {
            builder.setTitle("温馨提示");
            builder.setMessage("是否转账?");
            builder.setPositiveButton("确定转账", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //确定按钮的逻辑操作
                    Intent intent = new Intent(context, CashierDeskActivity.class);
                    intent.putExtra("logid",logsid);
                    // The price string must parse as a number, or Double.valueOf throws
                    // NumberFormatException inside the click.
                    Double iprice = Double.valueOf(price);
                    // The amount sent to the cashier is 30% of the price, rounded to the nearest
                    // whole number, with 1 as the floor. Price 25 gives 7.5, which rounds to 8.
                    // Price 2 gives 0.6, which rounds to 1. Price 1 gives 0.3, which rounds to 0
                    // and is raised to 1.
                    double d = Math.round(iprice * 0.3);
                    if(d<1){
                        d=1;
                    }

                    intent.putExtra("pdr_amount",d);
                    // After the cashier starts, the hosting screen is finished, so the adapter's
                    // context must be an Activity or the cast throws.
                    context.startActivity(intent);
                    ((Activity)context).finish();
                    dialog.dismiss();
                }
            });
            // The cancel button hands the row's holder, log id and position to cancel(), which
            // sends the request; the row changes only when the reply arrives.
            builder.setNegativeButton("取消转账",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //取消按钮的逻辑操作
                            cancel(holder, logsid, i);
                            dialog.dismiss();
                        }
                    });


        } else {

            builder.setTitle("温馨提示");
            builder.setMessage("已完成");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //确定按钮的逻辑操作
                    dialog.dismiss();
                }

            });
        }
        builder.create().show();
    }

    //取消按钮方法
    private void cancel(final CapitalRecordAdapter.MyViewHolder holder, String logsid, final int i) {

        this.holder = holder;
        viewId = i;
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        // The request body is the op name transCancel plus the record's log id.
        map.put("op", "transCancel");
        map.put("logid", logsid);
        // The post is asynchronous, and its result comes back as a Message to transCancelHandler.
        client.post(map, transCancelHandler);
    }


    private Handler transCancelHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A what of 1 carries the raw response body; any other code carries an error text,
            // shown only when it is non-empty.
            String obj = ((String) msg.obj);
            switch (msg.what) {
                case 1:
                    String sCode = (String) msg.obj;
                    cancelSuccess(sCode);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(context, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }




        /*
            取消转账结果处理
             */
        private void cancelSuccess(String s) {


            Gson gson = new Gson();
            // A body that is not valid JSON makes Gson throw here, and a null body gives a null
            // result that fails on getCode().
            BasicHttpResult cancelRes = gson.fromJson(s, BasicHttpResult.class);
            //取消转账调用接口成功
            if (cancelRes.getCode() == 200) {
                message = "转账取消成功";
                // The bounds check guards against the list having shrunk since the request was
                // sent. The row's status text becomes "取消转账", so a later tap on it shows the
                // single-button dialog.
                if (viewId < mDatas.size()) {
                    mDatas.get(viewId).setStatus("取消转账");
                    notifyItemChanged(viewId);
                }
                // After a successful cancel, the member info is refreshed through
                // Utils.updateMemberInfo.
                Toast.makeText(context, "转账取消成功", Toast.LENGTH_SHORT).show();
                //更新用户信息
                Utils.updateMemberInfo(context);
            } else {
                message = "转账取消失败";
                Toast.makeText(context, "转账取消失败", Toast.LENGTH_SHORT).show();
            }
        }
    });
}
