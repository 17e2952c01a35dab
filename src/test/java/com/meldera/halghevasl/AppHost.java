/*
 * Test helpers that launch and drive the whole app under Robolectric. They provide a local HTTP
 * server for the app's network calls, loops that pump the main looper while background threads
 * run, a launch that goes from the application's service through the splash screen to
 * MainActivity, and a dump of visible TextView text for assertions. The server and its system
 * properties are static and set once per test process.
 */
package com.meldera.halghevasl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldera.halghevasl.Utils.Azan.ApplicationService;

import org.robolectric.Robolectric;
import server.StandInServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric the way Android starts it: shared by the start and the tests. */
public final class AppHost {

    private AppHost() {
    }

    private static com.sun.net.httpserver.HttpServer server;

    /**
     * Starts the stand-in server once on a free loopback port and points the app's URLs at it
     * (the app builds its connection once, so the address stays for the whole run).
     */
    public static void startServer() throws Exception {
        // Later calls keep the first server, so all tests share its port.
        if (server != null) return;
        // Port 0 lets the system pick a free port, which is read back on the next line.
        server = StandInServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("halghevasl.server", base + "~app/application/api/");
        System.setProperty("halghevasl.weather", base);
    }

    /** Runs main-looper work and background tasks until the condition holds (or ~10 s pass). */
    public static void waitFor(BooleanSupplier done) {
        // 200 rounds of 50 ms make the ten seconds. On timeout or interrupt it returns without
        // failing, so callers must assert the condition themselves.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Lets queued background work (AsyncTask, network) finish and delivers its results. */
    public static void settle() {
        // Always runs 20 rounds, about one second, whatever has finished; the final idle delivers
        // results posted during the last sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The launch: the Application (created by Robolectric from the manifest) has asked for
     * ApplicationService, which is started here; the launcher intent opens ActivitySplash, whose
     * two seconds pass; the activity it starts is built and returned.
     */
    public static ActivityController<MainActivity> launchToMain() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent service = shadowOf(app).getNextStartedService();
        // Runs the service the application asked for, if there is one; startCommand(0, 1) passes
        // no flags and start id 1.
        if (service != null)
            Robolectric.buildService(ApplicationService.class, service).create().startCommand(0, 1);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup();
        settle();
        // Advances the main looper's clock by two seconds, which runs the splash screen's delayed
        // forward.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The launch needs both a started intent and a finishing splash.
        if (next == null || !splash.get().isFinishing())
            throw new AssertionError("the splash did not forward");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return main;
    }

    /** Every visible TextView's text under the view, as "id: text" lines. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden view hides its children too, so the whole subtree is skipped.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Views without an id are listed as -.
            String id = v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
            sb.append(id).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), sb);
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
