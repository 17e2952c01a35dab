/*
 * Plays an audio recording on a full-screen page that can appear over the lock screen and wake the
 * display. onCreate saves the current music volume, sets it to the stored "vol" level, titles the
 * page from the "prayer_name" extra and plays the user's chosen file or a bundled one; a player
 * listener closes the page when playback ends. onBackPressed releases the shared player and
 * restores the saved volume, so back, the exit icon and the end of playback all clean up the same
 * way.
 */
package com.meldera.halghevasl;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Utils.PlayerExo;
import com.google.android.exoplayer2.Player;

import java.util.Objects;

public class Activity_Azan extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    AudioManager mAudioManager;
    /**
     * Volume before this page changed it.
     */
    int defvol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setContentView(R.layout.activity_azan);
        ButterKnife.bind(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        defvol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // No stored "vol" means level 5; flags 0 changes it without showing the volume panel.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, getSharedPreferences("pray", MODE_PRIVATE).getInt("vol", 5), 0);
        // Without the extra only the volume changes, and nothing is titled or played.
        if (getIntent().hasExtra("prayer_name")) {
            SharedPreferences shared = getSharedPreferences("pray", MODE_PRIVATE);
            // An unlisted key matches no case and keeps the layout's title.
            switch (Objects.requireNonNull(getIntent().getStringExtra("prayer_name"))) {
                case "sobh":
                    tvTitle.setText("گلبانگ اذان صبح");
                    break;
                case "zohr":
                    tvTitle.setText("گلبانگ اذان ظهر");
                    break;
                case "asr":
                    tvTitle.setText("گلبانگ اذان عصر");
                    break;
                case "maghreb":
                    tvTitle.setText("گلبانگ اذان مغرب");
                    break;
                case "asha":
                    tvTitle.setText("گلبانگ اذان عشاء");
                    break;
            }
            try {
                // A missing path and an empty one both count as unset and play the bundled asset.
                if (shared.contains("moazen_path") && !shared.getString("moazen_path", "").equals("")) {
                    String path = shared.getString("moazen_path", "");
                    PlayerExo.getInstance().SetLocalmedia("file:///" + path, getApplicationContext());
                } else
                    PlayerExo.getInstance().SetLocalmedia("asset:///entezar.mp3", getApplicationContext());
            } catch (Throwable t) {
                // Any error while loading the chosen file also falls back to the bundled asset.
                PlayerExo.getInstance().SetLocalmedia("asset:///entezar.mp3", getApplicationContext());
            }
            // Reaching STATE_ENDED closes the screen as back does (player released, volume
            // restored) once the recording has finished.
            PlayerExo.getInstance().Player().addListener(new Player.DefaultEventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    super.onPlayerStateChanged(playWhenReady, playbackState);
                    if (playbackState == Player.STATE_ENDED)
                        onBackPressed();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Release and restore run after the activity is finished, whichever of the three exits led
        // here.
        super.onBackPressed();
        PlayerExo.getInstance().relese();
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defvol, 0);
    }

    @OnClick(R.id.im_exit)
    void exit() {
        onBackPressed();
    }
}
