/*
 * Shows one order's receiver and price details in a full-screen popup, lets the merchant pick a
 * courier company from a dialog and type a tracking number, then hands the completed SendGoodsBean
 * to the OnSelectedListener. The layout is inflated and bound once in the constructor. Each
 * showPopupWindow stores the bean and courier list, wraps the same mMenuView in a new inner
 * PopupWindow, fills the fields through loadDate and shows it at the bottom of the activity's
 * window. Picking a courier writes its e_code into the bean, and commit will not proceed while
 * that code is null.
 */
package com.calvilor.popupwindow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvilor.bean.http.result.CourierCompanyResult;
import com.calvilor.bean.http.result.SendGoodsBean;
import com.drarotor.activity.R;
import com.drarotor.adapter.VochersChangeAdapter;

import java.util.List;

public class SendGoodsPopupWindow extends PopupWindow {

    /**
     * The window that is actually displayed; this class does not display its own outer
     * PopupWindow. The inner one is rebuilt on every showPopupWindow and cleared by
     * dismissPopupWindow.
     */
    private PopupWindow popupWindow;


    private Context mContext;
    private View mMenuView;
    private OnSelectedListener mOnSelectedListener;

    private int number = 1;

    @Bind(R.id.quxiao)
    TextView quxiao;
    @Bind(R.id.shouhuo_name)
    TextView shouhuoName;
    @Bind(R.id.phone_no)
    TextView phoneNo;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.num_count)
    TextView numCount;
    @Bind(R.id.order_price)
    TextView orderPrice;
    @Bind(R.id.kuaidi_gongsi)
    TextView kuaidiGongsi;
    @Bind(R.id.kuaidi_bianhao)
    EditText kuaidiBianhao;
    @Bind(R.id.bt_commit)
    Button btCommit;
    /**
     * State of the order currently shown, replaced on each showPopupWindow. beanList is the
     * caller's own list object, assigned without copying.
     */
    private SendGoodsBean sendGoodsBean;
    private DateBean bean;
    private VochersChangeAdapter adapter;
    List<CourierCompanyResult.DataBean> beanList;

    public SendGoodsPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params are not applied; the inner
        // PopupWindow sets the size to match the parent instead.
        mMenuView = inflater.inflate(R.layout.ed_select_goods, null);
        ButterKnife.bind(this, mMenuView);

    }


    public void showPopupWindow(Activity activity, SendGoodsBean sendGoodsBean, List<CourierCompanyResult.DataBean> list) {
        this.sendGoodsBean = sendGoodsBean;
        this.beanList = list;
        popupWindow = new PopupWindow(mMenuView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 0x40000000 is ARGB black with alpha 0x40 out of 0xFF, a translucent shade behind the
        // content.
        ColorDrawable dw = new ColorDrawable(0x40000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.anim_alph);
        popupWindow.setFocusable(true);
        // Fields are filled before the window is shown, and the courier and tracking fields are
        // cleared so the reused view does not show values from the previous order.
        loadDate();
        popupWindow.update();
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,
                0, 0);
    }

    private void loadDate() {
        shouhuoName.setText(sendGoodsBean.getName());
        phoneNo.setText(sendGoodsBean.getPhone());
        address.setText(sendGoodsBean.getAddress());
        orderTime.setText(sendGoodsBean.getTime());
        numCount.setText(sendGoodsBean.getNum());
        // Example: price "12.5" and line "30" render as 12.5元30积分; a null getter result appears as
        // the text "null".
        orderPrice.setText(sendGoodsBean.getPrice()+"元"+sendGoodsBean.getLine()+"积分");
        kuaidiGongsi.setText("");
        kuaidiBianhao.setText("");
    }

    public void dismissPopupWindow() {
        Log.d("liin", "      dismissPopupWindow   ");
        // Guarded so a second dismiss, or one before any show, does nothing; clearing the field
        // makes the next show build a new window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    /**
     * kuaidi_gongsi lets the merchant pick one of the courier companies; bt_commit passes the shown
     * sendGoodsBean with the courier and tracking number to mOnSelectedListener, which is not
     * null-checked and must be set first. Commit also sets number and dismisses.
     */
    @OnClick({R.id.bt_commit,R.id.kuaidi_gongsi, R.id.bt_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismissPopupWindow();
                break;
            case R.id.kuaidi_gongsi:
                // Names are built in beanList order, so the dialog's which index selects the
                // matching entry of beanList. An empty list gives a dialog with no items, and
                // e_code stays unset.
                String[] names = new String[beanList.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = beanList.get(i).getE_name();
                }
                new AlertDialog.Builder(mContext).setTitle("选择快递公司").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The shown name and the stored e_code come from the same entry, so they
                        // always match.
                        kuaidiGongsi.setText(beanList.get(which).getE_name());
                        sendGoodsBean.setECode(beanList.get(which).getE_code());
                    }
                }).show();
                break;
            case R.id.bt_commit://确认
                // Nothing is sent while no courier has been picked, and the popup stays open for
                // another try.
                if (sendGoodsBean.getECode() == null) {
                    Toast.makeText(mContext, "请选择快递公司", Toast.LENGTH_SHORT).show();
                    break;
                }
                number = 2;
                // The tracking number is taken as typed, with no check for empty text.
                sendGoodsBean.setShippingCode(kuaidiBianhao.getText().toString());
                mOnSelectedListener.result(sendGoodsBean);
                dismissPopupWindow();
                break;
            default:

                break;
        }
    }


    /**
     * Implemented by the caller to receive the bean once the merchant commits.
     */
    public interface OnSelectedListener {
        void result(SendGoodsBean bean);
    }

    /**
     * Holds one goods entry's image, storage, name, price and integral_price; the three-argument
     * constructor leaves price and integral_price at 0.
     */
    public class DateBean {

        private String image;
        private int storage;
        private String goodName;
        private double price;
        private int integral_price;

        public DateBean(String image, int storage, String goodName) {
            this.image = image;
            this.storage = storage;
            this.goodName = goodName;
        }

        public DateBean() {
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
