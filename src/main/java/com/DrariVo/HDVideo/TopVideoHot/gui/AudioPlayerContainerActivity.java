package com.DrariVo.HDVideo.TopVideoHot.gui;

import java.util.Random;

/**
 * Base of the screens that list media; their fragments reach the playback service through it.
 */
public class AudioPlayerContainerActivity extends PlaybackServiceActivity {
    public final Random random = new Random();

    public PlaybackServiceProvider getAudioServiceProvider() {
        return getServiceProvider();
    }
}
