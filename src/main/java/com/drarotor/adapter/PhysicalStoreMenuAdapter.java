/*
 * Shows a list of stores in a RecyclerView. Each row gets the store name, a label image loaded by
 * Universal Image Loader, and a level badge chosen from grade_id. The row layout comes from the
 * resource id given to the constructor, so the adapter can be reused with different layouts as
 * long as each one has tv_item, menu_img and grade_sto. A listener set with setOnItemClickListener
 * is attached to rows as they are bound and receives the row position for taps and long presses.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.PhysicalStoreRepastResult;
import com.drarotor.listener.IOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhysicalStoreMenuAdapter extends
		RecyclerView.Adapter<PhysicalStoreMenuAdapter.MyViewHolder> {

	/**
	 * Backing list read on every bind. It is held by reference, so changes the caller makes to it
	 * are shown after a notify call.
	 */
	private List<PhysicalStoreRepastResult.DatasBean> mDatas;
	private int viewId;
	private IOnItemClickListener mOnItemClickListener;
	private LayoutInflater inflater;

	public PhysicalStoreMenuAdapter(Context context,
			List<PhysicalStoreRepastResult.DatasBean> datas, int viewId) {
		this.mDatas = datas;
		this.inflater = LayoutInflater.from(context);
		this.viewId = viewId;
	}

	public void setOnItemClickListener(IOnItemClickListener l) {
		mOnItemClickListener = l;
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {

		Log.d("grade",mDatas.get(position).getGrade_id()+"");

		PhysicalStoreRepastResult.DatasBean bean = mDatas.get(position);
		// 显示商店名字
		holder.tv.setText(bean.getStore_name());

		ImageLoader.getInstance().displayImage(bean.getStore_label(),
				holder.img);
		// 显示星级图片
		switch (bean.getGrade_id()) {
		case 1:
			holder.gradeSto.setImageResource(R.drawable.lv1);
			break;
		case 2:
			holder.gradeSto.setImageResource(R.drawable.lv2);
			break;
		case 3:
			holder.gradeSto.setImageResource(R.drawable.lv3);
			break;
		case 4:
			holder.gradeSto.setImageResource(R.drawable.lv4);
			break;
		case 5:
			holder.gradeSto.setImageResource(R.drawable.lv5);
			break;
		case 6:
			holder.gradeSto.setImageResource(R.drawable.lv6);
			break;
		case 7:
			holder.gradeSto.setImageResource(R.drawable.lv7);
			break;
		case 8:
			holder.gradeSto.setImageResource(R.drawable.lv8);
			break;
		case 9:
			holder.gradeSto.setImageResource(R.drawable.lv9);
			break;
		case 10:
			holder.gradeSto.setImageResource(R.drawable.lv10);
			break;
		case 11:
			holder.gradeSto.setImageResource(R.drawable.lv11);
			break;
		case 12:
			holder.gradeSto.setImageResource(R.drawable.lv12);
			break;
		case 13:
			holder.gradeSto.setImageResource(R.drawable.lv13);
			break;
		case 14:
			holder.gradeSto.setImageResource(R.drawable.lv14);
			break;
		case 15:
			holder.gradeSto.setImageResource(R.drawable.lv15);
			break;
		case 16:
			holder.gradeSto.setImageResource(R.drawable.lv16);
			break;
		case 17:
			holder.gradeSto.setImageResource(R.drawable.lv17);
			break;
		case 18:
			holder.gradeSto.setImageResource(R.drawable.lv18);
			break;
		case 19:
			holder.gradeSto.setImageResource(R.drawable.lv19);
			break;
		case 20:
			holder.gradeSto.setImageResource(R.drawable.lv20);
			break;
		// Any grade outside 1 to 20, such as 0 or 25, falls through to the lv0 badge. A grade of
		// 7, for example, picks lv7.
		default:
			holder.gradeSto.setImageResource(R.drawable.lv0);

		}

		// 如果设置了监听，则回调监听
		if (mOnItemClickListener != null) {
			// Handlers are set only when a listener exists at bind time, so rows bound before
			// setOnItemClickListener have none until they are bound again. The callback reports
			// the position captured when the row was bound.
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
					// Returning false leaves the long press unconsumed, so the view's click
					// handler can also fire when the touch is released.
					return false;
				}
			});
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating against the parent with attachToRoot false gives the row layout params from
		// the RecyclerView and leaves attaching the view to the RecyclerView itself.
		View view = inflater.inflate(viewId, parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		TextView tv;
		ImageView img;
		ImageView gradeSto;

		public MyViewHolder(View view) {
			super(view);
			tv = (TextView) view.findViewById(R.id.tv_item);
			img = (ImageView) view.findViewById(R.id.menu_img);
			gradeSto = (ImageView) view.findViewById(R.id.grade_sto);
		}

	}
}
