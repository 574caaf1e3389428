/*
 * Activity that shows the ads in AdStore.ads as a grid through TopAppListAdapter, then calls
 * AdUtils.showAd. The adapter reads the shared static list directly, so any code that changes that
 * list must call refreshAds before the grid redraws.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.screentop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.RenmeLix.HotVideo.adfox.R;
import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.RenmeLix.HotVideo.adfox.ads.topapp.TopAppListAdapter;

public class AdScreen extends Activity {
    private GridView gridView;
    private TopAppListAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and swallowed, leaving the screen open; adapter
        // then stays null, so refreshAds must not be called.
        try {
            setContentView(R.layout.topapp_screen);
            gridView = (GridView) findViewById(R.id.grid_app);
            adapter = new TopAppListAdapter(AdScreen.this, AdStore.ads);
            gridView.setAdapter(adapter);
            AdUtils.showAd(this, false, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshAds() {
        adapter.notifyDataSetChanged();
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    public void onMoreClick(View v) {
        AdUtils.openStore(this);
    }
}
