/*
 * Shows recommended goods as rows with an image, a name and a price line, and opens a goods detail
 * screen when a row is tapped. The built-in listener turns a tapped position into a
 * GoodsDetailActivity launch that carries the goods id under goodsId. add appends more goods to
 * the same list and tells the RecyclerView only about the new range, so rows already on screen
 * keep their state.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotor.activity.GoodsDetailActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.GoodsDetail;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecommendRecyclerAdapter extends
        RecyclerView.Adapter<RecommendRecyclerAdapter.MyViewHolder> {

    private List<GoodsDetail> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Set at construction and never reassigned in this class, so every bound row gets click
     * handlers. The long-press callback does nothing.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(int pos) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            // pos is the position captured when the row was bound, and it indexes mDatas directly.
            intent.putExtra("goodsId", mDatas.get(pos).getId());
            mContext.startActivity(intent);
        }

        @Override
        public void onLongClick(int pos) {

        }
    };

    public RecommendRecyclerAdapter(Context context,
                                    List<GoodsDetail> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        GoodsDetail goods = mDatas.get(position);

        double price = goods.getPrice();
        int integral = goods.getIntegralPrice();

        // Builds the price text from up to two parts: the cash price formatted with price_1_f when
        // above zero, and the points price formatted with integral_1_d when above zero. The two
        // are joined by + only when both exist. A price of 0 with 300 points shows only the points
        // part, and when both are zero the text is empty.
        StringBuffer buffer=new StringBuffer();
        String str;
        if (price>0){
            str = mContext.getString(R.string.price_1_f);
            buffer.append(String.format(str,price));
        }

        if (integral > 0) {
            str = mContext.getString(R.string.integral_1_d);
            if (price > 0)
                buffer.append("+");
            buffer.append(String.format(str,integral));
        }
        holder.tvPrice.setText(buffer.toString());

        String desc = goods.getName();

        if (desc != null) {
            holder.tvDesc.setText(desc);
        }

        ImageLoader.getInstance().displayImage(goods.getImageUrl(), holder.img);
        // 如果设置了监听，则回调监听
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
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses hot_sell_item_v1, which must contain the ids looked up in MyViewHolder.
        View view = inflater.inflate(R.layout.hot_sell_item_v1, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void add(List<GoodsDetail> addList) {
        // The old size is the first new index: with 10 goods and 4 added, positions 10 to 13 are
        // reported as inserted. mDatas must be a list that accepts addAll, and because it is the
        // caller's list, the caller sees the added items too.
        int startIndex = mDatas.size();
        mDatas.addAll(addList);
        notifyItemRangeInserted(startIndex, addList.size());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvAward;
        TextView tvShare;
        TextView tvDesc;
        TextView tvPrice;
        TextView tvCount;
        LinearLayout center;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);

            tvAward = (TextView) view.findViewById(R.id.tv_award_point);

            tvShare = (TextView) view.findViewById(R.id.tv_share_limit);

            tvDesc = (TextView) view.findViewById(R.id.tv_desc);

            tvPrice = (TextView) view.findViewById(R.id.tv_price);

            tvCount = (TextView) view.findViewById(R.id.tv_sales_volume);

            center = (LinearLayout) view.findViewById(R.id.center);
        }

    }

    public interface OnItemClickListener {
        /**
         * 单击事件回调
         *
         * @param pos item位置:0开始
         */
        void onClick(int pos);

        /**
         * 长按事件回调
         *
         * @param pos item位置:0开始
         */
        void onLongClick(int pos);
    }
}
