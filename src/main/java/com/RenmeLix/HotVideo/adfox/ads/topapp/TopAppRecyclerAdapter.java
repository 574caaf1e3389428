/*
 * Binds promoted-app entries into the horizontal strip of ExitAdDialog, using the item list and
 * click wiring of BaseRecyclerAdapter. Each holder shows the icon, the title and a top badge for
 * positions below three. Each holder is also its own click listener: it opens the entry by package
 * name, or otherwise by its link.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenmeLix.HotVideo.adfox.R;
import com.RenmeLix.HotVideo.adfox.ads.AdPreferences;
import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.RenmeLix.HotVideo.adfox.ads.topapp.model.AdEntity;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdImageLoader;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.ToastHelper;

public class TopAppRecyclerAdapter extends BaseRecyclerAdapter<AdEntity, TopAppRecyclerAdapter.AdViewHolder> {
    Activity activity;
    private AdImageLoader imageLoader;
    private String className = this.getClass().getName();

    public TopAppRecyclerAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        imageLoader = new AdImageLoader(activity);
    }

    @Override
    public void bindItem(AdViewHolder holder, int position) {
        final AdEntity entity = getItem(position);
        // The first three positions get the badge. INVISIBLE keeps the badge's space, so all items
        // line up.
        if (position < 3) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.INVISIBLE);
        }

        imageLoader.loadImage(holder.iconView, entity);
        holder.titleView.setText(entity.getEntity_title());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * The holder is set as the click listener once, when it is created. A click therefore looks up
     * the item at the holder's current adapter position, not at a position captured when the row
     * was bound.
     */
    public AdViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.topapp_item_dialog, parent, false);
        AdViewHolder adViewHolder = new AdViewHolder(view);
        view.setOnClickListener(adViewHolder);
        return adViewHolder;
    }


    class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconView;
        ImageView topView;
        TextView titleView;

        public AdViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.img_icon_ads);
            titleView = (TextView) itemView.findViewById(R.id.tv_app_name);
            topView = (ImageView) itemView.findViewById(R.id.img_app_top);
        }


        @Override
        public void onClick(View v) {
            // Returns early when no item list is set, because getItem then gives null.
            final AdEntity ent = getItem(getAdapterPosition());
            if (ent == null)
                return;
            try {
                String clickUrl = ent.getPackage_name();
                // A non-empty package name takes priority; otherwise the entry's link is opened
                // directly.
                if (!TextUtils.isEmpty(clickUrl)) {
                    AdUtils.openUrl(activity, clickUrl);
                } else {
                    String updateUrl = ent.getEntity_link();
                    AdUtils.openUrlDirect(activity, updateUrl);
                }
                // With ad type DIGIT_2, a toast is shown, built from the sug_title string
                // formatted with the app title.
                if (AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_2)) {
                    ToastHelper.showRandomMessage(activity, String.format(activity.getResources().getString(R.string.sug_title), ent.getEntity_title()));
                }
            } catch (ActivityNotFoundException e) {
                // When no app handles the first attempt, the link is opened through a plain
                // ACTION_VIEW intent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ent.getEntity_link())));
            }
        }
    }


}
