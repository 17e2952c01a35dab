/*
 * Shows a splash layout for two seconds, then replaces itself with MainActivity. On the first
 * launch it stores the default set of prayer alarms, schedules them and copies a font file. On
 * every launch it starts push notifications and updates events.
 */
package com.meldera.halghevasl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.meldera.halghevasl.Utils.Util;
import com.pushpole.sdk.PushPole;

public class ActivitySplash extends AppCompatActivity implements Runnable {

    /**
     * Posting this activity as a Runnable lets run perform the switch; the handler uses the looper
     * of the thread that loaded the class.
     */
    static Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedPreferences sharedPreferences = getSharedPreferences("pray", MODE_PRIVATE);

        // firstset marks the defaults as written, so a list saved later on the settings screen is
        // not overwritten on the next launch.
        if (!sharedPreferences.getBoolean("firstset", false)) {
            getSharedPreferences("pray", MODE_PRIVATE).edit()
                    .putString("azan", "sobh,zohr,maghreb").putBoolean("firstset", true).apply();
            Util.SetAlarmAzan(getApplicationContext());
            Util.copyFile(getApplicationContext(), "iranssans_num_light.ttf");
        }

        PushPole.initialize(this, true);
        Util.UpdateEvents(getApplicationContext());
    }

    @Override
    public void run() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The two-second wait is posted on each resume and removed on pause, so leaving and
        // returning starts the full wait again rather than switching screens in the background.
        handler.postDelayed(this, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(this);
    }

    /**
     * Back is ignored, so the splash cannot be left before it hands over.
     */
    @Override
    public void onBackPressed() {
    }
}
