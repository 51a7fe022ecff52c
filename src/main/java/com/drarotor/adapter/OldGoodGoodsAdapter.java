/*
 * Lists barter goods in a RecyclerView grid, using one hot_sell_item_two row per goods entry with
 * image, name, category and point price. The caller gives it a list and optionally a click
 * listener that receives adapter positions. Binding writes the entry's fields into views that the
 * holder looks up once with findViewById.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BarterResult;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OldGoodGoodsAdapter extends RecyclerView.Adapter<OldGoodGoodsAdapter.MyViewHolder>{
    private String TAG = "HotSellRecyclerAdapter";
    private List<BarterResult.GoodslistBean> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This is read only during onBindViewHolder. It should be set before rows are bound, because
     * rows bound while it is null get no click handlers until they are bound again.
     */
    private IOnItemClickListener mOnItemClickListener;//Item点击和长按

    private String strPoing;
    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    public OldGoodGoodsAdapter(Context context, List<BarterResult.GoodslistBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        // This resource string is read once in the constructor, so it must not be called without a
        // context.
        strPoing = mContext.getString(R.string.point);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OldGoodGoodsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hot_sell_item_two,parent,false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(OldGoodGoodsAdapter.MyViewHolder holder, final int position) {
        // 关联数据
        holder.img.setImageResource(R.drawable.barter_bg_f);
        ImageLoader.getInstance().displayImage(mDatas.get(position).getGoods_image(),holder.img);
        holder.tvDesc.setText(mDatas.get(position).getGoods_name());
        holder.tvAward.setText(mDatas.get(position).getGc_name());
        // Only the part before the first dot is shown, followed by the points suffix. "120.00"
        // becomes "120积分", and a value with no dot such as "120" is shown whole.
        String []price = mDatas.get(position).getGoods_store_price().toString().split("\\.");
        holder.tvPrice.setText(price[0]+"积分");
        // A new pair of listeners is attached on each bind. Each one passes the position captured
        // when the row was bound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = position;
                    mOnItemClickListener.onClick(pos);
                }
            });
            // Returning false does not consume the long press, so the view may still deliver an
            // ordinary click afterwards.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });

        }
    }

    /**
     * Each view is looked up once when the holder is created and then reused on every bind. The
     * menu_img id is bound to img, and tv_award_point shows the category name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView tvAward, tvShare, tvDesc, tvCount,tvPrice;
        LinearLayout center;

        public MyViewHolder(View view){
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
}
