/*
 * Shows a list of stores, each row with the store's name, its avatar and a nested vertical list of
 * its goods. The constructor builds one OrderGeneratedItemAdapter per store, kept in the same
 * order as dates. Binding row i takes the child adapter at index i, refreshes it with that store's
 * goods and attaches it to the row's nested RecyclerView, so child adapters outlive recycled
 * holders.
 */
package com.drarotor.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.GetShoppingCartResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderGeneratedAdapter extends RecyclerView.Adapter<OrderGeneratedAdapter.MyViewHolder> {
    private final String TAG = "ShoppingCartRecyclerViewAdapter";
    private LayoutInflater inflater;
    private List<GetShoppingCartResult.StoreBean> dates;
    private Context context;
    /**
     * Index i holds the goods adapter for store i in dates.
     */
    private List<OrderGeneratedItemAdapter> adapters;

    public OrderGeneratedAdapter(Context context, List<GetShoppingCartResult.StoreBean> dates) {
        inflater = LayoutInflater.from(context);
        this.dates = dates;
        this.context = context;
        adapters = new ArrayList<>();

        for (int i = 0; i < dates.size(); i++) {
            GetShoppingCartResult.StoreBean storeBean = dates.get(i);
            OrderGeneratedItemAdapter adapter = new OrderGeneratedItemAdapter(context, storeBean.getGoods());
            adapters.add(adapter);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_order_generated, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        GetShoppingCartResult.StoreBean storeBean = dates.get(i);
        myViewHolder.tvStoreName.setText(storeBean.getStore_name());

        String avatar = storeBean.getStore_avatar();
        // A null or empty avatar hides the image with INVISIBLE, which keeps its space in the
        // layout. The VISIBLE branch is needed to show the image again on a holder recycled from a
        // store without an avatar.
        if (avatar == null || "".equals(avatar)) {
            myViewHolder.img.setVisibility(View.INVISIBLE);
        } else {
            myViewHolder.img.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(storeBean.getStore_avatar(), myViewHolder.img);
        }
        // A new vertical, non-reversed SyLinearLayoutManager is set on every bind.
        SyLinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        myViewHolder.recyclerView.setLayoutManager(linearLayoutManager);


        OrderGeneratedItemAdapter adapter = null;
        // When index i already has an adapter, putData gives it the store's current goods.
        // Otherwise a new adapter is made and stored at index i for later binds.
        if (adapters.size() > i) {
            adapter = adapters.get(i);
            adapter.putData(storeBean.getGoods());
        } else {
            adapter = new OrderGeneratedItemAdapter(context, storeBean.getGoods());
            adapters.add(i, adapter);
        }

        myViewHolder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;

        @Bind(R.id.img_store_img)
        ImageView img;

        @Bind(R.id.tv_store_name)
        TextView tvStoreName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
