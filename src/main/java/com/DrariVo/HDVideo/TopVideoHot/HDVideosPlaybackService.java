/*
 * Turns each watch address it is started with into a MediaWrapper, appends it to a static list and
 * launches the player activity on it. Bound clients get the running service through LocalBinder.
 * The list is static, so HistoryAdapter reads and edits that same list, and it outlives each
 * service instance for as long as the process lives.
 */
package com.DrariVo.HDVideo.TopVideoHot;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.DrariVo.HDVideo.TopVideoHot.gui.video.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays each media it is started with in VideoPlayerActivity and keeps what was played, in order:
 * that list is the history.
 */
public class HDVideosPlaybackService extends Service {
    private static final List<MediaWrapper> mediaList = new ArrayList<>();
    private final IBinder binder = new LocalBinder();

    public static List<MediaWrapper> getMediaList() {
        return mediaList;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getData() != null) {
            // A watch address carries the video id as its "v" parameter.
            Uri uri = intent.getData();
            MediaWrapper media = new MediaWrapper(uri, uri.getQueryParameter("v"), uri.getHost());
            mediaList.add(media);
            play(media);
        }
        // Not sticky: after the system kills the service, it is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    public void playIndex(int index) {
        // An index outside the history throws IndexOutOfBoundsException.
        play(mediaList.get(index));
    }

    private void play(MediaWrapper media) {
        // NEW_TASK is needed because a service is not an activity context.
        startActivity(new Intent(this, VideoPlayerActivity.class).setData(media.getUri())
                .putExtra(VideoPlayerActivity.TITLE_KEY, media.getTitle())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public class LocalBinder extends Binder {
        public HDVideosPlaybackService getService() {
            return HDVideosPlaybackService.this;
        }
    }

    public interface PlaybackServiceHolder {
        interface PlaybackListener {
            void onServiceConnected(HDVideosPlaybackService service);

            void onServiceDisconnected();
        }
    }
}
