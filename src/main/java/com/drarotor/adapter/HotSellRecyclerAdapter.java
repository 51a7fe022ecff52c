/*
 * Shows hot-selling goods with an image, a name, a combined price line and optional share and
 * award point lines. onBindViewHolder builds each row's texts from the goods fields and loads the
 * image through ImageLoader. Every row tap goes to the built-in listener, which opens the goods
 * detail screen for that item's id. add appends further goods to the same list and notifies only
 * the inserted range, so rows already shown keep their positions.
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

public class HotSellRecyclerAdapter extends RecyclerView.Adapter<HotSellRecyclerAdapter.MyViewHolder> {

    private String TAG = "HotSellRecyclerAdapter";
    private Context mContext;
    private LayoutInflater inflater;
    private List<GoodsDetail> mDatas;
    public HotSellRecyclerAdapter(Context context, List<GoodsDetail> list) {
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
        GoodsDetail goods = mDatas.get(position);

        double price = goods.getPrice();
        int integral = goods.getIntegralPrice();
        // Example: price 12.5 and integral 30 give the formatted price, a plus sign and the
        // formatted integral. With only one of them above zero, just that part appears; with
        // neither, the text is empty.
        StringBuffer buffer = new StringBuffer();
        String msg;
        String str;
        if(price > 0) {
            msg= mContext.getString(R.string.price_1_f);
            buffer.append(String.format(msg, price));
        }
        if(integral>0){
            str = mContext.getString(R.string.integral_1_d);
            if(price >0){
                buffer.append("+");
            }
            buffer.append(String.format(str, integral));
        }
        holder.tvPrice.setText(buffer.toString());

        String desc = goods.getName();
        // A null name leaves whatever text the recycled view held before.
        if(desc != null){
            holder.tvDesc.setText(desc);
        }

        int ext = goods.getExtension();
        // Share and award texts are written only for positive values. A zero clears the view's
        // current text.
        if (ext>0) {
            msg = mContext.getString(R.string.share_limit_1_d);
            holder.tvShare.setText(String.format(msg, goods.getExtension()));
        } else {
            holder.tvShare.setText("");
        }

        int spread = goods.getSpreadLine();
        if (spread > 0) {
            msg = mContext.getString(R.string.give_integral_1_d);
            holder.tvAward.setText(String.format(msg, goods.getSpreadLine()));
        } else {
            holder.tvAward.setText("");
        }

        // INVISIBLE hides the share and award area but keeps its space, so row heights stay the
        // same.
        if(ext >0 || spread >0){
            holder.center.setVisibility(View.VISIBLE);
        }else{
            holder.center.setVisibility(View.INVISIBLE);
        }


        ImageLoader.getInstance().displayImage(goods.getImageUrl(), holder.img);
        // The listener is assigned where it is declared and never replaced here, so this check
        // always passes and every row is clickable.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position stays correct because add only appends and never
                    // inserts ahead of existing rows.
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
        View view = inflater.inflate(R.layout.hot_sell_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private String strPoing;
    /**
     * Default handler: a tap opens GoodsDetailActivity with the item's id under "goodsId", and a
     * long press does nothing.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(int position) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", mDatas.get(position).getId());
            mContext.startActivity(intent);
        }

        @Override
        public void onLongClick(int position) {

        }
    };

    /**
     * Example: with 10 goods, adding 5 puts them at indexes 10 to 14 and reports an insertion of 5
     * starting at 10. The list given to the constructor is the one that grows.
     */
    public void add(List<GoodsDetail> addList){
        int startIndex = mDatas.size();
        mDatas.addAll(addList);
        notifyItemRangeInserted(startIndex, addList.size());
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvAward;
        TextView tvShare;
        TextView tvDesc;
        TextView tvPrice;
        TextView tvCount;
        LinearLayout center;
        ImageView img;

        public MyViewHolder(View view)
        {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            tvAward = (TextView) view.findViewById(R.id.tv_award_point);
            tvShare = (TextView) view.findViewById(R.id.tv_share_limit);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView)view.findViewById(R.id.tv_sales_volume);
            center = (LinearLayout) view.findViewById(R.id.center);

        }
    }
    public interface OnItemClickListener {
        void onClick(int position);
        void onLongClick(int position);
    }
}
