/*
 * Lists cart goods, with one row per GoodsBean: a select checkbox, the count, a formatted
 * cash-and-point price, an image and plus/minus buttons. Changes are reported to the owner through
 * the Handler given to the constructor. It sends what 3 after a selection change or a confirmed
 * server update, and what 2, with obj set to index, once a deletion empties the list. Quantity and
 * delete requests are sent through HttpClient as cart_run parameter maps. Updates reply to
 * mhandler, and deletes reply to a per-call handler bound to the row position. A single
 * progressDialog, built lazily, is shown before each request and dismissed by the reply handlers.
 */
package com.drarotor.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.activity.R;
import com.drarotor.bean.http.result.BasicHttpResult;
import com.drarotor.bean.http.result.GetShoppingCartResult;
import com.drarotor.util.HttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartItemRecyclerViewAdapter extends RecyclerView.Adapter<ShoppingCartItemRecyclerViewAdapter.VHolder> {
    private final String TAG = "ShoppingCartItemRecyclerViewAdapter";
    private List<GetShoppingCartResult.GoodsBean> dates;
    private LayoutInflater inflater;
    private Context context;
    private Resources res;
    private String point;
    /**
     * Sent as obj in the what 2 message, so the owner can tell which list became empty.
     */
    private int index;

    private Handler handler;

    public ShoppingCartItemRecyclerViewAdapter(Context context, int index, List<GetShoppingCartResult.GoodsBean> gbl, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.dates = gbl;
        this.context = context;
        this.res = context.getResources();
        this.handler = handler;
        this.index = index;
        point = context.getString(R.string.point);
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_shopping_cart_item, viewGroup, false);
        VHolder holder = new VHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final VHolder myViewHolder, int i) {
        final GetShoppingCartResult.GoodsBean goodBean = dates.get(i);
        // The checked state comes from the bean, so a recycled row shows the correct box. A click
        // writes the new state back to the bean before sending what 3.
        myViewHolder.checkBox.setChecked(goodBean.isSelect());
        myViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodBean.setSelect(myViewHolder.checkBox.isChecked());
                handler.sendEmptyMessage(3);
            }
        });
        myViewHolder.etNum.setText(goodBean.getGoods_num() + "");
        myViewHolder.tvGoodsName.setText(goodBean.getGoods_name());
        // Goods price is boxed as a Double and integral price as an Integer to fill the two
        // arguments of the price_1_f_2_d format.
        String priceStr = String.format(context.getString(R.string.price_1_f_2_d)
                , Double.valueOf(goodBean.getGoods_price())
                , Integer.valueOf(goodBean.getIntegral_price())
        );
        myViewHolder.tvGoodsPrice.setText(priceStr);
        ImageLoader.getInstance().displayImage(goodBean.getGoods_image(), myViewHolder.img);
        myViewHolder.btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNum(goodBean, myViewHolder);
            }
        });
        myViewHolder.btSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subNum(goodBean, myViewHolder);
            }
        });
    }

    class VHolder extends RecyclerView.ViewHolder {
        TextView tvGoodsName, etNum, tvGoodsPrice;
        CheckBox checkBox;
        ImageView img, btAdd, btSub;

        public VHolder(View itemView) {
            super(itemView);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_goods);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            img = (ImageView) itemView.findViewById(R.id.img_goods);
            btAdd = (ImageView) itemView.findViewById(R.id.bt_num_add);
            btSub = (ImageView) itemView.findViewById(R.id.bt_num_sub);
            etNum = (TextView) itemView.findViewById(R.id.et_goods_num);
        }
    }


    ProgressDialog progressDialog;

    private void delete(GetShoppingCartResult.GoodsBean gb, final int position) {
        // Each delete gets its own Handler so that the reply knows which position to remove. Opt 0
        // makes the request a delete.
        Handler h = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    case 1:
                        deleteHandle(msg, position);
                        break;
                    default:

                        break;
                }

                return false;
            }
        });
        post(gb, 0, h);
    }

    private void deleteHandle(Message msg, int position) {
        String str = (String) msg.obj;
        Gson gson = new Gson();
        BasicHttpResult result = gson.fromJson(str, BasicHttpResult.class);
        // Only a code of 200 removes the row at the captured position. The dialog is non-null here
        // because post showed it before sending.
        if (200 == result.getCode()) {
            dates.remove(position);
            if (dates.size() == 0) {

                // Reaching zero rows sends what 2 with index, and any other remainder sends what
                // 3.
                Message m = new Message();
                m.what = 2;
                m.obj = index;
                handler.sendMessage(m);


            } else {

                handler.sendEmptyMessage(3);
            }
        }
        progressDialog.dismiss();
    }

    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Reply path for quantity updates. A what of 1 carries the response body, and that
            // body signals what 3 to the owner only when its code is 200. Other what values carry
            // an error text, toasted when non-empty. The dialog is dismissed after either branch.
            String err = (String) msg.obj;

            switch (msg.what) {
                case 1:
                    handResult((String) msg.obj);
                    break;

                default: {
                    if (err != null && !"".equals(err)) {

                        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
                    }


                }
                break;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            return false;
        }

        private void handResult(String response) {
            Gson gson = new Gson();
            BasicHttpResult result = gson.fromJson(response, BasicHttpResult.class);
            if (200 == result.getCode()) {

                handler.sendEmptyMessage(3);

            }
        }
    });

    private void addNum(GetShoppingCartResult.GoodsBean gb, VHolder vh) {
        // The stored count and the shown text go up before the request, and the request carries
        // the new total, e.g. 2 becomes goods_num "3". The server reply does not change the count
        // back.
        int i = gb.getGoods_num();
        gb.setGoods_num(++i);
        vh.etNum.setText(i + "");
        post(gb, 1);
    }

    private void subNum(GetShoppingCartResult.GoodsBean gb, VHolder vh) {
        int i = gb.getGoods_num();
        // The count stops at 1. A count of 3 becomes 2, but 1 stays 1 and the same update is still
        // posted.
        if (i > 1) {
            --i;
        }
        gb.setGoods_num(i);
        vh.etNum.setText(i + "");
        post(gb, 1);
    }

    /**
     * Overload for callers that need their own reply handler, as delete does. The two-argument
     * form sends replies to mhandler.
     */
    private void post(GetShoppingCartResult.GoodsBean gb, int opt, Handler h) {

        showProgressDialog();
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = getParameterMap(gb, opt);
        client.post(map, h);
    }

    private void post(GetShoppingCartResult.GoodsBean gb, int opt) {

        showProgressDialog();
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = getParameterMap(gb, opt);
        client.post(map, mhandler);
    }

    private void showProgressDialog() {
        // The spinner dialog is built once and reused for every request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//风格
        }
        progressDialog.show();
    }

    // opt 为 0 时删除商品，否则更新数量
    @NonNull
    private Map<String, String> getParameterMap(GetShoppingCartResult.GoodsBean gb, int opt) {
        // cart_id selects the cart line. Opt 0 sends run_name del. Any other opt sends run_name
        // plus, with goods_num set to the full new count rather than a step.
        Map<String, String> map = new HashMap<>();
        map.put("act", "index");
        map.put("cart_id", gb.getCart_id());
        map.put("op", "cart_run");
        if (opt == 0) {
            map.put("run_name", "del");
        } else {
            map.put("run_name", "plus");
            map.put("goods_num", gb.getGoods_num() + "");
        }
        return map;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void putData(List<GetShoppingCartResult.GoodsBean> gb) {
        // Only the list reference is swapped. The RecyclerView shows the new rows after the owner
        // calls a notify method.
        dates = gb;

    }
    @Override
    public int getItemCount() {
        return dates.size();
    }
}
