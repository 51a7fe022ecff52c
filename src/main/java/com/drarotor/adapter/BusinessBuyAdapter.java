/*
 * Lists goods in a RecyclerView, with each row showing a name, an image, a combined
 * cash-and-points price, and share-limit and award texts whose container is hidden when neither
 * applies. Tapping a row checks login through MyApplication and opens either the login page or the
 * goods detail page with the goods id. commitData posts a one-item order request through
 * HttpClient behind a progress dialog. The shared handler closes that dialog and, on message code
 * 1, parses the reply: a 200 code opens the order page, and other codes show the server prompt.
 * add appends more goods and notifies only the inserted range.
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

public class BusinessBuyAdapter extends RecyclerView.Adapter<BusinessBuyAdapter.MyViewHolder> {
    private String TAG = "HotSellRecyclerAdapter";

    /**
     * The caller's list itself, not a copy; add appends to it in place.
     */
    private List<GoodsDetail> mDatas;

    //Context
    private Context mContext;

    /**
     * Shared between commitData, which shows it, and the handler, which dismisses it when a reply
     * arrives.
     */
    ProgressDialog progressDialog;

    private LayoutInflater inflater;

    //点
    private String strPoing;

    public BusinessBuyAdapter(Context context, List<GoodsDetail> datas) {
        mContext = context;
        mDatas = datas;

        strPoing = mContext.getString(R.string.point);
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //绑定数据
        final GoodsDetail goods = mDatas.get(position);

        //描述
        String name = goods.getName();
        // A null name leaves whatever text the recycled row held before.
        if (name != null) {
            holder.tvDesc.setText(name);
        }
        //价格
        double price = goods.getPrice();
        int integral = goods.getIntegralPrice();
        // The price is built from up to two parts. With price 12.5 and integral 30, both format
        // strings are used and joined by '+'. With price 0 and integral 30, only the integral part
        // appears. With both at zero, the text is empty.
        StringBuffer buffer = new StringBuffer();
        if (price > 0) {
            String str = mContext.getString(R.string.price_1_f);
            buffer.append(String.format(str, price));

        }
        if (integral > 0) {
            String str = mContext.getString(R.string.integral_1_d);

            if (price > 0) {
                buffer.append("+");
            }
            buffer.append(String.format(str, integral));
        }
        holder.tvPrice.setText(buffer.toString());
        //分享限制
        int ext = goods.getExtension();

        // The share limit and award texts are filled in for positive values and cleared otherwise.
        if (ext > 0) {
            String str = mContext.getString(R.string.share_limit_1_d);
            holder.tvShare.setText(String.format(str, goods.getExtension()));
        } else {
            holder.tvShare.setText("");
        }

        int spread = goods.getSpreadLine();
        if (spread > 0) {
            String str = mContext.getString(R.string.give_integral_1_d);
            holder.tvAward.setText(String.format(str, goods.getSpreadLine()));
        } else {
            holder.tvAward.setText("");
        }

        //两个TextView至少显示一个
        if(ext > 0 || spread > 0) {
            holder.center.setVisibility(View.VISIBLE);
        }else {
            holder.center.setVisibility(View.INVISIBLE);
        }
        //图片
        String url = goods.getImageUrl();
        ImageLoader.getInstance().displayImage(url, holder.img);



        // goods is the final local captured at bind time, so the tap uses the object bound to this
        // row rather than a lookup by position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This starts the login page when the user is not logged in; only a logged-in
                // user gets the detail page.
                if (login()) {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodsId",goods.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * 是否是登陆状态，如果未登陆就跳转到登陆页面
     * @return
     */
    private boolean login(){
        MyApplication application = MyApplication.getInstance();
        if (!application.isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }
        // The login state is read again rather than reused, so after the login page has been
        // started this returns false unless the state changed in between.
        return application.isLogin();
    }

    /**
     * Passes the current dialog to ViewUtils and keeps the one returned, then posts op vr_info
     * with the goods id and a quantity of 1; the reply comes back through handler.
     */
    private void commitData(GoodsDetail bean) {
        progressDialog = ViewUtils.showProgressDialog(mContext,progressDialog);
        HttpClient client = HttpClient.getInstance();
        MyApplication myApplication = (MyApplication) mContext.getApplicationContext();
        myApplication.getMember();

        new FormBody.Builder();
        Map<String, String> map = new HashMap<>();
        map.put("op", "vr_info");

        map.put("goods_id",bean.getId());
        map.put("goods_num","1");

        client.post(map, handler);
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the adapter;
     * msg.obj is read as the reply text.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The dialog is closed first for every message, whether success or error.
            ViewUtils.dismissProgressDialog(progressDialog);
            String strMsg = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    commitRsult(msg);
                    break;
                default:
                    // A message other than code 1 is shown as a toast only when its text is
                    // non-empty.
                    if (strMsg != null && !"".equals(strMsg)) {
                        Toast.makeText(mContext, strMsg, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });



    /**
     * Parses the reply into OrderGeneratedResult. With code 200, the order data is serialized back
     * to JSON as the datas extra, and the order page is started for result with request code 1;
     * the cast means mContext must be an Activity. Any other code shows the prompt when it is
     * non-empty.
     */
    private void commitRsult(Message msg) {
        String strMsg = (String) msg.obj;
        Gson gson = new Gson();
        Log.d("commit", strMsg);
        OrderGeneratedResult result = gson.fromJson(strMsg, OrderGeneratedResult.class);

        //订单详细页面
        int code = result.getCode();
        if (200 == code) {
            Intent intent = new Intent(mContext, OrderGeneratedActivity.class);
            //订单详细信息
            intent.putExtra("datas", gson.toJson(result.getDatas()));
            ((Activity) mContext).startActivityForResult(intent, 1);
        } else {
            if (result.getPrompt() != null && !"".equals(result.getPrompt())) {
                Toast.makeText(mContext, result.getPrompt(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载 View
        View view = inflater.inflate(R.layout.hot_sell_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Appends after the current last item and notifies just that range: with 10 rows and 5 new
     * goods, positions 10 to 14 are reported as inserted, and an empty list reports a range of
     * zero.
     */
    public void add(List<GoodsDetail> addList) {

        int startIndex = mDatas.size();
        mDatas.addAll(addList);

        notifyItemRangeInserted(startIndex,addList.size());
    }

   /**
    * Finds each child view once per inflated row so that binding does not search the layout again.
    */
   class MyViewHolder extends RecyclerView.ViewHolder {
        //图片
        ImageView img;
        //文字
        TextView tvAward, tvShare, tvDesc, tvPrice, tvCount;
        LinearLayout center;
        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.menu_img);
            tvAward = (TextView) view.findViewById(R.id.tv_award_point);
            tvShare = (TextView) view.findViewById(R.id.tv_share_limit);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvCount = (TextView) view.findViewById(R.id.tv_sales_volume);
            center = (LinearLayout) view.findViewById(R.id.center);
        }
    }

    /**
     * Callback contract for taps and long presses, identified by adapter position.
     */
    public interface OnItemClickListener {

        void onClick(int position);

        void onLongClick(int position);
    }
}
