package com.DrariVo.HDVideo.TopVideoHot.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.DrariVo.HDVideo.TopVideoHot.HDVideosPlaybackService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AdIds {
    public static final String APP_ID = "ADMOB_APP_ID";
    public static final String ADMOB_INTERSTITIAL_ID_1 = "ADMOB_INTERSTITIAL_ID_1";
    public static final String ADMOB_INTERSTITIAL_ID_2 = "ADMOB_INTERSTITIAL_ID_2";
    public static final String FB_INTERSTITIAL_ID_1 = "FB_INTERSTITIAL_ID_1";
    public static final String FB_INTERSTITIAL_ID_2 = "FB_INTERSTITIAL_ID_2";
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String WATCH_URL = "https://www.youtube.com/watch?v=";

    /**
     * The text of an asset (packed at assets/ beside the classes), or the fallback when it can't
     * be read.
     */
    public static String readAssetFile(String name, String fallback) {
        try (InputStream in = AdIds.class.getResourceAsStream("/assets/" + name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Hands the video's watch address to the playback service, which plays it and keeps it in the
     * history.
     */
    public static void playVideo(Activity activity, String videoId) {
        activity.startService(new Intent(activity, HDVideosPlaybackService.class).setData(Uri.parse(WATCH_URL + videoId)));
    }
}
