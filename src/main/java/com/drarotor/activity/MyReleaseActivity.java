/*
 * Requests one page of ten entries with op fleaList when the activity is created and routes the
 * reply through resultHandler. A reply with what 1 is parsed as BarterResult. Any other what
 * toasts its text if it is non-empty.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.drarotor.bean.http.result.BarterResult;
import com.drarotor.util.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class MyReleaseActivity extends Activity {
    /**
     * 1-based page number sent with each request. Nothing here changes it, so every load asks for
     * page 1.
     */
    private int pageCurrent = 1 ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myrelease_barter);
        loadData();
    }

    private void loadData(){
        HttpClient client = HttpClient.getInstance();
        Map<String,String> map = new HashMap<String,String>();
        map.put("op","fleaList");
        // The page is sent as text, so 1 becomes "1", and the page size is fixed at 10.
        map.put("page","" + pageCurrent);
        map.put("size","10");
        client.post(map, resultHandler);
    }

    private Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // message.obj is cast to String, so a message sent here must carry a String or null.
            String msg = (String) message.obj;
            switch (message.what) {
                case 1:
                    handlerSuccess(msg);
                    break;
                default:
                    if (msg != null && !"".equals(msg)) {
                        Toast.makeText(MyReleaseActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });


    private void handlerSuccess(String msg){
        Gson gson = new Gson();
        BarterResult result  = gson.fromJson(msg,BarterResult.class );

        if(200 == result.getCode()){
        }
    }

    private void relaodData(){
        Log.d("lin" ,"**************");
    }
}
