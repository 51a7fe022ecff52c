/*
 * Lists recharge records under a single header row. Positions below headSize map to view type 0, a
 * header whose column titles are filled once when its holder is created. Every later position is
 * type 1 and is bound from the record at position minus headSize. Both types inflate the same row
 * layout, so the header looks like a record row holding title text.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.RechargeDetailBean;

import java.util.List;

public class RechargeDetilListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<RechargeDetailBean.DatasBean> mDatas;
	private Context mContext;
	/**
	 * Number of header rows placed ahead of the records. getItemCount adds it, so 3 records give a
	 * count of 4.
	 */
	private int headSize = 1;
	private LayoutInflater inflater;

	public RechargeDetilListAdapter(Context context, List<RechargeDetailBean.DatasBean> datas) {
		this.mContext = context;
		this.mDatas = datas;
		inflater = LayoutInflater.from(mContext);
	}


	@Override
	public int getItemCount() {
		return mDatas.size() + headSize;
	}

	// 前 headSize 个位置为表头
	@Override
	public int getItemViewType(int position) {
		if (position < headSize) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Header holders fail this check and are left untouched. For a record row at position 3
		// with headSize 1, the values come from mDatas index 2.
		if (holder instanceof MyViewHolder) {
			((MyViewHolder) holder).tvTime.setText(mDatas.get((position - headSize)).getPdr_add_time());

			((MyViewHolder) holder).tvMoney.setText(mDatas.get((position - headSize)).getPdr_amount());
			((MyViewHolder) holder).tvType.setText(mDatas.get((position - headSize)).getPdr_payment_name());
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;

		if (viewType == 0) {
			View view = inflater.inflate(R.layout.recharge_detial_item, parent, false);
			holder = new MyViewHead(view);
		} else {
			View view = inflater.inflate(R.layout.recharge_detial_item, parent, false);
			holder = new MyViewHolder(view);
		}

		return holder;
	}

	class MyViewHead extends RecyclerView.ViewHolder {
		TextView tvTime;
		TextView tvMoney;
		TextView tvType;

		public MyViewHead(View view) {
			super(view);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvMoney = (TextView) view.findViewById(R.id.tv_money);
			tvType = (TextView) view.findViewById(R.id.tv_type);

			// Titles are set here rather than in onBindViewHolder, because header holders are
			// never rebound with data.
			tvTime.setText(mContext.getString(R.string.operation_time));
			tvMoney.setText(mContext.getString(R.string.money));
			tvType.setText(mContext.getString(R.string.type));
		}
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView tvTime;
		TextView tvMoney;
		TextView tvType;

		public MyViewHolder(View view) {
			super(view);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvMoney = (TextView) view.findViewById(R.id.tv_money);
			tvType = (TextView) view.findViewById(R.id.tv_type);
		}
	}


	public interface OnItemClickListener {
		/**
		 * 单击事件回调
		 *
		 * @param pos item位置:0开始
		 */
		void onClick(int pos);

		/**
		 * 长按事件回调
		 *
		 * @param pos item位置:0开始
		 */
		void onLongClick(int pos);
	}

}
