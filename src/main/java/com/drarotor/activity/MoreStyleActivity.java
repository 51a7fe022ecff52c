/*
 * Shows a two-level category list: parents in recyclerClassTab, the selected parent's children in
 * recyclerClassCont, and a promotion image. onCreate binds the views, builds both adapters over
 * the activity's own lists, and then requests getClassList. handler passes the reply to
 * loadSuccess, which fills dataBeen, beenList and imgBeanList in place and notifies the adapters.
 * ClassTabAdapter is given rehandler, and each message it receives makes extractData refill
 * beenList from the parent at index message.what.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.adapter.ClassContextAdapter;
import com.drarotor.adapter.ClassTabAdapter;
import com.drarotor.bean.http.result.MoreClassResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.util.HttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreStyleActivity extends Activity{

    @Bind(R.id.class_tab)
    RecyclerView recyclerClassTab;//父类layout
    @Bind(R.id.adv_image)
    ImageView advImage;//限时促销图片
    @Bind(R.id.class_content)
    RecyclerView recyclerClassCont;//父类下的子类
    private ClassTabAdapter classTabAdapter;//父类适配器
    private ClassContextAdapter contextAdapter;//子类适配器bean
    @Bind(R.id.bt_top_back)
    ImageView bt_back;
    @Bind(R.id.topTv)
    TextView topTv;//标题

    private List<String> list = new ArrayList<>();
    private List<MoreClassResult.ClasslistBean> dataBeen = new ArrayList<>();//父类数据集合
    /**
     * A placeholder that setImage replaces with the first returned image bean.
     */
    private MoreClassResult.ImgBean imgBean=new MoreClassResult.ImgBean();
    private List<MoreClassResult.ImgBean> imgBeanList=new ArrayList<>();
    private List<MoreClassResult.ClasslistBean.DataBeanX>beenList =new ArrayList<>();//子类数据集合
    // 父类点击后按位置刷新子类数据
    private Handler rehandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Here what is a parent position, not a status code. For example, 2 shows the children
            // of the third parent.
            int id=message.what;
            Log.d("zzz0",id+"");
            extractData(id);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_style_view);
        ButterKnife.bind(this);
        topTv.setText(getString(R.string.all_classification));
        // Both adapters are created before lodData sends the request, so they exist when the reply
        // calls notifyDataSetChanged.
        initprentClassView();
        initTwoClassView();


        lodData();
        click();
    }

    private void initprentClassView() {
        // The adapter is given dataBeen itself, so entries added to that list appear after refresh
        // notifies it.
        classTabAdapter=new ClassTabAdapter(this,dataBeen);//得到父类适配器实例
        classTabAdapter.setHandler(rehandler);//将点击事件从适配器中拿到
        recyclerClassTab.setLayoutManager(new SyLinearLayoutManager(this));//设置父类的显示方向

        recyclerClassTab.setAdapter(classTabAdapter);//加载父类的适配器

    }

    /**
     * 通过点击事件来重新加载子类数据
     * @param id
     */
    private void extractData(int id) {
        Log.d("zzz0",id+"");
        // beenList is cleared and refilled rather than reassigned, because contextAdapter holds
        // this same list object. id must be a valid index into dataBeen.
        beenList.clear();

            if (dataBeen.get(id).getData()!=null){
                beenList.addAll(dataBeen.get(id).getData());
            }
            // Runs even when the parent has null data, so the child list is redrawn empty.
            twoRefresh();
    }

    private void initTwoClassView() {
        contextAdapter=new ClassContextAdapter(this,beenList);
        recyclerClassCont.setLayoutManager(new SyLinearLayoutManager(this));
        recyclerClassCont.setAdapter(contextAdapter);
    }

    private void click() {
        bt_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void lodData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<>();
        map.put("op", "getClassList");
        // handler is a field initialized at construction, so it is already non-null here even
        // though it is declared below.
        client.post(map, handler);
    }
    /*
        请求数据
         */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            String obj = (String) message.obj;
            switch (message.what) {
                case 1:
                    String content = (String) message.obj;
                    loadSuccess(content);
                    break;
                default:
                    if (obj != null && !"".equals(obj)) {
                        Toast.makeText(MoreStyleActivity.this, obj, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    private void loadSuccess(String string) {
        Gson gson = new Gson();
        // The Gson call is not wrapped in a try.
        MoreClassResult result = gson.fromJson(string, MoreClassResult.class);
        // A non-200 code leaves both lists and the image unchanged and shows no message.
        if (result.getCode() == 200) {
            if (result.getClasslist() != null) {
               dataBeen.addAll(result.getClasslist());
                // The first parent's children are shown by default, when classlist has a first
                // entry whose data is non-null.
                if (!dataBeen.isEmpty() && dataBeen.get(0).getData() != null) {
                    // Only the first parent's children are copied here. Later parents fill
                    // beenList through extractData.
                    beenList.addAll(dataBeen.get(0).getData());
                }
            }
            if (result.getImg() != null) {
                imgBeanList.addAll(result.getImg());
            }
            // Both adapters are notified after both lists are filled, and the image is set last.
            refresh();
            twoRefresh();
            setImage();
        }
    }
    /*
    设置图片
     */
    private void setImage() {
        // Only the first image is shown. An empty list leaves advImage as the layout set it.
        if(imgBeanList.size()>0){
            imgBean=imgBeanList.get(0);
            ImageLoader.getInstance().displayImage(imgBean.getAdv_img(),advImage);
        }

    }

    /**
     * 刷新父类数据
     */
    private void refresh() {
        classTabAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新子类数据
     */
    private void twoRefresh(){
        contextAdapter.notifyDataSetChanged();
    }


}
