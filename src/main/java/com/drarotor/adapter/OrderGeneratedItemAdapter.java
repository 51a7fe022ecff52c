/*
 * Shows shopping-cart goods in a RecyclerView, one row per GoodsBean. onCreateViewHolder inflates
 * the row layout and wraps it in a VHolder, which finds its views by id. onBindViewHolder then
 * fills in the name, the quantity, a combined money-and-points price and a remote image for the
 * row's position. The list is held by reference, can be swapped through putData, and getItemCount
 * reads its size.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.GetShoppingCartResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderGeneratedItemAdapter extends RecyclerView.Adapter<OrderGeneratedItemAdapter.VHolder> {

    private       List<GetShoppingCartResult.GoodsBean> dates;
    private       LayoutInflater                        inflater;
    private final String                                TAG = "OrderGeneratedItemAdapter";
    private       Context                               mContext;

    /**
     * The context is kept for reading string resources during binding. dates must be non-null
     * before the RecyclerView first asks for the item count.
     */
    public OrderGeneratedItemAdapter(Context context, List<GetShoppingCartResult.GoodsBean> dates) {
        this.inflater = LayoutInflater.from(context);
        this.dates = dates;
        mContext = context;
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder  viewType" + viewType);
        // attachToRoot is false because the RecyclerView attaches the row itself. parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_order_generated_item, parent, false);
        VHolder vh = new VHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(VHolder myViewHolder, int position) {
        Log.d(TAG, " item onBindViewHolder " + position);

        GetShoppingCartResult.GoodsBean goodBean = dates.get(position);

        // Appending "" makes the count a String, so setText takes it as text whatever numeric type
        // the getter returns.
        myViewHolder.tvGoodsNum.setText(goodBean.getGoods_num() + "");
        myViewHolder.tvGoodsName.setText(goodBean.getGoods_name());

        // Uses the combined format every time, with price as the first argument and points as the
        // second, even when one of them is zero.
        String str = mContext.getString(R.string.price_1_f_2_d);
        myViewHolder.tvGoodsPrice.setText(String.format(str, goodBean.getGoods_price(), goodBean.getIntegral_price()));
        ImageLoader.getInstance().displayImage(goodBean.getGoods_image(), myViewHolder.img);
    }

    /**
     * Replaces the list reference that getItemCount and onBindViewHolder read. Nothing here
     * redraws the rows.
     */
    public void putData(List<GetShoppingCartResult.GoodsBean> data) {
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
        @Bind(R.id.tv_goods_price)
        TextView  tvGoodsPrice;
        @Bind(R.id.tv_goods_num)
        TextView  tvGoodsNum;
        @Bind(R.id.img_goods)
        ImageView img;

        public VHolder(View itemView) {
            super(itemView);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsNum = (TextView) itemView.findViewById(R.id.tv_goods_num);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            img = (ImageView) itemView.findViewById(R.id.img_goods);
        }
    }
}
