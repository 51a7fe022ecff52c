/*
 * Backs a picture picker grid: one cell for each chosen image Uri, followed by a trailing add
 * cell. Tapping the add cell passes its position to the registered listener unless five pictures
 * are already chosen. Each picture's delete button removes that picture from the shared list. add
 * and getDatas let the caller append a picked Uri and read the final list.
 */
package com.drarotor.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ReleaseBarPicAdapter extends RecyclerView.Adapter<ReleaseBarPicAdapter.MyViewHolder> {
    private List<Uri> datas;
    private LayoutInflater inflater;
    private IOnItemClickListener mOnItemClickListener;
    private Context mContext;

    public ReleaseBarPicAdapter(Context context, List<Uri> datas) {
        this.datas = datas;
        inflater = LayoutInflater.from(context);
        mContext = context;
    }

    /**
     * Does the same as setOnItemClickListener; both write the one listener used by the add cell.
     */
    public void setmOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener l) {
        mOnItemClickListener = l;
    }


    @Override
    public int getItemCount() {
        // The extra slot is the add cell, so with 3 pictures there are 4 cells and position 3 is
        // the add cell.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Separate view types keep the add cell's holder, whose delete button is hidden, in its
        // own recycling pool, so it is not reused for picture cells.
        if (position >= datas.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (position >= datas.size()) {
            holder.imgPic.setImageResource(R.drawable.icon_add);
            holder.imgDelete.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With five or more pictures a toast is shown and the listener is not called.
                    // An ActivityNotFoundException thrown from the listener is caught and ignored.
                    if (datas.size() >= 5) {
                        Toast.makeText(mContext, "最多只能添加五张图片!", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            mOnItemClickListener.onClick(position);
                        } catch (ActivityNotFoundException ex) {
                        }
                    }
                }
            });
        } else {

            ImageLoader.getInstance().displayImage(datas.get(position).toString(), holder.imgPic);
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 删除后其余条目不会重新绑定，需取当前位置
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        delete(adapterPosition);
                    }
                }
            });
        }
    }


    private void delete(int position) {
        // Removes by index, so the position must come from getAdapterPosition at click time.
        // notifyItemRemoved then shifts the later cells, including the add cell.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public void add(Uri uri) {

        datas.add(uri);
        // Rebinds every cell, so the new picture appears and the add cell, now one slot later, is
        // bound with its new position.
        notifyDataSetChanged();
    }

    public List<Uri> getDatas() {
        return datas;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_picture_selector, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.bt_delete)
        ImageView imgDelete;

        @Bind(R.id.img_pic)
        ImageView imgPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
