/*
 * Starts the ad setup and shows the category grid in the fragment placeholder, swapping it for the
 * history or about screen when the menu asks. A category opens SecondaryActivity with its title
 * and id. Fragments show an empty view through updateEmptyView, which keeps one message child in
 * the holder and puts at most one empty view after it. Back opens the exit ad dialog rather than
 * leaving.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.ads.AdManager;
import com.DrariVo.HDVideo.TopVideoHot.gui.fragment.AboutFragment;
import com.DrariVo.HDVideo.TopVideoHot.gui.fragment.CategoryFragment;
import com.DrariVo.HDVideo.TopVideoHot.gui.fragment.HistoryFragment;
import com.RenmeLix.HotVideo.adfox.ads.AdPreferences;
import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.RenmeLix.HotVideo.adfox.ads.ExitAdDialog;

/**
 * The launcher: video-clip categories first, history and about from the options menu.
 */
public class HDVideosActivity extends AudioPlayerContainerActivity {
    private ViewGroup emptyHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdPreferences.getInstance().init(this);
        AdManager.initialize(this);
        AdUtils.loadAds(this, false, null);
        setContentView(R.layout.hdvideos_main);
        emptyHolder = (ViewGroup) findViewById(R.id.hdvideos_empty_holder);
        // On re-creation the fragment manager brings back the fragment shown before, and a fresh
        // CategoryFragment would replace it.
        if (savedInstanceState == null) showFragment(new CategoryFragment());
    }

    private void showFragment(Fragment fragment) {
        // Hides the holder and drops the last screen's empty view before the next screen is put
        // in.
        updateEmptyView(false, null, android.R.id.list);
        getSupportFragmentManager().beginTransaction().replace(R.id.hdvideos_fragment_placeholder, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The string ids serve as the item ids.
        menu.add(Menu.NONE, R.string.video_clips, Menu.NONE, R.string.video_clips);
        menu.add(Menu.NONE, R.string.history, Menu.NONE, R.string.history);
        menu.add(Menu.NONE, R.string.about, Menu.NONE, R.string.about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are compared by the string ids they were added with, and any other id goes to
        // the default handling.
        if (item.getItemId() == R.string.video_clips) showFragment(new CategoryFragment());
        else if (item.getItemId() == R.string.history) showFragment(new HistoryFragment());
        else if (item.getItemId() == R.string.about) showFragment(new AboutFragment());
        else return super.onOptionsItemSelected(item);
        return true;
    }

    public void openCategory(String type, String title, String id) {
        // Every category is of the one type "hot_video_clips": the playlist screen needs only title and id.
        startActivity(new Intent(this, SecondaryActivity.class)
                .putExtra(SecondaryActivity.TITLE_KEY, title).putExtra(SecondaryActivity.ID_KEY, id));
    }

    /**
     * Hides the list while it is empty.
     */
    public void updateEmptyState(boolean isEmpty, int listId) {
        View list = findViewById(listId);
        // INVISIBLE rather than GONE, so the list keeps its place in the layout while hidden.
        if (list != null) list.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Shows the empty view, over the message that the holder has, while the list is empty.
     */
    public void updateEmptyView(boolean isEmpty, View emptyView, int listId) {
        // Keeps child 0 and removes any empty view added by an earlier call, so a second call does
        // not stack two.
        emptyHolder.removeViews(1, emptyHolder.getChildCount() - 1);
        if (isEmpty) emptyHolder.addView(emptyView);
        emptyHolder.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The dismiss callback does nothing; exit and cancel are handled by the dialog's own
        // buttons, as AdLibraryTest checks.
        ExitAdDialog dialog = new ExitAdDialog(this, true, new ExitAdDialog.DismissListener() {
            @Override
            public void onDismissed() {
            }
        });
        dialog.show();
        // Which ad appears depends on the stored ad type, as AdLibraryTest checks case by case.
        dialog.showAppropriateAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.destroyFacebookAd();
    }
}
