/*
 * Player contract: it adds commands for playing media, showing or hiding controls and releasing
 * the player to the playback event callbacks. awaitReady can block, and it fails if interrupted or
 * if its barrier breaks.
 */
package com.DrariVo.HDVideo.TopVideoHot.listener;

import com.DrariVo.HDVideo.TopVideoHot.MediaWrapper;

import java.util.concurrent.BrokenBarrierException;

public interface PlayerControls extends VideoEventListener {
    void awaitReady() throws InterruptedException, BrokenBarrierException;
    void playMedia(MediaWrapper mediaWrapper);
    void showControls();
    void hideControls();
    void releasePlayer();
}
