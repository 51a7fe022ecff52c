/*
 * Shows one detail image per row from a list of image URLs, loading each into the
 * item_goods_des_img cell through the shared ImageLoader with the display options from
 * Utils.getImageOptionsScaleType.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarotor.activity.R;
import com.drarotor.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商品图文详情：每行一张详情图片（图片地址列表）。
 */
public class GoodsDesListAdapter extends RecyclerView.Adapter<GoodsDesListAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mDatas;

    public GoodsDesListAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind requests the URL at that position into the recycled ImageView. ImageLoader
        // tracks requests per view, so a slower load started for that view's earlier row does not
        // overwrite the newer image.
        ImageLoader.getInstance().displayImage(mDatas.get(position), holder.img, Utils.getImageOptionsScaleType());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_goods_des_img, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
        }
    }
}
