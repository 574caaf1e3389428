/*
 * Base fragment that keeps a reference to the playback service. In onStart it registers itself as
 * a listener with the host activity's service provider, and in onStop it unregisters. The service
 * field is filled by onServiceConnected and cleared by onServiceDisconnected. The static helpers
 * look up the provider from one of three host activity types, so any fragment can register any
 * listener in the same way.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.DrariVo.HDVideo.TopVideoHot.HDVideosPlaybackService;
import com.DrariVo.HDVideo.TopVideoHot.HDVideosPlaybackService.PlaybackServiceHolder;
import com.DrariVo.HDVideo.TopVideoHot.HDVideosPlaybackService.PlaybackServiceHolder.PlaybackListener;
import com.DrariVo.HDVideo.TopVideoHot.gui.AudioPlayerContainerActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.PlaybackServiceActivity;
import com.DrariVo.HDVideo.TopVideoHot.gui.PlaybackServiceActivity.PlaybackServiceProvider;
import com.DrariVo.HDVideo.TopVideoHot.gui.video.VideoPlayerActivity;

abstract public class PlaybackFragment extends Fragment
        implements PlaybackServiceHolder.PlaybackListener {
    /**
     * Null before the first connect callback and after a disconnect, so subclasses have to check
     * it before use.
     */
    protected HDVideosPlaybackService playbackService;

    /**
     * Checks the host types in this order and uses the first match. A null activity or any other
     * host type returns null, and registration is then skipped silently.
     */
    private static PlaybackServiceProvider findPlaybackHost(Activity activity) {
        if (activity == null)
            return null;

        if (activity instanceof AudioPlayerContainerActivity)
            return ((AudioPlayerContainerActivity) activity).getAudioServiceProvider();
        else if (activity instanceof PlaybackServiceActivity)
            return ((PlaybackServiceActivity) activity).getServiceProvider();
        else if (activity instanceof VideoPlayerActivity)
            return ((VideoPlayerActivity) activity).getVideoServiceProvider();
        else
            return null;
    }

    private static void registerWithActivity(Activity activity, PlaybackListener listener) {
        PlaybackServiceProvider host = findPlaybackHost(activity);
        if (host != null)
            host.addListener(listener);
    }

    private static void unregisterWithActivity(Activity activity, PlaybackListener listener) {
        PlaybackServiceProvider host = findPlaybackHost(activity);
        if (host != null)
            host.removeListener(listener);
    }

    /**
     * Uses the fragment's current activity. Called while the fragment is detached, the activity is
     * null and nothing is registered.
     */
    public static void registerListener(Fragment fragment, PlaybackListener listener) {
        registerWithActivity(fragment.getActivity(), listener);
    }

    public static void unregisterListener(Fragment fragment, PlaybackListener listener) {
        unregisterWithActivity(fragment.getActivity(), listener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and removing in onStop means the provider holds this fragment
        // only while it is started.
        registerListener(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterListener(this, this);
    }

    @Override
    public void onServiceConnected(HDVideosPlaybackService playbackService) {
        this.playbackService = playbackService;
    }

    @Override
    public void onServiceDisconnected() {
        playbackService = null;
    }
}
