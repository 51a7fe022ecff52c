/*
 * Shows hot goods from a server result with an image, a name, a price with points, share points
 * and award points, and opens the goods detail screen when a row is tapped. onBindViewHolder fills
 * each row from one DatasBean and loads its image through ImageLoader. The click listener is built
 * in and sends the item's goods_id under "goodsId".
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotor.activity.GoodsDetailActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.HostGoodsInfoResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotSellRecyclerGoodsAdapter extends RecyclerView.Adapter<HotSellRecyclerGoodsAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<HostGoodsInfoResult.DatasBean> mDatas;
    public HotSellRecyclerGoodsAdapter(Context context, List<HostGoodsInfoResult.DatasBean> list) {
        this.mContext = context;
        this.mDatas = list;
        this.strPoing = this.mContext.getString(R.string.point);
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HostGoodsInfoResult.DatasBean goods = mDatas.get(position);
        // Both parts are always shown, even when zero. Price 10 and integral 20 give ¥10 + 20
        // followed by the point label read once in the constructor.
        holder.tvPrice.setText("¥"+goods.getGoods_price() +" + "+goods.getIntegral_price() + strPoing);
        String desc = goods.getGoods_name();
        // A null name leaves the recycled view's earlier text in place.
        if(desc != null){
            holder.tvDesc.setText(desc);
        }
        // Share and award lines are always written with their fixed labels, zero values included.
        holder.tvShare.setText("分享积分"+goods.getExtension());
        holder.tvAward.setText("奖励积分"+goods.getSpread_line());
        ImageLoader.getInstance().displayImage(goods.getGoods_image(), holder.img);
        // mOnItemClickListener is set at its declaration and never changed here, so this check
        // always passes.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, and the built-in
                    // long-press handler does nothing.
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hot_sell_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private String strPoing;
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(int position) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", mDatas.get(position).getGoods_id());
            mContext.startActivity(intent);
        }

        @Override
        public void onLongClick(int position) {

        }
    };
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView  img;
        TextView tvAward, tvShare, tvDesc, tvPrice, tvCount;
        /**
         * Looks up the row views once per holder, so binding does not search the layout again.
         */
        public MyViewHolder(View view)
        {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            tvAward = (TextView) view.findViewById(R.id.tv_award_point);
            tvShare = (TextView) view.findViewById(R.id.tv_share_limit);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView)view.findViewById(R.id.tv_sales_volume);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
        void onLongClick(int position);

    }
}
