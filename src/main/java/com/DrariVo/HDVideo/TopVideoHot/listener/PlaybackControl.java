/*
 * Callback pair for preparing and releasing playback, plus an enum of modes: off, audio or
 * subtitles.
 */
package com.DrariVo.HDVideo.TopVideoHot.listener;

public interface PlaybackControl {

    void onPrepare();

    void onRelease();

    enum AudioSubtitleMode { OFF, AUDIO, SUBS }
}
