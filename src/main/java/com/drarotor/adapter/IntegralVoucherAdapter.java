/*
 * Lists usable vouchers and lets the user cancel one through the server. Rows with vourch_flag 0
 * or 1 show the amount, member, date range and the to_use and click_back labels. Tapping their
 * background broadcasts a navigation request and closes the Activity. Tapping click_back sends
 * voucherCancel with the row's id, and the reply passes through a per-request Handler, then
 * cancelSuccess, then reqSuccess. On code 200, reqSuccess removes the row and sends message 0 to
 * the handler from setHandler; the field p carries the index between these steps.
 */
package com.drarotor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.MyIntegralVoucher;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralVoucherAdapter extends RecyclerView.Adapter<IntegralVoucherAdapter.MyViewHolder> {

    /**
     * Holds the current position of the voucher whose cancel reply is being handled. reqSuccess
     * removes this index when the reply arrives.
     */
    private int p;
    /**
     * Rows bound while this is null get no item clicks, and their click_back has no handler, so
     * cancelling works only on rows bound after setOnItemClickListener.
     */
    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Kept by reference; reqSuccess removes from it, so the caller's list shrinks too.
     */
    private List<MyIntegralVoucher.DatasBean> mDatas;
    private int viewId;
    private String toUse;
    private String clickBack;
    private Resources res;

    private String youxiaoqi;

    private IntegralInvalidAdapter invalidAdapter;
    private List<MyIntegralVoucher.DatasBean> integralVoucherlows = new ArrayList<>();
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;//图片
        TextView jfenNumber;//积分数量
        TextView gift_people;//赠送人
        TextView click_back;//点击返现
        TextView use;
        LinearLayout jifen_bg;//背景
        TextView use_time;//有效期

        public MyViewHolder(View view) {
            super(view);
            jfenNumber = (TextView) view.findViewById(R.id.integer_number);
            gift_people = (TextView) view.findViewById(R.id.gift_people);
            click_back = (TextView) view.findViewById(R.id.click_back);
            use = (TextView) view.findViewById(R.id.to_use);
            jifen_bg = (LinearLayout) view.findViewById(R.id.jifen_bg);
            use_time = (TextView) view.findViewById(R.id.use_time);
        }
    }

    public IntegralVoucherAdapter(Context context, List<MyIntegralVoucher.DatasBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        toUse = mContext.getString(R.string.to_use);
        clickBack = mContext.getString(R.string.click_back);

        inflater = LayoutInflater.from(mContext);
    }
    private MyIntegralVoucher.DatasBean datasBeen = new MyIntegralVoucher.DatasBean();
    /**
     * Receives an empty message with what 0 after each successful cancel. It must be set before a
     * cancel succeeds, because reqSuccess calls it without a null check.
     */
    private Handler handler;
    public void setHandler(Handler h) {
        this.handler = h;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // 设置数据
        if (mDatas.get(position).getVourch_flag().equals("0") || mDatas.get(position).getVourch_flag().equals("1")) {//未使用
            holder.jfenNumber.setText(mDatas.get(position).getPoyint());
            holder.gift_people.setText(mDatas.get(position).getMember_name());
            holder.use_time.setText(mContext.getString(R.string.youxiaoqi) + mDatas.get(position).getAdd_time() + "-" + mDatas.get(position).getEnd_time());
            holder.use.setText(toUse);
            holder.click_back.setText(clickBack);

            // The listener goes on jifen_bg rather than the whole row, so it is attached whether
            // or not an item listener is set. The context must be an Activity for the finish call.
            holder.jifen_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("code", 4);
                    intent.putExtra("index", 2);
                    // The extras code 4 and index 2 are for the receiver of this action.
                    // sendBroadcast returns at once, and the Activity finishes right after.
                    intent.setAction("com.drarotor.receiver.MainBroadcastRecerver");
                    mContext.sendBroadcast(intent);
                    ((Activity) mContext).finish();
                }
            });
        }
        //根据是否有监听器对条目 设置点击事件
        if (mOnItemClickListener != null) {
            //设置条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
            //设置条目长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });

            holder.click_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String string = mDatas.get(position).getVourchid();
                    // Each reply looks up its own voucher again before the row is removed.
                    p = position;
                    voucherCancel(string,p);

                }
            });
        }

    }

    /***
     * 取消返利
     */
    private void voucherCancel(final String s, int pp) {
        // Builds the voucherCancel request with the voucher id. The bean at pp is captured now, so
        // the reply can find it even if rows have moved.
        HttpClient client = HttpClient.getInstance();
        Map<String, String> params = new HashMap<String, String>();

        params.put("op", "voucherCancel");
        params.put("id", s);
        final MyIntegralVoucher.DatasBean bean = mDatas.get(pp);
        // A fresh Handler per request lets each reply carry its own bean. Its callback sets p to
        // the bean's current index, or -1 when the bean is no longer in the list. It then runs
        // cancelSuccess synchronously through dispatchMessage, so reqSuccess reads this p before
        // another reply can change it.
        client.post(params, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                p = mDatas.indexOf(bean);
                cancelSuccess.dispatchMessage(message);
                return true;
            }
        }));
    }


    /**
     * what 1 means obj holds the response body; any other value is a text that is toasted when
     * non-empty.
     */
    private Handler cancelSuccess = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

                String strResult = (String) message.obj;
                switch (message.what) {
                    case 1:
                        reqSuccess(strResult);
                        break;
                    default:
                        if (strResult != null && !"".equals(strResult)) {
                            Toast.makeText(mContext, strResult, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
          return false;
        }
    });

    /***取消返利成功
     * @param strResult
     */
    private void reqSuccess(String strResult) {
        // Code 200 toasts the prompt, removes index p unless it is -1, redraws all rows and
        // notifies the outer handler; any other code only toasts the prompt. For example,
        // cancelling the second of three vouchers, with no rows moved, gives p = 1 and leaves two
        // rows.
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(strResult, BasicHttpResult.class);
        invalidAdapter = new IntegralInvalidAdapter(mContext,mDatas);

        if (result.getCode() == 200) {//请求成功
            Toast.makeText(mContext, result.getPrompt(), Toast.LENGTH_SHORT).show();

            // p is -1 when a reload has already replaced the list; that reload shows the result.
            if (p >= 0) {
                mDatas.remove(p);
            }
            notifyDataSetChanged();
            handler.sendEmptyMessage(0);
        } else {
            Toast.makeText(mContext, result.getPrompt(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Inflates the integral_voucher_list layout, the same one IntegralInvalidAdapter uses, so both
     * adapters bind the same view ids.
     */
    @Override
    public IntegralVoucherAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充布局
        View view = inflater.inflate(R.layout.integral_voucher_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

}
