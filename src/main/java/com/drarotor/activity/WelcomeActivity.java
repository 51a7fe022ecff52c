/*
 * Shows the welcome layout, then closes itself after WELCOME_TIME milliseconds by posting a
 * delayed finish through a Handler created on the main thread.
 */
package com.drarotor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * 欢迎页面：显示片刻后关闭，回到首页
 */
public class WelcomeActivity extends Activity {

    /** 欢迎页显示的时长 */
    private static final long WELCOME_TIME = 2000;

    private Handler handler = new Handler();

    private Runnable closeWelcome = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        handler.postDelayed(closeWelcome, WELCOME_TIME);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending finish, so it cannot run after the activity is already destroyed,
        // for example when the user leaves before the delay ends.
        handler.removeCallbacks(closeWelcome);
        super.onDestroy();
    }
}
