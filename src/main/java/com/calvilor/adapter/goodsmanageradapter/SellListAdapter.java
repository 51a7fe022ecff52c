/*
 * Binds goods beans into goods_manager_list_item rows and lets the xiajia view take a row out of
 * the list. onBindViewHolder fills each row from a GoodsManagerResult.DataBean and shows xiajia
 * when goods_state is "1". Row taps and long presses go to the IOnItemClickListener. A tap on
 * xiajia posts a Message with the goods id to the Handler from setHandler, then removes that row
 * from the shared list and refreshes. setHandler must therefore be called first, and the caller's
 * list shrinks as well.
 */
package com.calvilor.adapter.goodsmanageradapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class SellListAdapter extends RecyclerView.Adapter<SellListAdapter.MyViewHolder>  {

    private LayoutInflater inflater;
    /**
     * Held by reference, so the removal in the xiajia listener changes the caller's list too.
     */
    private List<GoodsManagerResult.DataBean> mDatas;
    private IOnItemClickListener mOnItemClickListener;
    private int stateType;
    private int page;
    /**
     * Must be set before any xiajia tap, since the listener calls sendMessage on it without a
     * check.
     */
    private Handler handler;
    private int goodsState;
    public SellListAdapter(Context context, List<GoodsManagerResult.DataBean> Datas) {
        mDatas = Datas;
        inflater = LayoutInflater.from(context);
    }

    public void setHandler(Handler handler){
        this.handler = handler;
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
        final GoodsManagerResult.DataBean dataBean = mDatas.get(position);

        // Only state "1" is handled here. It shows xiajia and hides the other three status views.
        if(dataBean.getGoods_state().equals("1")){
            holder.xiajia.setVisibility(View.VISIBLE);
            holder.shangjia.setVisibility(View.GONE);
            holder.weitongguo.setVisibility(View.GONE);
            holder.shenhezhong.setVisibility(View.GONE);
        }

        // Each text is a fixed label joined with a bean value. A missing value prints as "null".
        holder.goodsNumber.setText("商品编号：" + dataBean.getGoods_id());
        holder.goodsItemName.setText(dataBean.getGoods_name());
        holder.goodsListPrice.setText(dataBean.getGoods_price() + "元+" +dataBean.getIntegral_price()+ "积分");
        holder.goodsZsJifen.setText("赠送积分"+dataBean.getSpread_line());
        holder.fenxiang.setText("分享额度"+dataBean.getExtension());
        holder.kucun.setText(dataBean.getGoods_storage() + "件");

        ImageLoader.getInstance().displayImage(dataBean.getGoods_image(), holder.goodsItemImg);

        // Attached only when a listener was registered before this bind.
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
                    // false leaves the long press unconsumed.
                    return false;
                }
            });
        }

        holder.xiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's current position instead of the bound one, because removals
                // shift the rows. NO_POSITION, returned for example after notifyDataSetChanged
                // until the next layout pass, makes the tap do nothing, so nothing is sent or
                // removed.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Operation code 1 is sent as what and also under "operating", with the id under
                // "goodsId".
                int operating = 1;
                String id = dataBean.getGoods_id();
                Log.d("zmz123", id);
                Message m = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", id);
                bundle.putInt("operating", operating);
                m.setData(bundle);
                m.what = operating;

                // The message is queued before the row is removed, and the id was already read
                // from the bean.
                handler.sendMessage(m);//主要是发送消息 还有消息发送的方法在handler里面

                // Removal only runs on a non-empty list. With one row left, for example, position
                // 0 is removed, the list becomes empty and getItemCount then returns 0.
                if (mDatas.size() > 0) {
                    mDatas.remove(currentPosition);//点击以后去删除itemholder的位置的子布局
                    notifyDataSetChanged();//同样刷新
                }

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the inflated view itself.
        View view = inflater.inflate(R.layout.goods_manager_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Caches the row's child views once per inflated row, so binds reuse them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView goodsNumber;
        TextView kucun;
        ImageView goodsItemImg;
        TextView goodsItemName;
        TextView goodsListPrice;
        TextView goodsZsJifen ;
        TextView xiajia;
        TextView shangjia;
        TextView weitongguo;
        TextView shenhezhong;
        TextView fenxiang;

        public MyViewHolder(View view) {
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
