/*
 * Lets the user choose a search. Hot-search tags come from a hot_search request. History comes
 * from the server reply when a member is logged in, and otherwise from the search_history
 * preferences. Tapping a tag, or submitting the text box from the keyboard with a key event, opens
 * SearchActivity with that text as the query extra, and a keyboard submit saves the text to
 * preferences first. initView must run before any reply is handled, because handlerSucc refreshes
 * the adapter that initView creates over the shared strings list.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.drarotor.MyApplication;
import com.drarotor.adapter.HistoryAdapter;
import com.drarotor.bean.http.result.SearchHoistyResult;
import com.drarotor.layout.SyLinearLayoutManager;
import com.drarotor.listener.IOnItemClickListener;
import com.drarotor.util.HttpClient;
import com.drarotor.view.XCFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：搜索选择界面
 */
public class SearchSelectActivity extends Activity {
    @Bind(R.id.recycler_tab)
    XCFlowLayout recyclerTab;
    @Bind(R.id.et_searchView)
    EditText searchView;
    @Bind(R.id.history)
    RecyclerView recyclerHistory;
    @Bind(R.id.bt_search)
    Button bt_search;
    private HistoryAdapter adapter;
    MyApplication application = MyApplication.getInstance();
    private Object s[]  = new String[0];
    /**
     * Hot-search words, replaced by the list from the reply.
     */
    private List<String> hosStr = new ArrayList<>();
    /**
     * History texts shown by HistoryAdapter. The list is filled in place so the adapter, which
     * holds the same list, sees the new entries.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * handlerSucc reads only element 0, which is the data from the first successful reply.
     */
    private List<SearchHoistyResult.DataBean> dataBeen = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_select);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String query = intent.getStringExtra("query");
        // The box is prefilled only when the query extra is non-empty.
        if(query!=null && !query.equals("")){
            searchView.setText(query);
        }
        // The adapter is created before the request is sent, because handlerSucc calls
        // notifyDataSetChanged on it.
        initView();
        loadData();
        onClick();
    }

    /**
     * 请求热搜数据
     */
    private void loadData() {
        HttpClient client = HttpClient.getInstance();
        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "hot_search");
        client.post(map,reqSuccess);
    }

    /**请求热搜回调
     * */
    private Handler reqSuccess = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String Error = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    String s = (String) msg.obj;
                    handlerSucc(s);
                    break;
                default:
                    if (Error != null && !"".equals(Error)) {
                        Toast.makeText(SearchSelectActivity.this, Error, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**请求热搜成功
     * */
    private void handlerSucc(String result){
        Gson gson = new Gson();
        SearchHoistyResult baseResult = gson.fromJson(result, SearchHoistyResult.class);
        if (baseResult.getCode() == 200) {
            dataBeen.add(baseResult.getData());
            hosStr = dataBeen.get(0).getHot_search();
            addData();
            // With no login or no member id, history is read from local preferences. Otherwise it
            // comes from the reply's user_search list.
            if(!application.isLogin() || application.getMember().getMemberId() == null) {
                initClick();
            }else{
                // Entries are appended to the list the adapter holds, not swapped in as a new
                // list.
                for(int i = 0 ;i < dataBeen.get(0).getUser_search().size() ;i++){
                    strings.add(dataBeen.get(0).getUser_search().get(i));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载热搜数据
     */
    private void addData() {
        // Every tag shares one params object. Margins are raw pixels, with 40 to the right spacing
        // the tags apart.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 40;
        lp.topMargin = 5;
        lp.bottomMargin = 15;

        for (int i = 0; i < hosStr.size(); i++) {
            final     TextView view = new TextView(this);
            view.setText(hosStr.get(i));
            view.setTextColor(getResources().getColor(R.color.black6));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the tapped word as a toast, then searches for it.
                    Toast.makeText(SearchSelectActivity.this, ((TextView) view).getText(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(SearchSelectActivity.this,SearchActivity.class);
                    intent.putExtra("query",((TextView) view).getText().toString());
                    startActivity(intent);
                }
            });
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.hottab_selector_bg));
            recyclerTab.addView(view, lp);
        }
    }

    /**
     * 加载网络历史记录
     **/
    private void initView() {
        adapter = new HistoryAdapter(this, strings);
        adapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        });
        recyclerHistory.setLayoutManager(new SyLinearLayoutManager(this));
        recyclerHistory.setAdapter(adapter);
    }

    /**
     * 历史记录
     */
    private void initClick() {
        List<String> str = new ArrayList<>();
        SharedPreferences sp = getSharedPreferences("search_history", MODE_PRIVATE);
        // Each key and value is a saved query, as written by save. The entries come out in the
        // map's order, not in the order they were saved.
        Map<String, String> historys = (Map<String, String>) sp.getAll();
        for (Map.Entry<String, String> stringMap : historys.entrySet()) {
            Log.d("历史记录", stringMap.getKey() + stringMap.getValue());
            str.add(stringMap.getValue());
        }
        // With five or more entries, only the first five are checked, so seven saved queries show
        // at most five, fewer if the placeholder text is among them. A single entry is always
        // added, even if it is the placeholder. From two to four entries, every entry except the
        // placeholder is added.
        if (str.size() > 4) {
            for (int i = 0; i < 5; i++) {
                if(!str.get(i).equals("暂时没有搜索记录")){
                    strings.add(str.get(i));
                }
            }
        } else if (str.size() == 1) {
            strings.add(str.get(0));
        } else {
            for (int i = 0; i < str.size(); i++) {
                if(!str.get(i).equals("暂时没有搜索记录")){
                    strings.add(str.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onClick(){
        //点击键盘搜索按钮
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 0 and 3 are IME_ACTION_UNSPECIFIED and IME_ACTION_SEARCH, the actions sent by an
                // Enter key or a search key.
                if(actionId == 0 || actionId == 3){
                    // When the action arrives with a null event, nothing is saved or opened.
                    if (event != null) {
                        save();
                        Intent intent = new Intent(SearchSelectActivity.this,SearchActivity.class);
                        intent.putExtra("query",searchView.getText().toString());
                        startActivity(intent);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button bound as bt_search closes this screen and does not start a search.
                finish();
            }
        });
    }

    /**
     * 保存数据
     */
    public void save() {
        String text = searchView.getText().toString();
        SharedPreferences mysp = getSharedPreferences("search_history", MODE_PRIVATE);
        SharedPreferences.Editor myeditor = mysp.edit();
        // The text is both key and value, so saving the same query twice keeps one entry. An empty
        // box is stored under an empty key.
        myeditor.putString(text, text);
        // commit writes synchronously, so the entry is stored before SearchActivity is started.
        myeditor.commit();
    }
}
