/*
 * Shows a history list backed by HistoryAdapter. Tapping a row, or choosing play from its
 * long-press menu, asks the playback service to play that index. Delete in the same menu removes
 * the row through the adapter. A swipe, or a refresh request from outside, calls onRefresh2. That
 * method notifies the adapter, reports to the host activity whether the list is empty, and stops
 * the refresh spinner. Swipe-to-refresh is enabled only while the list is scrolled to its top.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.gui.HDVideosActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.adapter.HistoryAdapter;
import com.DrariVo.HDVideo.TopVideoHot.gui.browser.BrowserFragment;
import com.DrariVo.HDVideo.TopVideoHot.listener.RefreshListener;

import org.videolan.libvlc.util.AndroidUtil;

public class HistoryFragment extends BrowserFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshListener {

    /**
     * Created in onCreate instead of with the view, so a recreated ListView gets the same adapter
     * and onRefresh2 can use it before any view exists.
     */
    private HistoryAdapter adapter;
    private ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new HistoryAdapter(getActivity());
    }

    /**
     * Reports the empty flag to the host twice: once as state and once with a newly inflated empty
     * view, both for the list id.
     */
    private void setEmptyState(boolean isEmpty) {
        View emptyViewHistory = View.inflate(getActivity(), R.layout.hdvideos_history_list, null);
        final HDVideosActivity activity = (HDVideosActivity) getActivity();
        // The host must be an HDVideosActivity, or this cast throws.
        activity.updateEmptyState(isEmpty, android.R.id.list);
        activity.updateEmptyView(isEmpty, emptyViewHistory, android.R.id.list);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hdvideos_history_list, container, false);
        listView = (ListView) v.findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        // These D-pad focus rules send Up to the search menu item and keep Left and Right on the
        // list.
        listView.setNextFocusUpId(R.id.hdvideos_ml_menu_search);
        listView.setNextFocusLeftId(android.R.id.list);
        listView.setNextFocusRightId(android.R.id.list);
        // setNextFocusForwardId only exists from API level 11, so it is called only on those
        // versions.
        if (AndroidUtil.isHoneycombOrLater())
            listView.setNextFocusForwardId(android.R.id.list);
        // handle empty view
        setEmptyState(adapter.getCount() == 0);
        listView.requestFocus();
        // A long press opens the menu built in onCreateContextMenu, and the choice is handled in
        // onContextItemSelected.
        registerForContextMenu(listView);
        // refreshLayout is an inherited field and is only set here, so onRefresh2 must not run
        // before the view is created.
        refreshLayout = v.findViewById(R.id.hdvideos_swipeLayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.cyan700));
        refreshLayout.setOnRefreshListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Enables the pull gesture only when the first row is at the top, so dragging up
                // inside a scrolled list scrolls the list and does not trigger a refresh.
                refreshLayout.setEnabled(firstVisibleItem == 0);
            }
        });
        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume because the history may have changed while the screen was
        // away.
        setEmptyState(adapter.isEmpty());
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.funq_history_view, menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        playItem(position);
    }

    private void playItem(int position) {
        // Does nothing while no playback service is set.
        if (playbackService != null)
            playbackService.playIndex(position);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context menu choices are offered to every fragment, so a fragment that is not visible
        // passes the item on.
        if (!getUserVisibleHint())
            return super.onContextItemSelected(item);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Without adapter menu info there is no row position, so the item is passed on.
        if (info == null)
            return super.onContextItemSelected(item);

        int itemId = item.getItemId();
        if (itemId == R.id.hdvideos_history_view_play) {
            playItem(info.position);
            return true;
        } else if (itemId == R.id.hdvideos_history_view_delete) {
            // Removes the row at the position where the menu was opened.
            adapter.removeItem(info.position);
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onRefresh2() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            setEmptyState(adapter.getCount() == 0);
        } else {
            setEmptyState(true);
        }
        // stop refreshing main list
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        onRefresh2();
    }

    @Override
    public void setRefreshRequested(boolean isRefreshRequested) {
        // If a request arrives while no request is recorded, trackDisplay sets the flag and
        // refreshes. If a request arrives while one is already recorded, true is stored without a
        // refresh. A value of false is simply stored.
        if (isRefreshRequested && !this.refreshRequested)
            trackDisplay();
        else
            this.refreshRequested = isRefreshRequested;
    }

    @Override
    public void trackDisplay() {
        refreshRequested = true;
        onRefresh2();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.history);
    }
}
