/*
 * Short-lived loading activity that closes itself after a delay given in milliseconds.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.screentop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.RenmeLix.HotVideo.adfox.R;

public class TopAppLoading extends Activity {
    public static String DURATION_KEY = "duration";

    public static void start(Activity activity, long duration) {
        Intent intent = new Intent(activity, TopAppLoading.class);
        intent.putExtra(TopAppLoading.DURATION_KEY, duration);
        // Started for result with request code 303, so the caller's onActivityResult receives that
        // code when this screen finishes.
        activity.startActivityForResult(intent, 303);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.tos_in, R.anim.tos_out);
        setContentView(R.layout.topapp_loading);
        if (getIntent() == null) {
            finish();
            return;
        }
        // Without the extra the delay defaults to 1999 ms; start(activity, 3000) closes the screen
        // about 3 seconds after creation.
        long duration = getIntent().getLongExtra(DURATION_KEY, 1999);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, duration);
    }
}
