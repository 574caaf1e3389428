/*
 * Shows the videos of one playlist page by page through PlaylistLoadTask and the YouTube client. A
 * Playlist object holds both the loaded videos and the next page token. When the view is created
 * with no playlist yet, the first page is requested. Later pages are requested when the adapter
 * calls OnLoadMoreListener. appendPage adds each page, notifies the inserted range and turns the
 * loading state off. Because the instance is retained, the playlist and the loading flag survive
 * view recreation. The floating button plays a random loaded video, and an interstitial is shown
 * each time the fragment is unhidden.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.RenmeLix.HotVideo.adfox.ads.AdLog;
import com.DrariVo.HDVideo.TopVideoHot.R;
import com.DrariVo.HDVideo.TopVideoHot.bean.Playlist;
import com.DrariVo.HDVideo.TopVideoHot.ads.AdManager;
import com.DrariVo.HDVideo.TopVideoHot.core.PlaylistLoadTask;
import com.DrariVo.HDVideo.TopVideoHot.gui.SecondaryActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.adapter.PlaylistAdapter;
import com.DrariVo.HDVideo.TopVideoHot.gui.browser.BrowserFragment;
import com.DrariVo.HDVideo.TopVideoHot.util.AdIds;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;

import java.util.List;

public class PlaylistFragment extends BrowserFragment {

    /**
     * Passed in through a setter rather than the arguments bundle. This field survives rotation
     * only because the instance is retained; SecondaryActivity sets it again when the system
     * recreates the fragment.
     */
    private YouTube youTube;
    /**
     * Read from the arguments in onCreate and used to build the Playlist.
     */
    private String playlistId;
    /**
     * Null until the first onViewCreated. After that it is reused on every view recreation instead
     * of being reloaded.
     */
    private Playlist playlist;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private PlaylistAdapter adapter;
    private SecondaryActivity activity;
    private ProgressBar progressBar;
    /**
     * Starts true so the progress bar shows until the first page arrives. setLoading records every
     * change so onViewCreated can apply it again to new views.
     */
    private boolean loading = true;
    /**
     * Comes from the arguments, so each instance keeps its own title.
     */
    private String title = "";
    @Override
    protected void trackDisplay() {
        AdLog.d2("HDVideosVideo/PlaylistFragment", "display");
    }

    @Override
    protected String getTitle() {
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the string
        // resource.
        return TextUtils.isEmpty(title)?getString(R.string.video_clips): title;
    }

    public void setYouTube(YouTube youTube) {
        this.youTube = youTube;
    }

    /**
     * The id and title go into the arguments under the keys read back in onCreate. The client is
     * passed through the setter.
     */
    public static PlaylistFragment newInstance(YouTube youTube, String playlistId,String Title) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        args.putString("YOUTUBE_PLAYLIST_ID", playlistId);
        args.putString("TITLE", Title);
        fragment.setArguments(args);
        fragment.setYouTube(youTube);
        return fragment;
    }

    public PlaylistFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLog.d2("HDVideosVideo/PlaylistFragment", "onCreate");
        setupFragment();
        // On a configuration change a retained instance does not get onCreate again, so its fields
        // keep their values.
        setRetainInstance(true);
        // With no arguments, playlistId stays null and title keeps its "" default.
        if (getArguments() != null) {
            playlistId = getArguments().getString("YOUTUBE_PLAYLIST_ID");
            title = getArguments().getString("TITLE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdvideos_plist_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.hdvideos_youtube_recycler_view);
        progressBar = (ProgressBar) view.findViewById(R.id.list_progress_loadad);
        recyclerView.setHasFixedSize(true);
        final Resources res = getResources();
        // Tablets get a staggered grid with the column count from resources, and phones get a
        // single-column list.
        if (res.getBoolean(R.bool.isTablet)) {
            layoutManager = new StaggeredGridLayoutManager(res.getInteger(R.integer.columns), StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        recyclerView.setLayoutManager(layoutManager);
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.hdvideos_fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Random.nextInt(0) throws, so the tap does nothing while no video has loaded.
                if (playlist.isEmpty()) return;
                Video video = playlist.get(activity.random.nextInt(playlist.size()));
                AdIds.playVideo(activity,video.getId());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdLog.d2("HDVideosVideo/PlaylistFragment", "onViewCreated");
        // A retained fragment outlives its activity: the view belongs to the activity it has now.
        activity = (SecondaryActivity) getActivity();
        try {
            // A playlist kept from before the view was recreated is reattached as it is, without
            // reloading, and shown once its first page has arrived.
            if (playlist != null) {
                setupAdapter(playlist);
                setLoading(loading);
            } else {
                playlist = new Playlist(playlistId);
                setupAdapter(playlist);
                // Requests the first page with the playlist id and the token the new playlist
                // currently holds. The task's result is cast to a pair of the next token and the
                // list of videos.
                new PlaylistLoadTask(youTube) {
                    @Override
                    public void onPostExecute(Object o) {
                        onResult((Pair<String, List<Video>>)o);
                    }

                    public void onResult(Pair<String,List<Video>> result) {
                        appendPage(playlist,result);
                    }
                }.execute(playlist.playlistId,playlist.getNextPageToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupAdapter(final Playlist playlist) {
        // The adapter receives the same Playlist object that appendPage fills, so pages added
        // later show up in it.
        adapter = new PlaylistAdapter(activity,playlist, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(int total_item, final String next_page) {
                    // The token is read from the playlist, which appendPage updates after every
                    // page.
                    new PlaylistLoadTask(youTube) {
                        @Override
                        public void onPostExecute(Object o) {
                            onResult((Pair<String, List<Video>>)o);
                        }

                        public void onResult(Pair<String,List<Video>> result) {
                            appendPage(playlist,result);
                        }
                    }.execute(playlist.playlistId,playlist.getNextPageToken());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void appendPage(Playlist playlist, Pair<String,List<Video>> result){
        // A null result leaves the list and the loading state unchanged.
        if (result == null) return;
        // The old size is where the insertion starts: with 20 videos and a page of 10, positions
        // 20 to 29 are reported as inserted.
        int previous_size = playlist.size();
        // The new token is stored before the next load, so the following onLoadMore fetches the
        // page after this one.
        playlist.setNextPageToken(result.first);
        playlist.addAll(result.second);
        adapter.notifyItemRangeInserted(previous_size,result.second.size());
        setLoading(false);
        // The host activity is told after each page, including the first.
        activity.onPageLoaded();
    }

    private void setupFragment() {
    }

    /**
     * The adapter calls this to ask for another page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int totalItem, String nextToken);
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Runs each time the fragment goes from hidden to shown, not when it is hidden.
            AdManager.showInterstitial();
            AdLog.d2("HDVideosVideo/PlaylistFragment", "onHiddenChanged "+hidden);
        }
    }

    /**
     * The null checks allow this to be called when no views exist yet. The flag is still recorded
     * so it can be applied to the next view.
     */
    public void setLoading(boolean loading){
        this.loading = loading;
        if (loading){
            if (progressBar != null)progressBar.setVisibility(View.VISIBLE);
            if (recyclerView != null)recyclerView.setVisibility(View.GONE);
        }else {
            if (progressBar != null)progressBar.setVisibility(View.GONE);
            if (recyclerView != null)recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
