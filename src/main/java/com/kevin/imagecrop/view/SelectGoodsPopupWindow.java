/*
 * Shows a full-screen popup for choosing how many units of one item to take. The item is described
 * by a DateBean with image, name, stock and price. The constructor inflates the layout and binds
 * the views, and showPopupWindow stores the bean and fills the views before showing them. The
 * minus and plus buttons keep the count between 1 and the item's storage, and commit passes the
 * count to the listener and closes the popup.
 */
package com.kevin.imagecrop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarotor.activity.R;
import com.drarotor.adapter.VochersChangeAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SelectGoodsPopupWindow extends PopupWindow  {

    private Context mContext;
    private View mMenuView;
    private PopupWindow popupWindow;
    @Bind(R.id.bt_cancel)
    ImageView btCancel;
    @Bind(com.kevin.crop.R.id.image)
    ImageView image;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.bt_sub)
    ImageView btSub;
    @Bind(R.id.tc_mun)
    TextView tcMun;
    @Bind(R.id.bt_add)
    ImageView btAdd;
    @Bind(R.id.bt_commit)
    Button btCommit;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_stock)
    TextView tvStock;

    private VochersChangeAdapter adapter;
    private  OnSelectedListener mOnSelectedListener;
    private DateBean bean;
    /**
     * The count is never reset in showPopupWindow, so reopening the popup shows the last chosen
     * count.
     */
    private int number = 1;

    public SelectGoodsPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.popupwindow_select_goods, null);
        // Fills the @Bind fields from mMenuView and attaches the @OnClick handler. Every view
        // field is null until this has run.
        ButterKnife.bind(this, mMenuView);
    }

    /**
     * bean must be set before loadDate, which reads every displayed value from it.
     */
    public void showPopupWindow(Activity activity, DateBean bean) {
        this.bean = bean;
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ColorDrawable color = new ColorDrawable(0x40000000);
        popupWindow.setBackgroundDrawable(color);
        popupWindow.setAnimationStyle(R.style.anim_alph);
        popupWindow.setFocusable(true);

        loadDate();

        popupWindow.update();
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the price line from two optional parts. For example, price 12.5 and integral 30 give
     * the formatted price, then "+", then the formatted integral; price 0 and integral 30 give
     * only the integral part; both at 0 give empty text.
     */
    private void loadDate(){

        ImageLoader.getInstance().displayImage(bean.getImage(), image);

        tvGoodsName.setText(bean.getGoodName());
        tcMun.setText(""+number);
        tvStock.setText(String.format(mContext.getString(R.string.stock_1d), bean.getStorage()));

        double price = bean.getPrice();
        int integral = bean.getIntegral_price();

        StringBuffer buffer = new StringBuffer();
        if(price>0){
            String str = mContext.getString(R.string.price_1_f);
            buffer.append(String.format(str,price));
        }
        if(integral>0){
            String str = mContext.getString(R.string.integral_1_d);

            // The "+" is added only when a price part was written before the integral part.
            if(price>0){
                buffer.append("+");
            }

            buffer.append(String.format(str,integral));
        }

        tvPrice.setText(buffer.toString());
    }

    public void dismissPopupWindow() {
        Log.d("liin", "      dismissPopupWindow   ");
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }



    public void setOnSelectedListener(OnSelectedListener l) {
        this.mOnSelectedListener = l;
    }

    public interface OnSelectedListener {
        public void result(int number);
    }

    @OnClick({R.id.bt_sub, R.id.bt_add, R.id.bt_commit, R.id.bt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                mOnSelectedListener.result(number);
                dismissPopupWindow();
                break;
            case R.id.bt_cancel:
                dismissPopupWindow();
                break;
            case R.id.bt_sub:
                // The lower bound is 1, so pressing minus at 1 changes nothing.
                if(number>1){
                    number--;
                    tcMun.setText(""+number);
                }

                break;
            case R.id.bt_add:
                // The upper bound is the bean's storage. If storage is 0 or less, the count stays
                // at its current value.
                int storage = bean.getStorage();
                if(number<storage){
                    number++;
                    tcMun.setText(""+number);
                }
                break;

        }
    }

    /**
     * DateBean is a non-static inner class, so each instance needs an enclosing popup instance
     * (outer.new DateBean()).
     */
    public class  DateBean{
        private double price;
        private int integral_price;
        private String image;
        private int storage;
        private String goodName;

        public DateBean() {
        }

        /**
         * This constructor leaves price and integral_price at 0, so loadDate shows an empty price
         * line unless the setters are called.
         */
        public DateBean(String image, int storage, String goodName) {
            this.image = image;
            this.storage = storage;
            this.goodName = goodName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getIntegral_price() {
            return integral_price;
        }

        public void setIntegral_price(int integral_price) {
            this.integral_price = integral_price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }
    }

}
