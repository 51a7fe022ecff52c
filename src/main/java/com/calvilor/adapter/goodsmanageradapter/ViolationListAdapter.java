/*
 * Binds GoodsManagerResult.DataBean entries into goods_manager_list_item rows, using the same
 * holder fields as the other adapters in this package. onBindViewHolder fills the texts and image.
 * For goods_state "10" it shows weitongguo and hides xiajia, shangjia and shenhezhong. There is no
 * Handler and no button listener. The only outgoing events are row taps and long presses,
 * forwarded with the bound position to an IOnItemClickListener registered before binding.
 */
package com.calvilor.adapter.goodsmanageradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilor.bean.http.result.GoodsManagerResult;
import com.drarotor.activity.R;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ViolationListAdapter extends RecyclerView.Adapter<ViolationListAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference. It must not be null, because size and get are called
     * on it without a check.
     */
    private List<GoodsManagerResult.DataBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;
public ViolationListAdapter(Context context, List<GoodsManagerResult.DataBean> Datas) {
    mDatas = Datas;
    inflater = LayoutInflater.from(context);
}


    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final GoodsManagerResult.DataBean dataBean = mDatas.get(position) ;

        // Only goods_state is checked here, not goods_verify. "10" is the one value that changes
        // the status views.
        if(dataBean.getGoods_state().equals("10")){
            holder.weitongguo.setVisibility(View.VISIBLE);
            holder.xiajia.setVisibility(View.GONE);
            holder.shangjia.setVisibility(View.GONE);
            holder.shenhezhong.setVisibility(View.GONE);
        }

        // Each text is a fixed label joined with a bean value. String concatenation prints "null"
        // for a missing value instead of failing.
        holder.goodsNumber.setText("商品编号：" + dataBean.getGoods_id());
        holder.goodsItemName.setText(dataBean.getGoods_name());
        holder.goodsListPrice.setText(dataBean.getGoods_price() + "元+" +dataBean.getIntegral_price()+ "积分");
        holder.goodsZsJifen.setText("赠送积分"+dataBean.getSpread_line());
        holder.fenxiang.setText("分享额度"+dataBean.getExtension());
        holder.kucun.setText(dataBean.getGoods_storage() + "件");

        // The shared ImageLoader singleton loads the image asynchronously into this row's
        // ImageView.
        ImageLoader.getInstance().displayImage(dataBean.getGoods_image(), holder.goodsItemImg);

        // This is checked at bind time, so rows bound before setOnItemClickListener was called get
        // no listeners.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    mOnItemClickListener.onClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onLongClick(position);
                    // false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = inflater.inflate(R.layout.goods_manager_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Holds the row's child views, found once for each inflated row so that every bind reuses
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView goodsNumber;
        TextView kucun;
        ImageView goodsItemImg;
        TextView goodsItemName;
        TextView goodsListPrice;
        TextView goodsZsJifen;
        TextView xiajia;
        TextView shangjia;
        TextView weitongguo;
        TextView shenhezhong;
        TextView fenxiang;

        public MyViewHolder (View view){
            super(view);
            goodsNumber = (TextView) view.findViewById(R.id.goods_number);
            kucun = (TextView) view.findViewById(R.id.kucun);
            goodsItemImg = (ImageView) view.findViewById(R.id.goods_item_img);
            goodsItemName = (TextView) view.findViewById(R.id.goods_item_name);
            goodsListPrice = (TextView) view.findViewById(R.id.goods_list_price);
            goodsZsJifen = (TextView) view.findViewById(R.id.goods_zs_jifen);
            xiajia = (TextView) view.findViewById(R.id.xiajia);
            shangjia = (TextView) view.findViewById(R.id.shangjia);
            weitongguo = (TextView) view.findViewById(R.id.weitongguo);
            shenhezhong = (TextView) view.findViewById(R.id.shenhezhong);
            fenxiang = (TextView) view.findViewById(R.id.fenxiang_edu);
        }
    }
}
