/*
 * Adapts a list of promoted-app entries for an AdapterView and reuses row views through a holder
 * stored in the view's tag. Each row shows the app icon through AdImageLoader, its title, and a
 * top badge for the first three positions. A row click opens the entry by package name when one is
 * set, and otherwise by its link. If no activity can handle that first attempt, it falls back to a
 * plain view intent on the link.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.RenmeLix.HotVideo.adfox.R;
import com.RenmeLix.HotVideo.adfox.ads.AdPreferences;
import com.RenmeLix.HotVideo.adfox.ads.AdUtils;
import com.RenmeLix.HotVideo.adfox.ads.topapp.model.AdEntity;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdImageLoader;
import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.ToastHelper;

import java.util.ArrayList;

public class TopAppListAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<AdEntity> entities;
    private AdImageLoader imageLoader;
    private final LayoutInflater inflater;

    public TopAppListAdapter(Activity activity, ArrayList<AdEntity> entities) {
        this.activity = activity;
        this.entities = entities;
        imageLoader = new AdImageLoader(activity);
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getCount() {
        // The list is read directly, so it must be non-null; the constructor keeps the caller's
        // list, not a copy.
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the entity's hashCode, not from its position.
        return entities.get(position).hashCode();
    }

    private class TopAppViewHolder {
        ImageView iconView;
        ImageView topView;
        TextView titleView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        TopAppViewHolder holder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused.
        if (convertView == null) {
            holder = new TopAppViewHolder();
            view = inflater.inflate(R.layout.topapp_item, null);
            holder.iconView = (ImageView) view.findViewById(R.id.img_icon_ads);
            holder.titleView = (TextView) view.findViewById(R.id.tv_app_name);
            holder.topView = (ImageView) view.findViewById(R.id.img_app_top);
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (TopAppViewHolder) convertView.getTag();
            view = convertView;
        }
        final AdEntity entity = entities.get(position);
        // Positions 0 to 2 get the badge. INVISIBLE rather than GONE keeps the row layout the same
        // for the later positions.
        if (position < 3) {
            holder.topView.setVisibility(View.VISIBLE);
        } else {
            holder.topView.setVisibility(View.INVISIBLE);
        }

        imageLoader.loadImage(holder.iconView, entity);
        holder.titleView.setText(entity.getEntity_title());
        // A new listener is attached on every getView call, so a recycled row always opens the
        // entry for its current position.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (entity == null)
                        return;
                    String clickUrl = entity.getPackage_name();
                    if (!TextUtils.isEmpty(clickUrl)) {
                        AdUtils.openUrl(activity, clickUrl);
                    } else {
                        String updateUrl = entity.getEntity_link();
                        AdUtils.openUrlDirect(activity, updateUrl);
                    }
                    // With ad type DIGIT_2, a toast built from top_app_suggest and the app title
                    // is shown after the entry is opened.
                    if (AdPreferences.getInstance().getAdType().equals(AdUtils.DIGIT_2)) {
                        ToastHelper.showRandomMessage(activity, String.format(activity.getResources().getString(R.string.top_app_suggest), entity.getEntity_title()));
                    }
                } catch (ActivityNotFoundException e) {
                    // When no app handles the first attempt, the link is opened with a generic
                    // ACTION_VIEW intent. This second start is outside the try.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getEntity_link())));
                }
            }
        });
        return view;
    }
}
