/*
 * Lists picked image Uris and adds a trailing "add picture" tile, so the item count is always the
 * data size plus one. A tap on the tile reports its position to the click listener, unless five
 * images are already present, in which case only a toast appears. The delete button on an image
 * removes that Uri. add appends a Uri and refreshes every row, and getDatas returns the live list
 * the adapter changes in place.
 */
package com.calvilor.adapter;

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

/**
 * 图片Adapter
 */
public class ReleaseGoodsPicAdapter extends RecyclerView.Adapter<ReleaseGoodsPicAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * This is the constructor's list itself, so removals and additions made here are visible to
     * whoever passed it in.
     */
    private List<Uri> datas;
    private IOnItemClickListener mOnItemClickListener;
    private Context mContext;

    public ReleaseGoodsPicAdapter(Context context, List<Uri> datas) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }


    /**
     * Same effect as setOnItemClickListener; both write the one listener field.
     */
    public void setmOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One more than the data for the add tile: 2 Uris give 3 items, with the tile at position
        // 2.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the data size are the tile (type 2); the rest are images (type 1).
        return position >= datas.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (position >= datas.size()) {
            holder.imgPic.setImageResource(R.drawable.fabu_tianjiatupian);
            // The delete button is hidden on the tile because the tile holds no image.
            holder.imgDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is checked at tap time against the current list size, so at five
                    // images the tile only shows the toast.
                    if (datas.size() >= 5) {
                        Toast.makeText(mContext, "最多只能添加五张图片!", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The tile's position equals the current number of images; an
                            // ActivityNotFoundException from the listener is swallowed here.
                            mOnItemClickListener.onClick(position);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }
            });
        } else {
            // ImageLoader loads the image from the Uri's string form.
            ImageLoader
                    .getInstance()
                    .displayImage(datas.get(position).toString(), holder.imgPic);
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the bound position goes stale once earlier items are removed
                    int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item, so the tap is
                    // ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        delete(adapterPosition);
                    }
                }
            });
        }
    }

    private void delete(int position) {
        datas.remove(position);
        // Only the removed row is announced; the rows after it move up one position without being
        // rebound.
        notifyItemRemoved(position);
    }

    public void add(Uri uri) {
        datas.add(uri);
        // A full refresh rebinds every row, including the tile, whose click handler then captures
        // its new position.
        notifyDataSetChanged();
    }

    public List<Uri> getDatas() {
        return datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout serves both view types; the tile differs only in what onBindViewHolder
        // sets on it.
        View view = inflater.inflate(R.layout.releaseitem_image_selector, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * ButterKnife.bind fills imgPic and imgDelete from img_pic and bt_delete through the generated
     * ViewBinder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_pic)
        ImageView imgPic;
        @Bind(R.id.bt_delete)
        ImageView imgDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
