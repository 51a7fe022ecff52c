/*
 * Shows barter goods in a RecyclerView list. Each row is inflated from the hot_sell_item_two
 * layout and filled from one DatasBean with its image, goods name, category name and store price
 * followed by the point unit text. When an item listener has been set, tapping a row opens the
 * barter goods detail page with that row's name and id, and a long press is handed to the listener
 * by position. The adapter holds the list it was given, so changes to that list show only after
 * the caller notifies the adapter.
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

import com.drarotor.activity.BarterGoodsDetailActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BarterClassDesRsult;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BarterClassListAdapter extends RecyclerView.Adapter<BarterClassListAdapter.MyViewHolder> {
    /**
     * The caller's list instance, not a copy; item count and binding read it directly.
     */
    private List<BarterClassDesRsult.DatasBean> mDatas;

    private int viewId;

    //Context
    private Context context;

    //点
    private String unit;

    private IOnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;

    public BarterClassListAdapter(Context context,
                                   List<BarterClassDesRsult.DatasBean> datas) {
        mDatas = datas;
        this.context = context;
        // The unit text is read once here and appended straight after every price with no space
        // between them.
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
        //绑定数据
        final BarterClassDesRsult.DatasBean datasBean = mDatas.get(position);
        // The image is loaded asynchronously into the row image, and each bind sets the new url,
        // so a recycled view gets the image for its current item.
        ImageLoader.getInstance().displayImage(datasBean.getImage_url(), holder.img);
        holder.tvDesc.setText(datasBean.getGoods_name());
        holder.tvAward.setText(datasBean.getGc_name());
        holder.tvPrice.setText(datasBean.getGoods_store_price()+unit);

        // Both handlers are attached only when a listener exists; without one, this adapter gives
        // the row no tap or long-press behaviour.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开商品详情页
                    Intent intent = new Intent(context,BarterGoodsDetailActivity.class);
                    // The item is looked up again by the bound position at tap time, so the extras
                    // come from whatever sits at that index when the row is clicked.
                    intent.putExtra("goodsName",mDatas.get(position).getGoods_name());
                    intent.putExtra("goodsId",mDatas.get(position).getGoods_id());
                    context.startActivity(intent);

                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // Returning false leaves the long press unconsumed by this handler.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载 View
        View view = inflater.inflate(R.layout.hot_sell_item_two, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

   /**
    * Finds each child view once per inflated row so that binding does not search the layout again.
    */
   class MyViewHolder extends RecyclerView.ViewHolder {
       ImageView img;
       TextView tvAward, tvShare, tvDesc, tvPrice, tvCount;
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
}
