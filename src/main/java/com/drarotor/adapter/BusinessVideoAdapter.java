/*
 * Shows a list of shop videos, each row with its title and cover image, and opens the row's URL in
 * WebViewActivity when tapped. The constructor keeps the caller's list and an inflater,
 * onCreateViewHolder inflates item_business_video, and onBindViewHolder fills one row and wires
 * its tap. add appends a further page to the same list and announces only the new range.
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

import com.drarotor.activity.R;
import com.drarotor.activity.WebViewActivity;
import com.drarotor.bean.http.result.BusinessVideoResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
*商家视频
 */


public class BusinessVideoAdapter extends RecyclerView.Adapter<BusinessVideoAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private String TAG = "HotSellRecyclerAdapter";
    private List<BusinessVideoResult.DatasBean> mDatas;
    private Context mContext;

    private String strPoing;


    //行点击接口
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        // Both callbacks of this default listener do nothing, and no setter replaces it, so a row
        // tap only launches the web page below.
        @Override
        public void onLongClick(int position) {
        }

        @Override
        public void onClick(int position) {
        }
    };

    /*
        构造函数
         */
    public BusinessVideoAdapter(Context mContext, List<BusinessVideoResult.DatasBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        strPoing = mContext.getString(R.string.point);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // The list is used as given, so it must not be null; the caller owns it, and add() changes
        // it in place.
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final BusinessVideoResult.DatasBean bean = mDatas.get(position);
       String name = bean.getArticle_title();
        // When the title is null this step is skipped and the text view is left as it was.
        if(name!=null) {
            holder.tvDesc.setText(name);//描述
        }

        // Universal Image Loader fills the holder's ImageView asynchronously; ImageLoader has to
        // be configured before the first bind.
        ImageLoader.getInstance().displayImage(bean.getArticle_image(), holder.img);

        //设置单击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
                //根据bean传过来的url跳转到h5页面
                Intent i = new Intent(mContext, WebViewActivity.class);
                // The title extra is left empty, so only the bean's URL decides what the page
                // shows.
                i.putExtra("title", "");
                i.putExtra("url", bean.getUrl());
                mContext.startActivity(i);
            }
        });
    }

    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_business_video, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


    /*load加载更多数据时候添加数据到 mDatas
     */
    public void add(List<BusinessVideoResult.DatasBean> addList) {
        // Example: with 20 rows shown and 10 added, positions 20 to 29 are announced as inserted,
        // so the rows already shown are not rebound.
        int oldCount = mDatas.size();//原数据大小position
        mDatas.addAll(addList);//将load请求到的数据添加到原来的数据List中来
        notifyItemRangeInserted(oldCount, addList.size());

    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        /**
         * 店家描述
         */
        TextView tvDesc;



        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);

        }
    }


    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }

}
