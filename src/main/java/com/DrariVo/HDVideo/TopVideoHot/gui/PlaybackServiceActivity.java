/*
 * Ties the playback service binding to the activity's started state: onStart binds and onStop
 * unbinds. PlaybackServiceProvider is the connection: it holds the service while connected and
 * passes each connect and disconnect on to its listeners. Fragments therefore register with the
 * provider and never bind themselves.
 */
package com.DrariVo.HDVideo.TopVideoHot.gui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;

import com.DrariVo.HDVideo.TopVideoHot.HDVideosPlaybackService;
import com.DrariVo.HDVideo.TopVideoHot.HDVideosPlaybackService.PlaybackServiceHolder.PlaybackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the playback service while the activity is started and hands it to its listeners.
 */
public class PlaybackServiceActivity extends AppCompatActivity {
    private final PlaybackServiceProvider serviceProvider = new PlaybackServiceProvider(this);

    @Override
    protected void onStart() {
        super.onStart();
        serviceProvider.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        serviceProvider.onStop();
    }

    public PlaybackServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public static class PlaybackServiceProvider implements ServiceConnection {
        private final Context context;
        private final List<PlaybackListener> listeners = new ArrayList<>();
        private HDVideosPlaybackService service;

        public PlaybackServiceProvider(Context context) {
            this.context = context;
        }

        public void addListener(PlaybackListener listener) {
            listeners.add(listener);
            // A listener added after the connection hears about it at once, so the order of adding
            // and connecting does not matter.
            if (service != null) listener.onServiceConnected(service);
        }

        public void removeListener(PlaybackListener listener) {
            listeners.remove(listener);
        }

        public void onStart() {
            context.bindService(new Intent(context, HDVideosPlaybackService.class), this, Context.BIND_AUTO_CREATE);
        }

        public void onStop() {
            context.unbindService(this);
            // Unbinding does not make the framework call onServiceDisconnected, so it is called
            // here to clear the service and tell the listeners.
            onServiceDisconnected(null);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds because the service returns its in-process LocalBinder from onBind.
            service = ((HDVideosPlaybackService.LocalBinder) binder).getService();
            // Iterates over a copy, so a listener may add or remove listeners inside the callback
            // without a ConcurrentModificationException.
            for (PlaybackListener listener : new ArrayList<>(listeners)) listener.onServiceConnected(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            for (PlaybackListener listener : new ArrayList<>(listeners)) listener.onServiceDisconnected();
        }
    }
}
