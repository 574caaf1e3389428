package com.DrariVo.HDVideo.TopVideoHot;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.RenmeLix.HotVideo.adfox.ads.topapp.screentop.AdStore;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.BindException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part in a run: the stand-in server, the playback service that Android would
 * create, and idling the main looper until what a run waits for has arrived.
 */
public class Host {
    private static HDVideosPlaybackService service;
    private static HttpServer server;

    /** What the device and the servers do before the app starts: the stand-in server and the service. */
    public static HDVideosPlaybackService start() throws Exception {
        // The app's static stores outlive a test; each run starts from none.
        AdStore.ads.clear();
        AdStore.loaded = false;
        HDVideosPlaybackService.getMediaList().clear();
        // The app is installed from the store: its own package has an installer.
        Application app = RuntimeEnvironment.getApplication();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        startServer();
        return bindPlaybackService();
    }

    public static void startServer() throws Exception {
        if (server != null) return;
        try {
            server = StandInServer.start(StandInServer.PORT, new File("stubs/server"));
        } catch (BindException alreadyRunning) {
            // Started by an earlier test or the README's command.
        }
    }

    public static void stopServer() {
        server.stop(0);
        server = null;
    }

    /** Creates the playback service and hands its binder to every bindService for it. */
    public static HDVideosPlaybackService bindPlaybackService() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(HDVideosPlaybackService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HDVideosPlaybackService.class), service.onBind(null));
        return service;
    }

    /** Delivers the intents that the app started for the playback service. */
    public static void deliverStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; )
            service.onStartCommand(intent, 0, 1);
    }

    /** Waits for the AsyncTasks run so far (they run one after another), then delivers their results. */
    public static void finishAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue("timed out", done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
