/*
 * Shows a shopping cart as one row per store, with the store's name, avatar, a select checkbox and
 * a nested list of its goods run by a ShoppingCartItemRecyclerViewAdapter. Those child adapters
 * sit in a list aligned by position with the store list. They are made in the constructor, and
 * during binding when one is missing. Children report back through the shared Handler, whose
 * messages show a toast, remove a store or refresh all rows. Selection lives on each StoreBean and
 * is set by a row checkbox or by selectAllOnClick.
 */
package com.drarotor.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.activity.OrderGeneratedActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.GetShoppingCartResult.StoreBean;
import com.drarotor.bean.http.result.OrderGeneratedResult;
import com.drarotor.fragment.ShoppingCartFragment;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartRecyclerViewAdapter extends RecyclerView.Adapter<ShoppingCartRecyclerViewAdapter.MyViewHolder> {
    private final String TAG = "ShoppingCartRecyclerViewAdapter";
    private LayoutInflater inflater;
    private ShoppingCartFragment.IOnItemClickListener mOnItemClickListener;
    /**
     * Caller's list, held by reference, so delete also removes the store from the caller's list.
     */
    private List<StoreBean> dates;
    private Context context;
    private Resources res;
    /**
     * One child adapter per store, at the same index as its StoreBean in dates.
     */
    private List<ShoppingCartItemRecyclerViewAdapter> adapters;
    private ProgressDialog progressDialog;

    public void setmOnItemClickListener(ShoppingCartFragment.IOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ShoppingCartRecyclerViewAdapter(Context context, List<StoreBean> dates) {
        inflater = LayoutInflater.from(context);
        this.dates = dates;
        this.context = context;
        res = context.getResources();
        adapters = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            StoreBean storeBean = dates.get(i);
            // handler is already set here, because field initializers run before the constructor
            // body.
            ShoppingCartItemRecyclerViewAdapter shoppingCartItemRecyclerViewAdapter = new ShoppingCartItemRecyclerViewAdapter(context, i, storeBean.getGoods(), handler);
            adapters.add(shoppingCartItemRecyclerViewAdapter);
        }
    }

    //删除一个店家
    private void delete(int index) {
        // Removing at the same index keeps both lists aligned. On rebinding, each remaining child
        // gets its new position: deleting index 1 of three stores moves the third store's adapter
        // to index 1, where setIndex(1) is called.
        adapters.remove(index);
        dates.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_shopping_cart, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        final StoreBean storeBean = dates.get(i);
        myViewHolder.tvStoreName.setText(storeBean.getStore_name());
        ImageLoader.getInstance().displayImage(storeBean.getStore_avatar(), myViewHolder.img);
        //resycleView
        SyLinearLayoutManager syLinearLayoutManager = new SyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        myViewHolder.recyclerView.setLayoutManager(syLinearLayoutManager);
        ShoppingCartItemRecyclerViewAdapter shoppingCartItemRecyclerViewAdapter = null;
        // Reuses the stored child adapter with a refreshed index and goods, and otherwise makes
        // one. For example, if a third store was added to dates after construction, adapters holds
        // two entries and binding position 2 creates the third.
        if (adapters.size() > i) {
            shoppingCartItemRecyclerViewAdapter = adapters.get(i);
            shoppingCartItemRecyclerViewAdapter.setIndex(i);
            shoppingCartItemRecyclerViewAdapter.putData(storeBean.getGoods());
        } else {
            shoppingCartItemRecyclerViewAdapter = new ShoppingCartItemRecyclerViewAdapter(context, i, storeBean.getGoods(), handler);
            adapters.add(i, shoppingCartItemRecyclerViewAdapter);
        }
        myViewHolder.checkBox.setChecked(storeBean.isSelect());
        myViewHolder.recyclerView.setAdapter(shoppingCartItemRecyclerViewAdapter);
        myViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick runs after the CheckBox has toggled, so isChecked gives the new state;
                // it is stored on the bean and every row is redrawn.
                boolean b = myViewHolder.checkBox.isChecked();
                storeBean.setSelect(b);
                notifyDataSetChanged();
            }
        });
        // Reports the position to the listener on every bind, so setmOnItemClickListener must be
        // called before the first layout.
        mOnItemClickListener.onClick(i);
    }

    //全选所有店家
    public void selectAllOnClick(boolean flag) {
        // Sets every store to flag and refreshes; an empty list triggers no refresh.
        for (StoreBean storeBean : dates) {
            storeBean.setSelect(flag);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_store)
        CheckBox checkBox;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        @Bind(R.id.img_store_img)
        ImageView img;
        @Bind(R.id.tv_store_name)
        TextView tvStoreName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the companion $$ViewBinder to fill the four @Bind fields.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Handles messages from the child adapters: msg.what picks the action, and msg.obj carries a
     * String for 0 or an Integer store index for 2. The progress dialog is dismissed after each
     * message, unknown codes included.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();
            switch (msg.what) {
                case 0:
                    String title = (String) msg.obj;
                    if (title != null && !"".equals(title)) {
                        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    break;
                case 2:
                    // Must be a current index in both dates and adapters, or remove throws
                    // IndexOutOfBoundsException.
                    int index = (int) msg.obj;
                    delete(index);
                    break;
                case 3:
                    notifyDataSetChanged();
                    break;
                default:
                    Toast.makeText(context, context.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    break;
            }
            ViewUtils.dismissProgressDialog(progressDialog);
        }
        //提交订单返回结果
        private void commitRsult(Message msg) {
            String json = (String) msg.obj;
            Gson gson = new Gson();
            Log.d("commit", json);
            OrderGeneratedResult orderGeneratedResult = gson.fromJson(json, OrderGeneratedResult.class);
            if (200 == orderGeneratedResult.getCode()) {
                Intent intent = new Intent(context, OrderGeneratedActivity.class);
                intent.putExtra("datas", gson.toJson(orderGeneratedResult.getDatas()));
                context.startActivity(intent);
            }
            else{
                String re = orderGeneratedResult.getPrompt();
                if(re != null&&!"".equals(re)){
                    ViewUtils.showTextDialog(context, re);
                }
            }
        }
    };
}
