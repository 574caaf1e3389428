/*
 * Base RecyclerView adapter that holds a list of items and tolerates a null list. Before it hands
 * the typed holder to the subclass's bindItem, it attaches the optional click and long-click
 * listeners to each bound row.
 */
package com.RenmeLix.HotVideo.adfox.ads.topapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    protected List<T> items;
    /**
     * Set from within this package. When it is null at bind time, no listener is attached to the
     * row.
     */
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(Context c) {
        context = c;
    }

    public Context getContext() {
        return context;
    }

    public abstract void bindItem(H holder, final int position);


    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    public T getItem(int position) {
        if (items == null)
            return null;
        return items.get(position);
    }

    /**
     * Keeps the given list itself, not a copy, and refreshes all rows. Later changes to that list
     * appear only after another notify.
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Both listeners capture the position at bind time. The long-click handler returns false,
        // so it does not consume the event.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    return false;
                }
            });
        }

        // Unchecked cast: the subclass's onCreateViewHolder must return holders of type H.
        bindItem((H) holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }


}
