/*
 * Lets the user build a list of option strings and send it back to the calling screen. Text typed
 * into editText is appended by the finish button and shown in the RecyclerView through
 * GuiGeOptionAdapter. The adapter reports checked rows through handler, and RedOption swaps the
 * add bar for the delete bar. deleteOption removes the checked rows. The top back button and the
 * back key both go through backRelease, which joins the list with commas, sets it as the result
 * and finishes.
 */
package com.calvilor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvilor.adapter.GuiGeOptionAdapter;
import com.drarotor.activity.R;

import java.util.ArrayList;
import java.util.Collections;

public class GoodsGuigeActivity extends Activity {
    @Bind(R.id.bt_top_back)
    ImageView btTopBack;
    @Bind(R.id.bt_over)
    TextView btOver;
    @Bind(R.id.bt_top_menu)
    TextView btTopMenu;
    @Bind(R.id.property_select)
    RecyclerView propertySelect;
    @Bind(R.id.center_add)
    LinearLayout centerAdd;
    @Bind(R.id.bottom_add)
    LinearLayout bottomAdd;
    @Bind(R.id.edit_txt)
    EditText editText;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.bottom_delete)
    LinearLayout bottomdel;

    /**
     * Holds the last joined result that backRelease put into the "option" extra.
     */
    private String guige;
    private GuiGeOptionAdapter optionAdapter;
    /**
     * Reused for every join; backRelease empties it first so earlier text is not repeated.
     */
    private StringBuffer s1 =new StringBuffer();
    //获取到的选中的item的position
    private ArrayList<Integer>positaon=new ArrayList<>();
    //选项列表数据
    private ArrayList<String>getOption=new ArrayList<>();
    //存放返回的数据
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // The sender must store the positions under the key "option". Returning false lets the
            // Handler's own handleMessage run as well.
            ArrayList<Integer>pos=(ArrayList<Integer>)message.getData().getIntegerArrayList("option");
            RedOption(pos);
            return false;
        }
    });
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specification_select);
        ButterKnife.bind(this);
        // The listeners are registered before initView creates optionAdapter. They only run on
        // later user events, by which time the adapter exists.
        onClick();
        initView();
    }

    private void onClick(){
        //添加edittext的获焦事件改变布局显示状态
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // While the field has focus, the finish button takes the place of the top menu;
                // losing focus restores the menu.
                if(b){
                    btOver.setVisibility(View.VISIBLE);
                    btTopMenu.setVisibility(View.GONE);
                    hideInputWindow(GoodsGuigeActivity.this);
                }else{
                    //隐藏输入键盘
                    hideInputWindow(GoodsGuigeActivity.this);
                    btOver.setVisibility(View.GONE);
                    btTopMenu.setVisibility(View.VISIBLE);
                }
            }
        });
        centerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
            }
        });
        btOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏输入法
                hideInputWindow(GoodsGuigeActivity.this);
                //用于显示选项
                //关闭焦点
                editText.clearFocus();
                // Must read the text before setText("") below empties the field. The clearFocus
                // call above has already switched the buttons back through the focus listener.
                showOpation();
                editText.setText("");
            }
        });
        btTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               backRelease();
            }
        });
        btTopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
            }
        });
        //添加按钮后面的空白区域
        bottomAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteOption();
            }
        });
    }

    //删除选项
    private void deleteOption() {
        // With nothing checked, only the size is logged.
        if(positaon.size()>0){
            // 从大到小删除，前面的下标不会因删除而移动
            Collections.sort(positaon, Collections.<Integer>reverseOrder());
            for(int i=0;i<positaon.size();i++){
                // Unboxing to int makes remove(int) remove by index. An Integer argument would
                // call remove(Object) and search by value instead. For example, checked [1,3] is
                // sorted to [3,1], and removing 3 then 1 from [a,b,c,d] leaves [a,c].
                int x= Integer.valueOf(positaon.get(i));
                getOption.remove(x);
            }
            // Clears the selection and restores the add bar, since no row is checked after the
            // removal.
            positaon.clear();
            bottomdel.setVisibility(View.GONE);
            bottomAdd.setVisibility(View.VISIBLE);
            optionAdapter.notifyDataSetChanged();
        }
        Log.d("guigeSize",""+getOption.size());
    }

    private void backRelease() {
        // Every entry is followed by a comma, so ["red","blue"] gives "red,blue," and an empty
        // list gives "".
        if(getOption.size()!=0){
            s1.setLength(0);
            for(int i=0;i<getOption.size();i++){
                s1.append(getOption.get(i)+",");
            }
            guige = s1.toString();
            Intent intent=new Intent(this,BusinessReleaseGoodsActivity.class);
            intent.putExtra("option",guige);
            // Result code 0 is the value of RESULT_CANCELED. The result goes to whichever activity
            // started this one for a result; the component set on the intent does not change that.
            setResult(0,intent);
            finish();
        }else {
            guige="";
            Intent intent=new Intent(this,BusinessReleaseGoodsActivity.class);
            intent.putExtra("option",guige);
            setResult(0,intent);
            finish();
        }

    }

    private void showOpation() {
        //添加tag
        if(editText.getText().toString().length()>0){
            Log.d("zzzzz",editText.getText().toString());
            // Any non-empty text is added, including duplicates and text made only of spaces.
            getOption.add(editText.getText().toString());
            optionAdapter.notifyDataSetChanged();
            //改变布局曾显示状态
            btOver.setVisibility(View.GONE);
            btTopMenu.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Any non-empty selection swaps the add bar for the delete bar, an empty one swaps it back.
     * positaon becomes the adapter's live list of checked positions.
     */
    private void RedOption(ArrayList<Integer>option) {
        // Stores the sender's list object itself, so the sort and clear in deleteOption act on
        // that same list.
        positaon = option;
        if(option.size()>0){
            bottomAdd.setVisibility(View.GONE);
            bottomdel.setVisibility(View.VISIBLE);
        }else{
            bottomdel.setVisibility(View.GONE);
            bottomAdd.setVisibility(View.VISIBLE);
        }
    }
    private void initView() {
        // Every change made to getOption here is followed by notifyDataSetChanged. The handler
        // lets the adapter post the checked positions back to this screen.
        optionAdapter = new GuiGeOptionAdapter(this, getOption);
        optionAdapter.setHandler(handler);
        propertySelect.setLayoutManager(new LinearLayoutManager(this));
        propertySelect.setAdapter(optionAdapter);
    }
    //监听回退键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // Back leaves the same way as the top back button. Returning true consumes the
                // key, so the default back handling does not also run.
                backRelease();
                result = true;
                break;


            default:
                result = super.onKeyDown(keyCode, event);
                break;

        }

        return result;

    }
    public void hideInputWindow(Activity context) {
        if (context == null) {
            return;
        }
        // peekDecorView returns null before the window's decor exists, and the token is null until
        // the view is attached. In either case nothing is hidden.
        View v =context.getWindow().peekDecorView();
        if(null != v && v.getWindowToken() != null)
        {
            InputMethodManager imm =(InputMethodManager)context.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    private void hideKeyBoard(){
        InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown. The
        // finish button is shown only while the input method is active.
        if(imm.isActive()){
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,InputMethodManager.HIDE_NOT_ALWAYS);
            btOver.setVisibility(View.VISIBLE);
            btTopMenu.setVisibility(View.GONE);
        }else{
            btOver.setVisibility(View.GONE);
            btTopMenu.setVisibility(View.VISIBLE);
        }
    }

}
