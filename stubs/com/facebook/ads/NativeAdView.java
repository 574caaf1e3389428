// Stand-in for the Facebook Audience Network SDK's NativeAdView: renders a plain grey box of the
// type's height in place of an ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdView {
    public enum Type {
        HEIGHT_300(300);

        private final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (type.height * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
