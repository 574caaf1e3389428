// Stand-in for libvlc's AndroidUtil: the served library no longer has isHoneycombOrLater.
package org.videolan.libvlc.util;

import android.os.Build;

public class AndroidUtil {
    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
