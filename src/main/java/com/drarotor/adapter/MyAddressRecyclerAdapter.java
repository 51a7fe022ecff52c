/*
 * Shows the user's saved addresses as rows with name, phone, full address, a default checkbox, and
 * edit and delete buttons. A footer holder type opens the address editor. Making an address
 * default, or deleting one, posts a request through the shared HttpClient with a Handler. Replies
 * with what equal to 1 are parsed as JSON for a code, and any other reply text is shown as a
 * toast. The Context must be a MyAddressActivity, because the adapter casts to it to show and
 * dismiss a progress dialog and to reload addresses after a successful default change.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.MyAddressActivity;
import com.drarotor.activity.MyAddressEditActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.MyaddressRusult;
import com.drarotor.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressRecyclerAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private List<MyaddressRusult.AddressReuslt> datas = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Both extra counts stay zero, so getItemCount equals the number of addresses.
     */
    private int mHeaderCount = 0;//头部View个数
    private int mBottomCount = 0;//底部View个数
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    public MyAddressRecyclerAdapter(Context mContext,List<MyaddressRusult.AddressReuslt> datas) {
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Handles the set-default reply. what 1 means the body should be checked for code 200, and any
     * other value carries message text to toast. In both cases the progress dialog shown by
     * setDedault is dismissed afterwards.
     */
    private Handler defaultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is cast to String before the switch, so every reply is expected to carry a
            // String or null.
            String str1 = (String) msg.obj;
            switch (msg.what){
                case 1:
                    handResult((String) msg.obj);
                    break;
                default:
                    // Null or empty text skips the toast.
                    if (str1!=null && !"".equals(str1)) {
                        Toast.makeText(mContext, str1, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Runs after both branches, so the dialog closes on success and failure alike. The
            // cast requires the adapter's Context to be a MyAddressActivity.
            MyAddressActivity ma = (MyAddressActivity) mContext;
            ma.dismissProgressDialog();
            return false;
        }
        private void handResult(String str){
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(str,BasicHttpResult.class);
            // Only code 200 makes the activity reload its address list through getDate. Any other
            // code just closes the dialog.
            if (200 == result.getCode()){
                MyAddressActivity ma = (MyAddressActivity) mContext;
                ma.getDate();
            }
        }
    });
    private int getContentItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
         // Only TYPE_FOOTER inflates the footer layout. Every other view type value gets an
         // address row.
         if (i == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.item_my_address_below, viewGroup, false);
             holder = new VHFooter(view);
        } else {
             View view = inflater.inflate(R.layout.item_my_address, viewGroup, false);
             holder = new MyViewHolder(view);
         }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Holders are told apart by class rather than by position.
        if (viewHolder instanceof MyViewHolder) {
            final MyaddressRusult.AddressReuslt adr = datas.get(position);
            ((MyViewHolder) viewHolder).tvAddressName.setText(adr.getTrue_name());
            ((MyViewHolder) viewHolder).tvAddressPhone.setText(adr.getTel_phone());
            ((MyViewHolder) viewHolder).tvAddress.setText(adr.getArea_info()+" "+adr.getAddress());
            ((MyViewHolder) viewHolder).checkBox.setChecked(adr.isDefault());
            ((MyViewHolder) viewHolder).checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("lin","  "+((CheckBox) v).isChecked());
                    // The click has already toggled the box. If it is now unchecked, the address
                    // was the default, and re-checking it means the default cannot be cleared by
                    // tapping. If it is now checked, the box is unchecked again and a request is
                    // sent, so the tick shows only after the server confirms and the list reloads.
                    if (!((CheckBox) v).isChecked()){
                        ((CheckBox) v).setChecked(true);
                    }else {
                        ((CheckBox) v).setChecked(false);
                        // The new default appears only when getDate reloads the list after a 200
                        // reply.
                        setDedault(adr);
                    }
                }
            });
            ((MyViewHolder) viewHolder).btEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editItem(adr);
                }
            });
            ((MyViewHolder) viewHolder).btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time. deleteItem finds the row again by
                    // object rather than relying on it.
                    Log.d("lin delete","    "+position);
                    deleteItem(adr);
                }
            });
        }else if (viewHolder instanceof VHFooter){
            ((VHFooter) viewHolder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike editItem, no "data" extra is attached, so the editor opens without an
                    // address.
                    Intent intent = new Intent(mContext, MyAddressEditActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows the progress dialog, then posts op addr_default with this address id. defaultHandler
     * dismisses the dialog when the reply arrives.
     */
    private void setDedault(final MyaddressRusult.AddressReuslt adr){
        MyAddressActivity ma = (MyAddressActivity) mContext;
        ma.showProgressDialog();
        HttpClient httpClient = HttpClient.getInstance();
        Map<String,String> map = new HashMap<>();
        map.put("op","addr_default");
        map.put("address_id",adr.getAddress_id());
        httpClient.post(map,defaultHandler);
    }

    /**
     * Sends the address to the editor as a Gson JSON string under the "data" extra.
     */
    private void editItem(MyaddressRusult.AddressReuslt adr){
        Intent intent = new Intent(mContext, MyAddressEditActivity.class);
        Gson gson = new Gson();
        String obj = gson.toJson(adr);
        intent.putExtra("data",obj);
        mContext.startActivity(intent);
    }
    /**
     * Posts op addr_upd with keys del for this address. On a 200 reply the address is removed from
     * the list locally instead of reloading, and no progress dialog is shown for this request.
     */
    private void deleteItem(final MyaddressRusult.AddressReuslt adr){
        HttpClient httpClient = HttpClient.getInstance();
        Map<String,String> map = new HashMap<>();
        map.put("keys","del");
        map.put("op","addr_upd");
        map.put("address_id",adr.getAddress_id());
        // A new Handler for each delete lets its callback capture the address being deleted.
        Handler deleteHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String str = (String) msg.obj;
                switch (msg.what){
                    case 1:
                        // Parses the reply body, and only code 200 removes the row. Other replies
                        // with what 1 change nothing.
                        if (200 == new Gson().fromJson(str, BasicHttpResult.class).getCode()) {
                            handResult();
                        }
                        break;
                    default:
                        if (str!=null && !"".equals(str)) {
                            Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                return false;
            }
            private void handResult(){
                // Looks the address up again by equals, because positions may have shifted since
                // binding, for example after an earlier delete. If it is already gone, the index
                // is -1 and nothing changes.
                int index = datas.indexOf(adr);
                if (index < 0) {
                    return;
                }
                datas.remove(index);
                // Removing from the list first and then calling notifyItemRemoved keeps the
                // RecyclerView in step with the data and animates the removal.
                notifyItemRemoved(index);
            }
        });
        httpClient.post(map,deleteHandler);
    }
    @Override
    public int getItemCount() {
        return mHeaderCount + getContentItemCount()+mBottomCount;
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
        @Bind(R.id.bt_edit)
        Button btEdit;
        @Bind(R.id.bt_delete)
        Button btDelete;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binder before any binding uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for the footer row, whose single button opens the address editor.
     */
    class VHFooter extends RecyclerView.ViewHolder{
        @Bind(R.id.button)
        Button button;
        public VHFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
