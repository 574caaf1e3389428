/*
 * Plays the intent's data URI full-screen in a VideoView with a media controller, titled by the
 * TITLE_KEY extra, and binds the playback service through its base class.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui.video;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.DrariVo.HDVideo.TopVideoHot.gui.PlaybackServiceActivity;

/**
 * The app's own player: plays the address it is started with in a framework VideoView.
 */
public class VideoPlayerActivity extends PlaybackServiceActivity {
    public static final String TITLE_KEY = "title";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(TITLE_KEY));
        VideoView videoView = new VideoView(this);
        // The controller gives play, pause and seek controls over the video.
        videoView.setMediaController(new MediaController(this));
        setContentView(videoView);
        videoView.setVideoURI(getIntent().getData());
        videoView.start();
    }

    public PlaybackServiceProvider getVideoServiceProvider() {
        return getServiceProvider();
    }
}
