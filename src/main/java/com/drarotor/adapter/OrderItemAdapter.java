/*
 * Lists the goods of one order in a RecyclerView, using the same row layout as the generated-order
 * list. Each VHolder gets its views through ButterKnife from the inflated row. onBindViewHolder
 * fills in the name, quantity, spread line, extension limit, a price text chosen by which of money
 * and points are positive, and the image. It also gives every row the caller's single click
 * listener. putData swaps the backing list that getItemCount and binding read.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.GetOrderResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.VHolder> {

    private       List<GetOrderResult.DatasBean.GoodsBean> dates;
    private       LayoutInflater                           inflater;
    private final String                                   TAG = "OrderGeneratedItemAdapter";
    private       Context                                  mContext;
    private       View.OnClickListener                     listener;

    /**
     * listener is attached to each row during binding. dates must be non-null before the first
     * size query.
     */
    public OrderItemAdapter(Context context, List<GetOrderResult.DatasBean.GoodsBean> dates, View.OnClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.dates = dates;
        this.listener = listener;
        mContext = context;
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                 view = inflater.inflate(R.layout.item_order_generated_item, parent, false);
        VHolder              vh   = new VHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(VHolder myViewHolder, int i) {
        GetOrderResult.DatasBean.GoodsBean goodBean = dates.get(i);
        myViewHolder.tvGoodsNum.setText(goodBean.getGoods_num() + "");
        myViewHolder.tvGoodsName.setText(goodBean.getGoods_name());
        myViewHolder.tvSpreadLine.setText(String.format(mContext.getString(R.string.spread_line_1_d), goodBean.getSpread_line()));
        myViewHolder.tvExtension.setText(String.format(mContext.getString(R.string.share_limit_1_d_2), goodBean.getExtension()));
        // Caps the name at one line on every bind, so each holder keeps the limit.
        myViewHolder.tvGoodsName.setMaxLines(1);

        String str1 = mContext.getString(R.string.price_1_f_2_d);
        String str2 = mContext.getString(R.string.price_1_f);
        String str3 = mContext.getString(R.string.integral_1_d);


        // Points of 0 or less give money only, and money of 0 or less gives points only, which
        // overrides the first branch. Both positive gives both. For example, 12.5 and 0 shows str2
        // with 12.5, 0 and 30 shows str3 with 30, and 0 and 0 ends on str3 with 0 because that
        // branch runs second.
        double price    = goodBean.getGoods_price();
        int    integral = goodBean.getIntegral_price();
        if (integral<=0)
            myViewHolder.tvGoodsPrice.setText(String.format(str2, price));
        if (price<=0)
            myViewHolder.tvGoodsPrice.setText(String.format(str3,integral));
        if (integral>0&&price>0)
            myViewHolder.tvGoodsPrice.setText(String.format(str1, price,integral));
        // All rows share one listener, and no position or tag is set here, so the listener has to
        // tell rows apart from the clicked view alone.
        myViewHolder.itemView.setOnClickListener(listener);
        ImageLoader.getInstance().displayImage(goodBean.getGoods_image(), myViewHolder.img);


    }

    public void putData(List<GetOrderResult.DatasBean.GoodsBean> data) {
        this.dates = data;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    //自定义viewHolder
    class VHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_goods_name)
        TextView  tvGoodsName;
        @Bind(R.id.tv_spread_line)
        TextView  tvSpreadLine;
        @Bind(R.id.tv_extension)
        TextView  tvExtension;
        @Bind(R.id.tv_goods_price)
        TextView  tvGoodsPrice;
        @Bind(R.id.tv_goods_num)
        TextView  tvGoodsNum;
        @Bind(R.id.img_goods)
        ImageView img;

        public VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
