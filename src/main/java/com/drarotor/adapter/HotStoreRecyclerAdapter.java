/*
 * Feeds a RecyclerView with goods rows, and can also place a one-unit order for a goods item. Each
 * row shows a price built from the cash and points values, share and award badges that appear only
 * when nonzero, a name, and an image loaded by ImageLoader. A tap on a row opens
 * GoodsDetailActivity with that row's goods id. The order path runs commitData, which shows the
 * shared progressDialog and posts the request. The handler then dismisses that dialog and, on
 * success, passes the reply to commitRsult to open the order screen. The list passed in is kept by
 * reference, so add changes the caller's list too.
 */
package com.drarotor.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.activity.GoodsDetailActivity;
import com.drarotor.activity.LoginActivity;
import com.drarotor.activity.OrderGeneratedActivity;
import com.drarotor.activity.R;
import com.drarotor.bean.GoodsDetail;
import com.drarotor.bean.http.result.OrderGeneratedResult;
import com.drarotor.util.HttpClient;
import com.drarotor.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class HotStoreRecyclerAdapter extends RecyclerView.Adapter<HotStoreRecyclerAdapter.MyViewHolder> {

    private String TAG = "HotSellRecyclerAdapter";
    /**
     * Shared between commitData, which shows it, and the handler, which dismisses it when any
     * reply arrives.
     */
    ProgressDialog progressDialog;

    private LayoutInflater inflater;
    private Context mContext;
    private List<GoodsDetail> mDatas;
    /**
     * Suffix appended after a points-only price; it is read once from R.string.point in the
     * constructor.
     */
    private String strPoing;

    /**
     * Default row listener: a tap opens GoodsDetailActivity with the goods id at the tapped
     * position, and a long press does nothing.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {

        @Override
        public void onLongClick(int position) {
        }

        @Override
        public void onClick(int position) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsId", mDatas.get(position).getId());
            mContext.startActivity(intent);
        }
    };

    /**
     * Holds the row's views, found once per inflated hos_store_item layout, so binding does not
     * search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView img;//商品图片
        TextView tvAward;//赠送积分
        TextView tvShare;//分享额度
        TextView tvDesc;//商品描述
        TextView tvPrice;//商品价格以及积分
        TextView tvCount;//销售量
        LinearLayout layout;//标题

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            tvAward = (TextView) view.findViewById(R.id.tv_award_point);
            tvShare = (TextView) view.findViewById(R.id.tv_share_limit);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView) view.findViewById(R.id.tv_sales_volume);
            layout = (LinearLayout) view.findViewById(R.id.store_title);
        }
    }

    /**
     * The context is used to start activities and show toasts, and commitRsult casts it to
     * Activity, so it must be one if orders are placed.
     */
    public HotStoreRecyclerAdapter(Context context, List<GoodsDetail> datas) {
        mContext = context;
        mDatas = datas;
        strPoing = mContext.getString(R.string.point);
        inflater = LayoutInflater.from(mContext);
    }


    /**
     * Returns the application's login state; when the user is not logged in, it also starts
     * LoginActivity before returning.
     */
    private boolean login() {
        MyApplication app = MyApplication.getInstance();
        if (!app.isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
        return app.isLogin();
    }

    /**
     * Posts op vr_info with the item's id and a fixed goods_num of 1 through the shared
     * HttpClient; the reply arrives later on handler, not as a return value.
     */
    private void commitData(GoodsDetail bean) {

        progressDialog = ViewUtils.showProgressDialog(mContext, progressDialog);
        HttpClient client = HttpClient.getInstance();

        MyApplication app = (MyApplication) mContext.getApplicationContext();
        app.getMember();

        String goodsNum = "1";

        FormBody.Builder builder = new FormBody.Builder();
        Map<String, String> params = new HashMap<String, String>();
        params.put("op", "vr_info");
        params.put("goods_id", bean.getId());
        params.put("goods_num", goodsNum);

        client.post(params, handler);
    }

    /**
     * Receives the HttpClient reply: what 1 carries the response body in obj, and any other value
     * carries a text that is toasted when non-empty. The dialog is dismissed first, so it closes
     * on failures as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(Message msg) {

            ViewUtils.dismissProgressDialog(progressDialog);

            String strRsult = (String) msg.obj;

            switch (msg.what) {

                case 1:
                    commitRsult(msg);
                    break;
                default:
                    if (strRsult != null && !"".equals(strRsult)) {
                        Toast.makeText(mContext, strRsult, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * Parses the body as OrderGeneratedResult. Code 200 turns its datas back into JSON and starts
     * OrderGeneratedActivity for a result with request code 1. Any other code toasts the prompt
     * unless it is null or empty.
     */
    private void commitRsult(Message msg) {

        String result = (String) msg.obj;

        Gson gson = new Gson();
        Log.d("commit", result);
        OrderGeneratedResult or = gson.fromJson(result, OrderGeneratedResult.class);
        if (200 == or.getCode()) {
            Intent intent = new Intent(mContext, OrderGeneratedActivity.class);
            intent.putExtra("datas", gson.toJson(or.getDatas()));
            ((Activity) mContext).startActivityForResult(intent, 1);
        } else {
            if (or.getPrompt() != null && !"".equals(or.getPrompt())) {
                Toast.makeText(mContext, or.getPrompt(), Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // 设置数据
        GoodsDetail bean = mDatas.get(position);
        String twoPrice = mContext.getString(R.string.price_1_f_2_d);
        String singlePrice = mContext.getString(R.string.price_1_f);

        // Picks one of three price forms. A price of 0.0 shows points only, so 50 points gives
        // "50" plus the point suffix. Zero points formats the price alone with price_1_f. When
        // both are nonzero, price_1_f_2_d formats price and points together.
        if (bean.getPrice() == 0.0) {

            holder.tvPrice.setText(bean.getIntegralPrice() + strPoing);

        } else {
            if (bean.getIntegralPrice() == 0) {

                holder.tvPrice.setText(String.format(singlePrice, bean.getPrice()));

            } else {

                holder.tvPrice.setText(String.format(twoPrice, bean.getPrice(), bean.getIntegralPrice()));
            }
        }

        String desc = bean.getName();

        if (desc != null) {
            holder.tvDesc.setText(desc);
        }

        if (bean.getExtension() == 0 && bean.getSpreadLine() == 0) {
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
        }
        if (bean.getExtension() == 0) {
            holder.tvShare.setVisibility(View.GONE);
        } else {
            holder.tvShare.setVisibility(View.VISIBLE);
        }

        if (bean.getSpreadLine() == 0) {
            holder.tvAward.setVisibility(View.GONE);
        } else {
            holder.tvAward.setVisibility(View.VISIBLE);
        }

        // Text is set even when the view is hidden, so a recycled holder never shows a previous
        // row's numbers once it becomes visible.
        holder.tvShare.setText("分享额度" + bean.getExtension());
        holder.tvAward.setText("赠送积分" + bean.getSpreadLine());

        String url = bean.getImageUrl();

        // Loads the row image asynchronously into the holder's ImageView from the URL stored on
        // the bean.
        ImageLoader.getInstance().displayImage(url, holder.img);

        //根据是否有监听器对条目 设置点击事件
        if (mOnItemClickListener != null) {
            //设置条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // Uses the position captured at bind time; add only appends, so the positions of
                // rows already bound stay valid.
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
            //设置条目长按事件
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                // Returns false, so the long press is not reported as consumed.
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.onLongClick(position);
                    return false;
                }
            });
        }

    }

    /**
     * Inflates hos_store_item without attaching it, leaving the RecyclerView to add it to parent.
     */
    @Override
    public HotStoreRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充布局
        View view = inflater.inflate(R.layout.hos_store_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    //添加数据
    public void add(List<GoodsDetail> addList) {
        // Appends and notifies only the new range, starting at the old size. With 10 rows and 5
        // new ones, this calls notifyItemRangeInserted(10, 5); an empty addList notifies a range
        // of 0.
        int position = mDatas.size();
        mDatas.addAll(addList);
        notifyItemRangeInserted(position, addList.size());
    }


    //定义接口
    public interface OnItemClickListener {
        /**
         * Both callbacks receive the adapter position bound to the row.
         */
        void onClick(int position);

        void onLongClick(int position);
    }

}
