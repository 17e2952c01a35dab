package com.meldera.halghevasl;

import com.meldera.halghevasl.Repository.Local.DB;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Robolectric uses this in place of the app's Application (its "Test" + name rule). Android creates
 * the manifest's content providers before Application.onCreate; Robolectric does not, so picasso's
 * provider, which hands Picasso its context, is created here first. The VM is named as on a
 * device ("Dalvik"), which is how Retrofit and OkHttp tell Android and deliver their callbacks on
 * the main thread. A new install also has no open
 * database: the shared instance a previous test left in this JVM is dropped. Then the app's own
 * start runs.
 */
public class TestApplication extends Application {

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Field db = DB.class.getDeclaredField("INSTANCE");
            db.setAccessible(true);
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(PicassoProvider.class, getPackageName() + ".com.squareup.picasso");
        super.onCreate();
    }
}
