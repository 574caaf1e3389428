/*
 * Callback that receives the new volume as a float.
 */
package com.DrariVo.HDVideo.TopVideoHot.listener;

public interface VolumeChangeListener {
    void onVolumeChanged(float volume);
}
