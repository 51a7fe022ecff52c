/*
 * Shows a list of image Uris followed by one extra "add" tile, so the list always holds one item
 * more than the data. Tapping the tile shows a toast once five images are present, and otherwise
 * passes the tile's position to the click listener. Each image has a delete button that removes it
 * from the list. add appends a Uri, and getDatas hands back the same list the adapter edits, which
 * is the list passed to the constructor.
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
 * 发布商品图片Adapter
 */
public class ReleaseGoodsBannerAdapter extends RecyclerView.Adapter<ReleaseGoodsBannerAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: add and delete change the caller's list.
     */
    private List<Uri> datas = null;
    private IOnItemClickListener mOnItemClickListener;
    private Context mContext;

    public ReleaseGoodsBannerAdapter(Context context, List<Uri> datas) {
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }


    /**
     * Does the same as setOnItemClickListener; both assign the one listener field.
     */
    public void setmOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The extra item is the add tile: with 3 Uris there are 4 items, positions 0 to 2 are
        // images and position 3 is the tile.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the trailing tile and type 1 an image; onCreateViewHolder inflates the same
        // layout for both.
        return position >= datas.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (position >= datas.size()) {
            holder.imgPic.setImageResource(R.drawable.fabu_tianjiatupian);
            // The tile has nothing to delete, so its delete button is hidden.
            holder.imgDelete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile stays visible at five images, but tapping it then only shows the
                    // toast.
                    if (datas.size() >= 5) {
                        Toast.makeText(mContext, "最多只能添加五张图片!", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The listener receives the tile's position, which equals the current
                            // image count; an ActivityNotFoundException thrown from it is caught
                            // and ignored.
                            mOnItemClickListener.onClick(position);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }
            });
        } else {
            // The Uri's string form is passed to ImageLoader as the image address.
            ImageLoader
                    .getInstance()
                    .displayImage(datas.get(position).toString(), holder.imgPic);
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the bound position goes stale once earlier items are removed
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        delete(adapterPosition);
                    }
                }
            });
        }
    }

    private void delete(int position) {
        datas.remove(position);
        // Only the removed row is announced, so the rows after it shift up without being rebound.
        notifyItemRemoved(position);
    }

    public void add(Uri uri) {
        datas.add(uri);
        // Every row is rebound, which also gives the tile's click handler its new position.
        notifyDataSetChanged();
    }

    public List<Uri> getDatas() {
        return datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.releaseitem_banner_selector, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Both image fields are filled by ButterKnife.bind through the generated ViewBinder, so the
     * layout must contain img_pic and bt_delete.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_pic)
        ImageView imgPic;
        @Bind(R.id.bt_delete)
        ImageView imgDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
