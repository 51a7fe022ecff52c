/*
 * Shows one order's details as a single list: a consignee header, one row per goods item, then a
 * footer of order summary text. Goods rows, the footer total and the order number come from order;
 * the receiver, shipping fee, time, express, payment and invoice come from orderDes. Positions are
 * split by mHeaderCount and mBottomCount around the goods count, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must all agree on that split.
 */
package com.drarotor.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.GetOrderDesResult;
import com.drarotor.bean.http.result.GetOrderResult;
import com.kevin.imagecrop.view.CashierDeskPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

public class OrderDesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;//普通Item View
    private static final int TYPE_HEADER = 0;//顶部View
    private static final int TYPE_FOOTER = 2;//底部View
    /**
     * With both counts at 1, position 0 is the header and the last position is the footer.
     * Changing either count shifts every goods index used in onBindViewHolder.
     */
    private int mHeaderCount = 1;//头部View个数
    private int mBottomCount = 1;//底部View个数
    private LayoutInflater inflater;
    /**
     * getGoods() must return a list, since every count and goods lookup depends on its size.
     */
    private GetOrderResult.DatasBean order;
    private Context context;

    private CashierDeskPopupWindow popupWindow;
    private ProgressDialog progressDialog;
    private Resources res;
    /**
     * Must be set whenever a header or footer is bound, because both read it without a null check.
     */
    GetOrderDesResult.DatasBean orderDes;

    public OrderDesRecyclerViewAdapter(Context context, GetOrderResult.DatasBean order, GetOrderDesResult.DatasBean orderDes) {
        inflater = LayoutInflater.from(context);
        this.order = order;
        this.context = context;
        res = context.getResources();
        this.orderDes = orderDes;
    }

    /**
     * Any view type other than item or header falls to the else branch and gets a footer holder.
     * Each holder binds its views in its constructor, so the inflated layout must contain every id
     * that holder expects.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_my_order_des, viewGroup, false);
            holder = new MyViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_my_order_des_header, viewGroup, false);
            holder = new VHHeader(view);
        } else {
            View view = inflater.inflate(R.layout.item_my_order_des_bellow, viewGroup, false);
            holder = new VHFooter(view);
        }
        return holder;
    }

    public void setPopupWindow(CashierDeskPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public int getContentItemCount() {
        return order.getGoods().size();
    }

    /**
     * With three goods the list has 1 + 3 + 1 = 5 positions.
     */
    @Override
    public int getItemCount() {
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    /**
     * Everything from mHeaderCount plus the goods count onward counts as footer; with three goods
     * that is position 4.
     */
    public boolean isBottomView(int position) {
        return mBottomCount != 0 && (position >= (mHeaderCount + getContentItemCount()));
    }

    /**
     * Checks header first, then footer, then item. With three goods, position 0 gives TYPE_HEADER,
     * 1 to 3 give TYPE_ITEM and 4 gives TYPE_FOOTER. With no goods, position 1 is already the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentItemCount();
        if (mHeaderCount != 0 && position < mHeaderCount) {
            //头部View
            return TYPE_HEADER;
        } else if (mBottomCount != 0 && position >= (mHeaderCount + dataItemCount)) {
            //底部View
            return TYPE_FOOTER;
        } else {
            //普通内容View
            return TYPE_ITEM;
        }
    }

    /**
     * Dispatches on the holder's class rather than its view type. Every view is set on each bind
     * because holders are reused across positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyViewHolder) {
            // Subtracts the header count to turn an adapter position into a goods index, so
            // position 1 reads goods 0.
            GetOrderResult.DatasBean.GoodsBean goodsDetail = order.getGoods().get(position - mHeaderCount);
            ((MyViewHolder) viewHolder).tvGoodsName.setText(goodsDetail.getGoods_name());
            String priceStr = context.getString(R.string.price_1_f_2_d);
            String priceStr2 = context.getString(R.string.price_1_f);
            String pointStr = context.getString(R.string.integral_1_d);
            double price = goodsDetail.getGoods_price();
            int point = goodsDetail.getIntegral_price();

            // The three checks run in order, and a later match overwrites the earlier text. A
            // price of 25.5 with 0 points shows the price-only format, and 0 with 300 points shows
            // points only. When both are positive the combined format is used. When both are zero
            // or below, the price text is set first and then replaced by the points text.
            if (point <= 0) {
                ((MyViewHolder) viewHolder).tvGoodsPrice.setText(String.format(priceStr2, price));
            }

            if (price <= 0) {
                ((MyViewHolder) viewHolder).tvGoodsPrice.setText(String.format(pointStr, point));
            }

            if (point > 0 && price > 0) {
                ((MyViewHolder) viewHolder).tvGoodsPrice.setText(String.format(priceStr, price, point));
            }

            // The goods count is appended to an empty string because setText with a bare int is
            // read as a string resource id.
            ImageLoader.getInstance().displayImage(goodsDetail.getGoods_image(), ((MyViewHolder) viewHolder).goodImage);
            ((MyViewHolder) viewHolder).tvGoodsNum.setText(goodsDetail.getGoods_num() + "");
            ((MyViewHolder) viewHolder).tvSpreadLine.setText(String.format(context.getString(R.string.spread_line_1_d), goodsDetail.getSpread_line()));
            ((MyViewHolder) viewHolder).tvShareLimit.setText(String.format(context.getString(R.string.share_limit_1_d), goodsDetail.getExtension()));
        } else if (viewHolder instanceof VHHeader) {
            // The receiver info supplies both the address and the phone, so getReciver_info() must
            // return an object whenever the header is bound.
            GetOrderDesResult.DatasBean.ReciverInfoBean address = orderDes.getReciver_info();
            String adr = String.format(context.getString(R.string.my_address2), address.getAddress());
            String name = String.format(context.getString(R.string.consignee), orderDes.getReciver_name());
            ((VHHeader) viewHolder).tvConsigneeAddress.setText(adr);
            ((VHHeader) viewHolder).tvConsigneeName.setText(name);
            ((VHHeader) viewHolder).tvConsigneePhone.setText(address.getPhone());
        } else if (viewHolder instanceof VHFooter) {
            ((VHFooter) viewHolder).tvDistribution.setText(orderDes.getExpress());
            ((VHFooter) viewHolder).tvInvoiceInfo.setText(orderDes.getInvoice_info());
            ((VHFooter) viewHolder).tvPayType.setText(orderDes.getPay_type());

            String pay_count_1f_2d = context.getString(R.string.price_1_f_2_d2);
            String pay_count_1f = context.getString(R.string.price_1_d);
            String pay_count_1d = context.getString(R.string.integral_1_d);

            double price = order.getOrder_amount();
            int point = order.getIntegral_amount();
            // The cast drops any fraction of the fee, so 12.8 becomes 12 before it goes into the
            // freight text.
            int fee = (int) orderDes.getShipping_fee();

            ((VHFooter) viewHolder).tvFreight.setText(String.format(pay_count_1f, fee));

            // Uses the same precedence as the goods price: when both the amount and the points are
            // zero or below, the points text is what remains.
            if (point <= 0) {
                ((VHFooter) viewHolder).tvPayCount.setText(String.format(pay_count_1f, price));
            }

            if (price <= 0) {
                ((VHFooter) viewHolder).tvPayCount.setText(String.format(pay_count_1d, point));
            }

            if (point > 0 && price > 0) {
                ((VHFooter) viewHolder).tvPayCount.setText(String.format(pay_count_1f_2d, price, point));
            }

            ((VHFooter) viewHolder).tvOrderTime.setText(String.format(res.getString(R.string.order_time_1_s), orderDes.getAdd_time()));

            ((VHFooter) viewHolder).tvOrderId.setText(String.format(res.getString(R.string.order_id_1_s), order.getOrder_sn()));

            ((VHFooter) viewHolder).tvDistribution.setText(String.format(res.getString(R.string.distribution_1_s), orderDes.getExpress()));

            ((VHFooter) viewHolder).tvPayType.setText(String.format(res.getString(R.string.pay_type_1_s), orderDes.getPay_type()));

            ((VHFooter) viewHolder).tvInvoiceInfo.setText(String.format(res.getString(R.string.invoice_info_1_s), orderDes.getInvoice_info()));
        }
    }

    /**
     * Each field is filled by ButterKnife.bind from the id in its Bind annotation. The fields stay
     * non-private so the binder class can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_goods)
        ImageView goodImage;

        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;

        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;

        @Bind(R.id.tv_spread_line)
        TextView tvSpreadLine;

        @Bind(R.id.tv_share_limit)
        TextView tvShareLimit;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VHHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_consignee_name)
        TextView tvConsigneeName;

        @Bind(R.id.tv_consignee_phone)
        TextView tvConsigneePhone;

        @Bind(R.id.tv_consignee_address)
        TextView tvConsigneeAddress;

        public VHHeader(View itemView) {
            super(itemView);
            //使用Butter Knife,绑定View
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onBindViewHolder fills these seven views from both order and orderDes.
     */
    class VHFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_freight)
        TextView tvFreight;

        @Bind(R.id.tv_pay_count)
        TextView tvPayCount;

        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;

        @Bind(R.id.tv_order_id)
        TextView tvOrderId;

        @Bind(R.id.tv_pay_type)
        TextView tvPayType;

        @Bind(R.id.tv_distribution)
        TextView tvDistribution;

        @Bind(R.id.tv_invoice_info)
        TextView tvInvoiceInfo;

        public VHFooter(View itemView) {
            super(itemView);
            //使用Butter Knife,绑定View
            ButterKnife.bind(this, itemView);
        }
    }
}
