package com.DrariVo.HDVideo.TopVideoHot.gui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.gui.fragment.PlaylistFragment;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;

/**
 * Shows one category's YouTube playlist.
 */
public class SecondaryActivity extends AudioPlayerContainerActivity {
    public static final String TITLE_KEY = "title";
    public static final String ID_KEY = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdvideos_secondary);
        // The YouTube Data API is reached at the root URL that the setting youtube_root_url gives.
        YouTube youTube = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null)
                .setRootUrl(getString(R.string.youtube_root_url))
                .setApplicationName(getString(R.string.app_name)).build();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.hdvideos_fragment_placeholder,
                    PlaylistFragment.newInstance(youTube, getIntent().getStringExtra(ID_KEY), getIntent().getStringExtra(TITLE_KEY))).commit();
        } else {
            // A playlist that the system made again through its empty constructor gets its client back.
            ((PlaylistFragment) getSupportFragmentManager().findFragmentById(R.id.hdvideos_fragment_placeholder)).setYouTube(youTube);
        }
    }

    /**
     * A video handed to the player hides the playlist while the player is in front of it.
     */
    @Override
    public ComponentName startService(Intent service) {
        Fragment playlist = getSupportFragmentManager().findFragmentById(R.id.hdvideos_fragment_placeholder);
        getSupportFragmentManager().beginTransaction().hide(playlist).commitAllowingStateLoss();
        return super.startService(service);
    }

    /**
     * Coming back from the player shows the playlist again, and PlaylistFragment.onHiddenChanged
     * asks for the interstitial.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Fragment playlist = getSupportFragmentManager().findFragmentById(R.id.hdvideos_fragment_placeholder);
        if (playlist.isHidden()) getSupportFragmentManager().beginTransaction().show(playlist).commitAllowingStateLoss();
    }

    /**
     * Called by the playlist when a page of videos has arrived; the list shows it by itself.
     */
    public void onPageLoaded() {
    }
}
