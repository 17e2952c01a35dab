/*
 * Prepares the host state before the app's own onCreate runs: the system property, the server, the
 * database instance, ButterKnife's click guard and picasso's provider. Every step runs before
 * super.onCreate, so the app's start sees this state.
 */
package com.meldera.halghevasl;

import com.meldera.halghevasl.Repository.Local.DB;
import com.squareup.picasso.PicassoProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Robolectric uses this in place of the app's Application (its "Test" + name rule) and sets the
 * host up as a device would be before the app's own start runs:
 * - the app's server addresses point at the stand-in server on this machine (AppHost.startServer);
 * - the VM is named "Dalvik", as on a device, which is how Retrofit and OkHttp tell Android and
 *   deliver their callbacks on the main thread;
 * - a new install has no open database: the shared instance a previous test left in this JVM is
 *   dropped;
 * - ButterKnife's click guard, which a test ending right after a click leaves shut, is open again;
 * - Android creates the manifest's content providers before Application.onCreate and Robolectric
 *   does not, so picasso's provider, which hands Picasso its context, is created here.
 */
public class TestApplication extends Application {

    @Override
    public void onCreate() {
        // Set first so that Retrofit and OkHttp read this name when they first detect the
        // platform, which happens during the app's start.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            AppHost.startServer();
            // Reflection on private statics. A renamed field or type fails the whole start with an
            // AssertionError rather than leaving old state in place.
            Field db = DB.class.getDeclaredField("INSTANCE");
            db.setAccessible(true);
            db.set(null, null);
            Field clickGuard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clickGuard.setAccessible(true);
            clickGuard.setBoolean(null, true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The authority is the package name plus ".com.squareup.picasso", and the provider is
        // created before super.onCreate so Picasso has its context when the app starts.
        Robolectric.setupContentProvider(PicassoProvider.class, getPackageName() + ".com.squareup.picasso");
        super.onCreate();
    }
}
