/*
 * Dispatches in-app broadcasts to the home activity passed in at construction. A broadcast is
 * identified by an integer "code" extra and an optional "index" extra. The held context decides
 * the target: MainTwoActivity gets its own switch, and any other context is cast to MainActivity,
 * so the receiver must be built with one of those two.
 */
package com.drarotor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarotor.activity.MainActivity;
import com.drarotor.activity.MainTwoActivity;

/**
 * Routes in-app broadcasts to the home that registered this receiver (MainActivity or
 * MainTwoActivity) by their "code" extra.
 */
public class MainBroadcastRecerver extends BroadcastReceiver{
    public static final String ACTION = "com.drarotor.receiver.MainBroadcastRecerver";
    public static final int CODE_RELOAD=1;
    public static final int CODE_SHOW_BADGE=2;
    public static final int CODE_SHOW_STORE_INDEX=3;
    public static final int CODE_CLICK=4;
    public static final int CODE_RELOAD_INDEX=5;
    /**
     * Home activity that receives the dispatched calls; it is kept apart from the context Android
     * passes to onReceive.
     */
    private Context context;
    public MainBroadcastRecerver(Context context) {
        this.context=context;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        // A missing "code" reads as 0, which matches no case, so such a broadcast does nothing; a
        // missing "index" reads as 0.
        int code=intent.getIntExtra("code",0);
        int index=intent.getIntExtra("index",0);
        if (context instanceof MainTwoActivity) {
            MainTwoActivity home = (MainTwoActivity) context;
            switch (code) {
                case CODE_RELOAD: home.reload(); break;
                case CODE_SHOW_BADGE: home.showBadge(); break;
                // Showing the store index is a click on position 0, the same call that CODE_CLICK
                // makes when its index is 0.
                case CODE_SHOW_STORE_INDEX: home.click(0); break;
                case CODE_CLICK: home.click(index); break;
                case CODE_RELOAD_INDEX: home.reload(index); break;
            }
            // Returning here keeps the MainActivity casts below from running when the home is a
            // MainTwoActivity.
            return;
        }
        switch (code){
            case CODE_RELOAD:
                ((MainActivity)context).reload();
                break;
            case CODE_SHOW_BADGE:
                ((MainActivity)context).showBadge();
                break;
            case CODE_SHOW_STORE_INDEX:
                ((MainActivity)context).click(0);
                break;
            case CODE_CLICK:
                ((MainActivity)context).click(index);
                break;
            case CODE_RELOAD_INDEX:
                ((MainActivity)context).reload(index);
                break;
        }
    }


}
