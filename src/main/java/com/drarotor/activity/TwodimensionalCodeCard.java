/*
 * Displays the member's invite code card. onCreate binds the views, then getCard posts a getInvite
 * request; advHandler turns the reply into the code image and the member's name. click wires up
 * the back icon and the more icon. The more icon opens a small popup menu that is built on first
 * use and kept in popupWindow. Its items pair the rq_code_more strings with the imgs icons by
 * index, and tapping any item closes the menu.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.adapter.TwoCardPopupWinAdapter;
import com.drarotor.bean.MenuBean;
import com.drarotor.bean.http.result.TwodimensionalCodeBean;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwodimensionalCodeCard extends Activity {

    @Bind(R.id.back_left)
    ImageView backLife;
    @Bind(R.id.rq_image)
    ImageView rq_image;
    @Bind(R.id.more)
    ImageView more;
    private List<MenuBean> menuBeen;
    private TwodimensionalCodeBean codeBean;
    private RecyclerView recyclerpupwindow;
    private TwoCardPopupWinAdapter cardPopupWinAdapter;
    private PopupWindow popupWindow;
    @Bind(R.id.mem_name)
    TextView memName;
    private View view;
    /**
     * Icons are matched to rq_code_more entries by position, so that string array may hold at most
     * four entries before imgs[i] goes out of range.
     */
    private int[] imgs = new int[]{R.drawable.geremziliao_xiala_home, R.drawable.gerenziliao_xiala_mas_01, R.drawable.erweima_fenxiang, R.drawable.gerenziliao_xiala_fankui};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twodimensional_code_card);
        ButterKnife.bind(this);
        getCard();
        click();
    }

    /**
     * 获取ID名片
     */
    private void getCard() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "getInvite");
        map.put("noright_flag","1");
        client.post(map, advHandler);
    }

    private void click() {
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouPopuowindow(v);
            }
        });
        backLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //定义Handler处理器，处理服务器的错误信息和返回的数据信息
    private Handler advHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = (String) msg.obj;
            // A what value of 1 means obj is the JSON reply. Other values are error texts, shown
            // as a toast only when non-empty.
            switch (msg.what) {
                case 1:
                    String json = (String) msg.obj;
                    advSuccess(json);
                    break;
                default:
                    if (result != null && !"".equals(result)) {
                        Toast.makeText(TwodimensionalCodeCard.this, result, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }

        private void advSuccess(String json) {
            Gson gson = new Gson();
            TwodimensionalCodeBean basic = gson.fromJson(json, TwodimensionalCodeBean.class);
            // Codes other than 200 leave the screen unchanged. On 200, ImageLoader loads the
            // mem_image URL into rq_image asynchronously, and the name shown comes from the
            // application's current member, not from the reply.
            if (basic.getCode() == 200) {
                ImageLoader.getInstance().displayImage(basic.getMem_image(), rq_image);
                MyApplication application = (MyApplication) getApplication();
                String name =application.getMember().getMemberName();
                memName.setText(name);
            }
        }
    });

    private void shouPopuowindow(View v) {
        int xx;
        int yy;
        int[] loc = new int[2];
        // The position is taken in screen coordinates, which showAtLocation with NO_GRAVITY also
        // uses.
        more.getLocationOnScreen(loc);
        xx = loc[0];
        yy = loc[1];
        Log.d("X",xx+"");
        Log.d("Y",yy+"");
        Log.d("Right",more.getRight()+"");
        Resources res = getResources();
        // The popup, its list and its adapter are built only on the first call and reused after
        // that.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.popupwindow, null);
            recyclerpupwindow = (RecyclerView) view.findViewById(R.id.recyclerview_pupwindow);
            String[] strings = res.getStringArray(R.array.rq_code_more);
            menuBeen = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                menuBeen.add(new MenuBean(strings[i],imgs[i]));
            }
            for (MenuBean menu:menuBeen) {
            }
            cardPopupWinAdapter = new TwoCardPopupWinAdapter(this, menuBeen, R.layout.twocard_popwin_item);
            recyclerpupwindow.setLayoutManager(new SyLinearLayoutManager(this));
            recyclerpupwindow.setAdapter(cardPopupWinAdapter);
            // Width and height are fixed pixel values of 350 by 420 and are not scaled for screen
            // density.
            popupWindow = new PopupWindow(view, 350, 420);
        }
        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup or the back key close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager parent=(WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int xOffset=parent.getDefaultDisplay().getWidth()/2-popupWindow.getWidth()/2;
        // Example: with more at screen position (900, 60), the popup's top-left corner lands at
        // (665, 160), to the left of and below the icon.
        int xxx=xx-235;
        int yyy=yy+100;
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY,xxx ,yyy );
        // The item listener is set on every show, and a click on any item dismisses the popup
        // regardless of its position.
        cardPopupWinAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (popupWindow != null) popupWindow.dismiss();
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }
}
