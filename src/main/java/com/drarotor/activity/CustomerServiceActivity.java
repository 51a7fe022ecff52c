/*
 * Shows the customer-service screen: a three-column grid of help topics, an entry point to an
 * online chat page and a hotline number. onCreate binds views, then loadData builds the grid from
 * a string array paired with img and sets its item clicks, and onclick attaches listeners to the
 * remaining views. Topic taps and the chat entry both open WebViewActivity, passing a url and a
 * title as extras. Tapping the number opens a confirmation dialog whose positive button starts a
 * phone call to the number as displayed.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarotor.adapter.CustomerServiceAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.layout.SyGridLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.view.CustomMessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：此类是客服一级界面
 */
public class CustomerServiceActivity extends Activity {
    @Bind(R.id.cus_ser_back)
    ImageView cusSerBack;
    @Bind(R.id.cus_ser_layout)
    LinearLayout cuslayout;
    @Bind(R.id.cuservice)
    ImageView cusImg;
    @Bind(R.id.cuservice_txts)
    TextView cuservicetxt;//点击进入客服系统
    @Bind(R.id.ser_phonenum)
    TextView phonenumber;//客服电话
    @Bind(R.id.csrecyclerview)
    RecyclerView recyclerView;

    private CustomerServiceAdapter customerServiceAdapter;//适配器
    private Context context;

    /**
     * Icons matched to the customerservice strings by index, so that array must hold no more than
     * these six entries.
     */
    private int[] img = new int[]{R.drawable.zhufuanquan,
            R.drawable.peisongwuliu,R.drawable.shouhoufuwu,
            R.drawable.jifenshuoming,R.drawable.gongnengshuoming,
            R.drawable.jianchagengxin};//数据源

    private List<MenuBean> menuBeen=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_service_layout);
        ButterKnife.bind(this);
        loadData();
        // Both calls come after ButterKnife.bind because they use the bound views.
        onclick();
    }

    private void loadData() {
        String[] name=getResources().getStringArray(R.array.customerservice);
        for (int i=0;i<name.length;i++){
            // Each grid item pairs name[i] with img[i], so the grid shows one item per string.
            MenuBean menu=new MenuBean(name[i],img[i]);
            menuBeen.add(menu);
        }
        customerServiceAdapter=new CustomerServiceAdapter(this,menuBeen);
        recyclerView.setLayoutManager(new SyGridLayoutManager(this, 3));
        recyclerView.setAdapter(customerServiceAdapter);
        customerServiceAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Starts empty, so a position outside 0 to 5 opens nothing.
                String url = "";
                switch (position) {
                    case 0:
                        url="http://service.example/h5/he001.html";
                        break;
                    case 1:
                        url="http://service.example/h5/he002.html";
                        break;
                    case 2:
                        url="http://service.example/h5/he003.html";
                        break;
                    case 3:
                        url="http://service.example/h5/he004.html";
                        break;
                    case 4:
                        url="http://service.example/h5/he005.html";
                        break;
                    case 5:
                        url="http://service.example/h5/he006.html";
                        break;
                }
                // Topic pages open with an empty title; WebViewActivity is started only when a url
                // was chosen.
                if (url != null && !"".equals(url)) {
                    Intent intent = new Intent(CustomerServiceActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "");
                    intent = intent.putExtra("url", url);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }

    /**
     * 方法描述：事件监听
     */
    private void onclick(){
        phonenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1();
            }
        });
        // The icon and the whole layout row both lead to the same chat page through kefu.
        cusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kefu();
            }
        });
        // Back only finishes the activity, returning to the screen that started it.
        cusSerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceActivity.this.finish();
            }
        });
        cuslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kefu();
            }
        });
    }

    /**
     * 方法描述：点击客服进入页面
     */
    private void kefu(){
        Intent intent = new Intent(CustomerServiceActivity.this, WebViewActivity.class);
        // The title is whatever text the label shows at tap time, so changing that label also
        // changes the web page's title; the url itself is fixed.
        intent.putExtra("title", cuservicetxt.getText().toString());
        intent.putExtra("url", "http://kefu.easemob.com/webim/im.html?tenantId=YOUR_TENANT_ID");
        startActivity(intent);
    }


    /**
     * 方法描述：弹出拨打电话dialog框
     */
    private void dialog1() {
        // Builds a confirmation dialog whose message is the iscall text, then the displayed
        // number, then a question mark; the negative button only dismisses it.
        CustomMessageDialog.Builder builder = new CustomMessageDialog.Builder(
                CustomerServiceActivity.this);
        String reminder=getString(R.string.reminder);
        builder.setTitle(reminder);
        String iscall=getString(R.string.iscall);
        builder.setMessage(iscall + phonenumber.getText().toString() + "?");
        String call=getString(R.string.call);
        builder.setPositiveButton(call,
                new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly rather than opening the dialer; the
                        // data URI is the tel string resource followed by the number text exactly
                        // as shown.
                        intent.setAction(Intent.ACTION_CALL);
                        String tel=getString(R.string.tel);
                        intent.setData(Uri.parse(tel
                                + phonenumber.getText().toString()));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        String cancel=getString(R.string.cancel);
        builder.setNegativeButton(cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

}
