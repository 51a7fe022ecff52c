/*
 * Shows a list of articles, each row with an image, title and abstract, and opens the article's
 * URL in a content screen when a row is tapped. Rows come straight from the list passed in, which
 * add() extends in place while telling the RecyclerView which range was inserted.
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

import com.drarotor.activity.PersonalSettingContentActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BusinessVideoResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BusinessTextAdapter extends RecyclerView.Adapter<BusinessTextAdapter.MyViewHolder> {

    private Context mContext;
    private List<BusinessVideoResult.DatasBean> mDatas;
    private LayoutInflater inflater;
    private String TAG = "HotSellRecyclerAdapter";
    private String strPoing;

    public BusinessTextAdapter(Context mContext,List<BusinessVideoResult.DatasBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        strPoing = mContext.getString(R.string.point);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final BusinessVideoResult.DatasBean bean = mDatas.get(position);
        String name = bean.getArticle_title();
        // The title is written only when non-null, so in that case a recycled row keeps the
        // previous title; the abstract is always written.
        if(name != null){
            holder.tvTitle.setText(name);
        }
        holder.tvDesc.setText(bean.getArticle_abstract());
        ImageLoader.getInstance().displayImage(bean.getArticle_image(),holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The internal listener runs first; by default it does nothing.
                mOnItemClickListener.onClick(position);
                Intent intent = new Intent(mContext,PersonalSettingContentActivity.class);
                // The content screen gets an empty title and the article's url.
                intent.putExtra("settingTitle","");
                intent.putExtra("url",bean.getUrl());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_business_text, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvDesc, tvTitle;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * 数据加载添加者
     *
     * @param addList 添加的数据list
     */
    public void add(List<BusinessVideoResult.DatasBean> addList) {
        // Appends to the same list the adapter was given and notifies only the new range: 10
        // existing plus 5 added notifies positions 10 to 14.
        int startIndex = mDatas.size();
        mDatas.addAll(addList);
        notifyItemRangeInserted(startIndex, addList.size());
    }

    //define interface
    public interface OnItemClickListener {
        /**
         * Receives the position of the tapped row as captured at bind time.
         */
        void onClick(int position);

        void onLongClick(int position);
    }

    /**
     * Default no-op listener, so the click handler never calls through a null reference.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(int position) {

        }

        @Override
        public void onLongClick(int position) {

        }
    };

}
