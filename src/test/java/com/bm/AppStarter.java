/*
 * Runs the app end to end under Robolectric rather than testing it. The server starts once before
 * the class. The test then follows the chain of launched activities, starting from the launch
 * intent. After each activity it lets the looper and background threads run for RUN_TIME while
 * creating any services the app has asked for. Each screen reached is rendered to a numbered PNG.
 * The loop stops when no further activity was started or after MAX_SCREENS.
 */
package com.bm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServer;

/**
 * The README's start command (mvn -B -Pstart test), not a test: it plays the host. It starts the
 * server replacement, lets Robolectric create the Application that the manifest names, launches
 * the launcher activity, runs each activity and service that the app starts, and writes a PNG of
 * every screen reached to screens/ (or -Dscreens.dir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {
    /**
     * Caps the activity chain, so an app that keeps starting activities still ends.
     */
    private static final int MAX_SCREENS = 10;
    /**
     * Split into 100 ms steps: 5000 / 100 gives 50 steps per screen.
     */
    private static final Duration RUN_TIME = Duration.ofSeconds(5);

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the Application is created, so the app reaches the server from its start.
        server = AppServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // The device has its external storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app is installed signed, as on a phone.
        TestApp.sign();
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication host = shadowOf(app);
        // The output directory comes from -Dscreens.dir, or else is screens under the working
        // directory; mkdirs does nothing if it already exists.
        File screens = new File(System.getProperty("screens.dir", "screens"));
        screens.mkdirs();

        // Null when the package has no launcher activity, in which case no screen is written.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("[start] " + type.getName());
            // setup takes the activity through create, start, resume and becoming visible before
            // the app is left to run.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            run(host);
            // For example, the third screen, for an activity class named MainActivity, becomes
            // 03-MainActivity.png.
            File png = new File(screens, String.format("%02d-%s.png", screen, type.getSimpleName()));
            writePng(activity.getWindow().getDecorView(), png);
            System.out.println("[start] screen " + png.getPath());
            // Pops the earliest activity the app started that has not yet been taken; null ends
            // the loop.
            next = host.getNextStartedActivity();
        }
    }

    /** Lets the app run: main looper time and real time for its background threads. */
    private static void run(ShadowApplication host) throws Exception {
        // Each step advances the main looper 100 ms and then sleeps 100 ms of real time, so
        // background threads and the server make progress too.
        long steps = RUN_TIME.toMillis() / 100;
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // Checked on every step, so a service asked for by another service or by a later
            // looper task is still created within the run.
            startServices(host);
        }
    }

    /** Creates and starts each service the app has asked for, as the system would. */
    private static void startServices(ShadowApplication host) {
        Intent intent;
        while ((intent = host.getNextStartedService()) != null) {
            try {
                Class<? extends Service> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                System.out.println("[start] service " + type.getName());
                // Creates the service and delivers one start command with flags 0 and start id 1.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (Exception e) {
                // A failing service is printed and skipped, so the rest still start and the run
                // goes on.
                e.printStackTrace();
            }
        }
    }

    private static void writePng(View root, File png) throws Exception {
        // A view that was never laid out has zero size, which Bitmap.createBitmap rejects, so it
        // is first measured and laid out to the display size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int width = root.getResources().getDisplayMetrics().widthPixels;
            int height = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
