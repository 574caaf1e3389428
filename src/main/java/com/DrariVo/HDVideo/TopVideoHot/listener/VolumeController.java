/*
 * Volume contract: computes a step size from a shortcut time and sets an absolute integer volume.
 */
package com.DrariVo.HDVideo.TopVideoHot.listener;

public interface VolumeController {
    int getVolumeStep(int shortCutTime);

    void setVolume(int volume);
}
