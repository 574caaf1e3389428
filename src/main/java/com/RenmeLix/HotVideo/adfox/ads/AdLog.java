/*
 * A static logging gate for the ad code. Each method does nothing unless the enabled flag is set.
 * The message-only methods write under the shared TAG. The object-taking overloads derive a tag
 * from the caller's simple class name and replace a null message with "Null".
 */
package com.RenmeLix.HotVideo.adfox.ads;

import android.text.TextUtils;
import android.util.Log;

public class AdLog {

    private static boolean enabled;
    public static String TAG = new String();

    /**
     * Null or empty messages are dropped, so only non-empty text reaches Log under TAG.
     */
    public static void i(String msg) {
        if (enabled && !TextUtils.isEmpty(msg))
            Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        if (enabled && !TextUtils.isEmpty(msg))
            Log.d(TAG, msg);
    }

    /**
     * Unlike i and debug, the tag here comes from the caller and not from TAG.
     */
    public static void d2(String tag, String msg) {
        if (enabled && !TextUtils.isEmpty(msg))
            Log.d(tag, msg);
    }

    /**
     * A null object gives the tag "Unknow"; otherwise a MainActivity instance, for example, gives
     * "MainActivity".
     */
    private static String getTag(Object object) {
        return object != null ? object.getClass().getSimpleName() : "Unknow";
    }

    public static void i(Object object, String msg) {
        if (enabled)
            AdLog.i(AdLog.getTag(object), msg == null ? "Null" : msg);
    }

    public static void debug(Object object, String msg) {
        if (enabled)
            debug(AdLog.getTag(object), msg == null ? "Null" : msg);
    }

    public static void w(Object object, String msg) {
        if (enabled)
            AdLog.w(AdLog.getTag(object), msg == null ? "Null" : msg);
    }

    public static void d(Object object, String msg) {
        if (enabled && !TextUtils.isEmpty(msg))
            AdLog.d(AdLog.getTag(object), msg == null ? "Null" : msg);
    }

    public static void e(Object object, String msg) {
        if (enabled)
            AdLog.e(AdLog.getTag(object), msg == null ? "Null" : msg);
    }
}
