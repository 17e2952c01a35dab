package com.meldera.halghevasl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.meldera.halghevasl.Utils.Azan.ApplicationService;

/**
 * The process entry point. It starts ApplicationService each time the app process is created,
 * unless the service is already running.
 */
public class Application extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        Intent notification = new Intent(getApplicationContext(), ApplicationService.class);
        // Start the service only if it is not already running. The process may be created in the
        // background (an alarm, boot), where Android 8 and later refuse a plain background start.
        if (!isMyServiceRunning(ApplicationService.class))
            ContextCompat.startForegroundService(this, notification);
    }

    /**
     * Matches on the fully qualified class name. Newer Android versions list only the app's own
     * services here, which is all this check needs.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on the number of services returned.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("isMyServiceRunning?", String.valueOf(true));
                return true;
            }
        }
        Log.i("isMyServiceRunning?", String.valueOf(false));
        return false;
    }
}
