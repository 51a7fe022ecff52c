/*
 * Lets the user pick one address from a list, with the row whose id matches the id passed in shown
 * as checked. Tapping a row or its checkbox records that id and rebinds the list. It then returns
 * the id, name, phone and street address to the caller through the activity result with code 1,
 * and finishes the activity. For this to work, the Context must be a MyAddressSelectActivity.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.MyAddressSelectActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.MyaddressRusult;

import java.util.ArrayList;
import java.util.List;

public class MyAddressSelectAdapter extends RecyclerView.Adapter <MyAddressSelectAdapter.MyViewHolder>{
    private List<MyaddressRusult.AddressReuslt> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Set during binding to a row that matches addressId, so it holds the last matching row bound.
     */
    private MyaddressRusult.AddressReuslt address;
    private int selectIndex;
    /**
     * Id of the selected address. Rows compare against it when bound, and a row tap replaces it.
     */
    private String addressId;

    public MyAddressSelectAdapter(Context mContext, List<MyaddressRusult.AddressReuslt> datas, String addressId) {
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.datas = datas;
        this.addressId = addressId;
    }

    private int getContentItemCount() {
        return datas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_my_address_select, viewGroup, false);
        MyViewHolder   holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int position) {
        final MyaddressRusult.AddressReuslt adr = datas.get(position);
        viewHolder.tvAddressName.setText(adr.getTrue_name());
        viewHolder.tvAddressPhone.setText(adr.getTel_phone());
        viewHolder.tvAddress.setText(adr.getAddress());
        // equals is called on the row's id, so a null addressId simply matches no row.
        if (adr.getAddress_id().equals(addressId)){
            viewHolder.checkBox.setChecked(true);
            address = adr;
        }else {
            viewHolder.checkBox.setChecked(false);
        }
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards checkbox taps to the row so both take one path. The checkbox's own
                // toggle is overwritten when the list rebinds.
                viewHolder.itemView.callOnClick();
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAddressSelectAdapter.this.addressId = adr.getAddress_id();
                // Rebinding all rows moves the check mark to the tapped row before the activity
                // closes.
                MyAddressSelectAdapter.this.notifyDataSetChanged();
                // The result carries only id, name, phone and street address, without area info.
                // It is returned with code 1 rather than RESULT_OK, so the caller must check for
                // 1.
                Intent intent = new Intent();
                intent.putExtra("addressId",adr.getAddress_id());
                intent.putExtra("name",adr.getTrue_name());
                intent.putExtra("phone",adr.getTel_phone());
                intent.putExtra("address",adr.getAddress());
                ((MyAddressSelectActivity)mContext).setResult(1,intent);
                ((MyAddressSelectActivity)mContext).finish();
                Log.d("lin","000000000");
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per address, with no header or footer.
        return getContentItemCount();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_address_name)
        TextView tvAddressName;
        @Bind(R.id.tv_address_phone)
        TextView tvAddressPhone;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.checkBox)
        CheckBox checkBox;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the generated binder.
            ButterKnife.bind(this, itemView);
        }
    }
}
