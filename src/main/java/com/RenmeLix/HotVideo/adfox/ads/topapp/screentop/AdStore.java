/*
 * Static ad list and flag shared app-wide; AdScreen's grid reads ads directly.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.screentop;

import com.RenmeLix.HotVideo.adfox.ads.topapp.model.AdEntity;

import java.util.ArrayList;

public class AdStore {
    public static ArrayList<AdEntity> ads = new ArrayList<AdEntity>();
    public static boolean loaded;
}
