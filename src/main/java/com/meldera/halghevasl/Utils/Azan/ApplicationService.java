/*
 * Keeps a started, sticky foreground service running that registers one BroadcastReceivers
 * instance for clock tick, date, time, time zone and screen-on broadcasts, so widget and
 * notification updates happen while the service lives. The receiver is registered in
 * onStartCommand and unregistered in onDestroy. Meanwhile a static field exposes the running
 * service.
 */
package com.meldera.halghevasl.Utils.Azan;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.meldera.halghevasl.Utils.Util;

public class ApplicationService extends Service {

    /**
     * Set on each start and cleared in onDestroy, so getInstance returns null whenever the service
     * is not running.
     */
    private static ApplicationService instance;
    private final BroadcastReceivers receiver = new BroadcastReceivers();

    public static ApplicationService getInstance() {
        return instance;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means clients cannot bind; the service is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        Log.d(ApplicationService.class.getName(), "start");

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);

        registerReceiver(receiver, filter);
        // Started as a foreground service (Application), so it runs with the notification of the day.
        startForeground(Util.NOTIFY_ID, Util.Notify(getBaseContext()));
        Log.d(ApplicationService.class.getName(), "before return");
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and so registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d("onDestroy", "onDestroy");
        unregisterReceiver(receiver);
        instance = null;
        super.onDestroy();
    }
}
