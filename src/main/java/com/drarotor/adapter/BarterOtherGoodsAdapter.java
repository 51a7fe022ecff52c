/*
 * Binds each OthersGoodsBean into a hot_sell_item_two cell and sets up its clicks. The unit text
 * is read once in the constructor and appended to every price. On a tap, the adapter builds the
 * detail Intent itself from mDatas at the captured position and does not call the listener's
 * onClick. The listener only decides whether handlers are attached, and it receives long presses.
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

import com.drarotor.activity.BarterGoodsDetailActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BarterGoodsDetailResult;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 置换商品详情页中发布者的其他商品：图片、名称、分类和积分价格。与 BarterClassListAdapter 相同，
 * 设置了监听后点击打开该商品的详情页，长按回调监听。
 */
public class BarterOtherGoodsAdapter extends RecyclerView.Adapter<BarterOtherGoodsAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<BarterGoodsDetailResult.OthersGoodsBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;
    //积分
    private String unit;

    public BarterOtherGoodsAdapter(Context context, List<BarterGoodsDetailResult.OthersGoodsBean> datas) {
        this.context = context;
        mDatas = datas;
        // Resolved once through the given context, so the constructor needs a non-null context and
        // the unit text stays fixed for this adapter.
        unit = context.getString(R.string.point);
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        BarterGoodsDetailResult.OthersGoodsBean bean = mDatas.get(position);
        ImageLoader.getInstance().displayImage(bean.getGoods_image(), holder.img);
        holder.tvDesc.setText(bean.getGoods_name());
        holder.tvAward.setText(bean.getGc_name());
        // Price and unit are joined with no separator; for example, price 120 with unit text P
        // shows as 120P.
        holder.tvPrice.setText(bean.getGoods_store_price() + unit);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开商品详情页
                    Intent intent = new Intent(context, BarterGoodsDetailActivity.class);
                    // Uses the same extra keys, goodsName and goodsId, that BarterClassAdapter
                    // uses to open this page.
                    intent.putExtra("goodsName", mDatas.get(position).getGoods_name());
                    intent.putExtra("goodsId", mDatas.get(position).getGoods_id());
                    context.startActivity(intent);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hot_sell_item_two, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvAward, tvDesc, tvPrice;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            // This view is named for award points but is filled with the category name gc_name.
            tvAward = (TextView) view.findViewById(R.id.tv_award_point);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
