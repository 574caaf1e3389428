/*
 * Callbacks for playback start, pause and completion, and for quality changes with bitrate and
 * video height.
 */
package com.DrariVo.HDVideo.TopVideoHot.listener;

public interface VideoEventListener {

    void onPlaybackStarted();

    void onPlaybackPaused();

    void onPlaybackCompleted();

    void onQualityChanged(String quality, int bitrate, int videoHeight);
}
