/*
 * Shows the goods in the given list, one item_my_release_good row each with image, name and price,
 * and lets each row be deleted or replied to. Reply opens MyInquiryReplyActivity with the goods id
 * as the goodsId extra. Delete shows a progress dialog, stores the row position in deleteIndex and
 * posts a goodsDel request through HttpClient with this adapter's handler. The handler dismisses
 * the dialog and, for a what of 1, parses the body as BasicHttpResult. On code 200 it removes that
 * row from datas and notifies its removal, and any non-empty prompt or error text is shown as a
 * toast.
 */
package com.drarotor.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.MyInquiryReplyActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.ReleaseGoodsResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReleaseGoodsAdapter extends RecyclerView.Adapter<MyReleaseGoodsAdapter.MyViewHolder> {
    /**
     * Replaced by the constructor's list, which is kept by reference, so removals here also change
     * the caller's list.
     */
    private List<ReleaseGoodsResult.DatasBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private ProgressDialog progressDialog;

    public MyReleaseGoodsAdapter(Context mContext, List<ReleaseGoodsResult.DatasBean> datas) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.datas = datas;
    }

    private static final int TYPE_HEADER = 0;//说明是带有Header的
    private static final int TYPE_ITEM = 1;//说明是不带有header和footer的
    private static final int TYPE_FOOTER = 2;//说明是带有footer的
    /**
     * With both counts at 0, getItemCount equals datas.size() and every position indexes datas
     * directly.
     */
    private int mHeaderCount = 0;//头部View个数
    private int mBottomCount = 0;//底部View个数

    private int getContentItemCount() {
        return datas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_my_release_good,viewGroup,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        final ReleaseGoodsResult.DatasBean bean = datas.get(position);
        ImageLoader.getInstance().displayImage(bean.getGoods_image(), viewHolder.img);
        String priceFormat = mContext.getString(R.string.integral_1_d);
        // The price string is a number such as "120.00"; its whole points are formatted through
        // integral_1_d.
        int price = (int) Double.parseDouble(bean.getGoods_store_price());
        // The cast truncates, so "19.99" shows as 19; the format string must accept an int
        // argument.
        viewHolder.tvGoodsPrice.setText(String.format(priceFormat, price));
        viewHolder.tvGoodsName.setText(bean.getGoods_name());
        viewHolder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once an earlier item is removed
                int current = viewHolder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    // bean stays this row's item; only the index is read afresh at tap time.
                    delete(current,bean.getGoods_id());
                }
            }
        });
        viewHolder.btReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply needs no index, only the goods id of the bound item.
                reply(bean.getGoods_id());
            }
        });
    }

    private void reply(String goodsId) {
        Intent intent = new Intent(mContext, MyInquiryReplyActivity.class);
        intent.putExtra("goodsId",goodsId);
        mContext.startActivity(intent);
    }

    /**
     * Carries the row position from delete() to the handler, which removes that row on success.
     */
    private int deleteIndex;

    private void delete(int postion,String goodsId) {
        // The previous dialog is passed in, and the returned one is the dialog the handler later
        // dismisses.
        progressDialog = ViewUtils.showProgressDialog(mContext,progressDialog);
        deleteIndex = postion;
        HttpClient client = HttpClient.getInstance();
        Map<String,String> map = new HashMap<>();
        map.put("op","goodsDel");
        map.put("goods_id",goodsId);
        // The response arrives later through handler, not as a return value.
        client.post(map,handler);
    }

    @Override
    public int getItemCount() {
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.bt_delete)
        Button btDelete;
        @Bind(R.id.bt_reply)
        Button btReply;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The Handler(Callback) constructor binds to the Looper of the thread that creates the
     * adapter, so responses are handled on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Dismissed first, whatever the outcome.
            ViewUtils.dismissProgressDialog(progressDialog);
            String text = (String) msg.obj ;
            switch (msg.what) {
                // A code other than 200 leaves the list unchanged but still shows the prompt.
                case 1:
                    Gson gson = new Gson();
                    BasicHttpResult result = gson.fromJson((String)msg.obj,BasicHttpResult.class);
                    if (200 == result.getCode()) {
                        // The item is removed before notifying, so the item count already matches
                        // when RecyclerView queries it.
                        datas.remove(deleteIndex);
                        notifyItemRemoved(deleteIndex);
                    }
                    if (null != result.getPrompt() && !"".equals(result.getPrompt()))
                       Toast.makeText(mContext,result.getPrompt(),Toast.LENGTH_SHORT).show();
                    break;
                // For any other what, msg.obj is shown as text if non-empty; it must be a String,
                // or the cast above throws ClassCastException.
                default:
                    if (null != text && !"".equals(text))
                        Toast.makeText(mContext,text,Toast.LENGTH_SHORT).show();
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for a
            // plain Handler.
            return false;
        }
    });
}
