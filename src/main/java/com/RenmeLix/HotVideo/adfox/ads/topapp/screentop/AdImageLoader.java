/*
 * Fills an ImageView with an ad icon through Glide, showing the prepare_to_load drawable while
 * loading and fail_to_load on error or when there is no link. The AdEntity overload reads the
 * entity's icon link and otherwise behaves like the String overload.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp.screentop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.RenmeLix.HotVideo.adfox.R;
import com.RenmeLix.HotVideo.adfox.ads.topapp.model.AdEntity;
import com.bumptech.glide.Glide;

public class AdImageLoader {

    public Context context;

    public AdImageLoader(Context context) {
        this.context = context;
    }

    public final void loadImage(ImageView icon, AdEntity ad) {
        // A null or empty link skips Glide and sets the failure drawable at once; a null ad throws
        // NullPointerException here.
        if (TextUtils.isEmpty(ad.getEntity_icon_link())) {
            icon.setImageResource(R.drawable.fail_to_load);
        } else
            Glide.with(context).load(ad.getEntity_icon_link())
                    .thumbnail(Glide.with(context).load(R.drawable.prepare_to_load))
                    .error(Glide.with(context).load(R.drawable.fail_to_load)).into(icon);
    }
    
    public final void loadImage(ImageView icon, String link) {
        if (TextUtils.isEmpty(link)) {
            icon.setImageResource(R.drawable.fail_to_load);
        } else
            Glide.with(context).load(link)
                    .thumbnail(Glide.with(context).load(R.drawable.prepare_to_load))
                    .error(Glide.with(context).load(R.drawable.fail_to_load)).into(icon);
    }
}
