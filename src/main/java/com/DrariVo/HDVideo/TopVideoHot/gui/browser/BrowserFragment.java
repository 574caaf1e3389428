package com.DrariVo.HDVideo.TopVideoHot.gui.browser;

import android.support.v7.app.AppCompatActivity;

import com.DrariVo.HDVideo.TopVideoHot.gui.fragment.PlaybackFragment;
import com.DrariVo.HDVideo.TopVideoHot.widget.SwipeRefreshLayout;

/**
 * A screen of the app: its title goes to the action bar, and each display is tracked.
 */
public abstract class BrowserFragment extends PlaybackFragment {
    protected SwipeRefreshLayout refreshLayout;
    protected boolean refreshRequested;

    protected abstract String getTitle();

    protected abstract void trackDisplay();

    public abstract void onCleanup();

    public void setRefreshRequested(boolean isRefreshRequested) {
        refreshRequested = isRefreshRequested;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getTitle());
        trackDisplay();
    }
}
