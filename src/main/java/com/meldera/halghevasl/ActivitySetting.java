/*
 * Lets the user choose which of five prayer times sound an alarm, the city the times are computed
 * for, the call-to-prayer voice and its volume, and lets them preview that voice. Current choices
 * are read from the private preferences file pray when the screen opens, and city lists come from
 * the local database through tasks the code blocks on. Saving cancels all five alarms, writes the
 * choices back, reschedules the alarms and refreshes every home-screen widget. A preview uses a
 * shared player and raises the music stream to the chosen volume, remembering the earlier volume
 * so that stopping, changing voice, going back or destroying the screen can restore it.
 */
package com.meldera.halghevasl;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.AzanModel;
import com.meldera.halghevasl.Models.CityModel;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Utils.Azan.AzanUtils;
import com.meldera.halghevasl.Utils.PlayerExo;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.View.Dialog.MoazenDialog;
import com.meldera.halghevasl.View.Dialog.OstanDialog;
import com.meldera.halghevasl.View.Dialog.SuccesfulDialog;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class ActivitySetting extends AppCompatActivity {

    @BindView(R.id.cb_sobh)
    CheckBox cbSobh;
    @BindView(R.id.cb_zohr)
    CheckBox cbZohr;
    @BindView(R.id.cb_asr)
    CheckBox cbAsr;
    @BindView(R.id.cb_maghreb)
    CheckBox cbMaghreb;
    @BindView(R.id.cb_esha)
    CheckBox cbEsha;
    @BindView(R.id.sp_moazen)
    TextView spMoazen;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.sp_ostan)
    TextView spOstan;
    @BindView(R.id.sp_shahr)
    TextView spShahr;
    @BindView(R.id.btn_play)
    ImageView btnPlay;

    /**
     * Preferences file shared with the splash screen, which seeds the alarm list on first launch.
     */
    SharedPreferences sharedPreferences;
    /**
     * Volume used for previews, in music-stream steps; it starts at 5 and is replaced by the
     * stored value in SetSeekbar.
     */
    int vol = 5;
    AudioManager mAudioManager;
    /**
     * Music volume captured when a preview starts and restored when that preview stops; it stays 0
     * until play runs.
     */
    int defvol;
    /**
     * Cities of the province currently shown. It is null until a city list has been loaded, which
     * makes city_clicked fall back to choosing a province.
     */
    List<CityModel> list = null;
    /**
     * Voice picked in the dialog or looked up for a preview; while it is null, save leaves the
     * stored voice untouched.
     */
    AzanModel azan = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        ButterKnife.bind(this);

        sharedPreferences = getSharedPreferences("pray", Context.MODE_PRIVATE);
        // With nothing stored, Tehran is used for both province and city, and the default voice
        // name is the one that play maps to the bundled asset.
        String ostan = sharedPreferences.getString("ostan", "تهران");
        String city = sharedPreferences.getString("city", "تهران");
        String moazenName = sharedPreferences.getString("moazen_name", "اذان انتظار");

        spMoazen.setText(moazenName);

        if (ostan != null && city != null) {
            spOstan.setText(ostan);
            spShahr.setText(city);
            try {
                // get() blocks the main thread until the database task finishes; an error only
                // leaves list null.
                list =
                        new LocalRepository.city.selectCity(getApplicationContext()).execute(ostan).get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }

        // SetSeekbar moves the bar to the stored volume before the listener below is attached.
        SetSwitch();
        SetSeekbar();
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int prog, boolean b) {
                // The system music volume follows the bar only while a preview is playing; at
                // other times the position is read from the bar when saving.
                if (!PlayerExo.getInstance().isplayerempty()) {
                    vol = prog;
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void SetSwitch() {
        // The stored list is comma-separated: for example, "sobh,asr," splits into sobh and asr,
        // because split drops the trailing empty piece. With nothing stored, no box is checked.
        String prayers = sharedPreferences.getString("azan", "");
        String[] arr = prayers.split(",");

        for (int i = 0; i < arr.length; i++) {
            switch (arr[i]) {
                case "sobh":
                    cbSobh.setChecked(true);
                    break;
                case "zohr":
                    cbZohr.setChecked(true);
                    break;
                case "asr":
                    cbAsr.setChecked(true);
                    break;
                case "maghreb":
                    cbMaghreb.setChecked(true);
                    break;
                // The evening key is asha, the same name save writes for cbEsha.
                case "asha":
                    cbEsha.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void SetSeekbar() {
        // The stored volume, or 5 when none is saved, also becomes vol, so a preview started
        // before any drag uses it.
        vol = sharedPreferences.getInt("vol", 5);
        seekbar.setProgress(vol);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                vol = seekBar.getProgress();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick(R.id.sp_shahr)
    void city_clicked() {
        // Cities can only be chosen from a loaded list; without one, the user is sent to choose
        // the province first.
        if (list != null) {
            // false opens the dialog for cities, while ostan_clicked passes true for provinces; a
            // null pick leaves the shown city unchanged.
            new OstanDialog(this, false, list, city -> {
                if (city != null) {
                    spShahr.setText(city);
                }
            }).show();
        } else {
            ostan_clicked();
        }
    }

    @OnClick(R.id.sp_ostan)
    void ostan_clicked() {
        try {
            // Blocks until the database returns the province names; if that fails, no dialog opens
            // at all.
            List<CityModel> ostanNames =
                    new LocalRepository.city.selectOstan(getApplicationContext()).execute().get();
            new OstanDialog(this, true, ostanNames, ostan -> {
                if (ostan != null) {
                    spOstan.setText(ostan);
                    try {
                        list =
                                new LocalRepository.city.selectCity(getApplicationContext()).execute(ostan).get();
                        // The first city of the newly picked province is shown at once, so the
                        // province and city that save looks up belong together.
                        if (!list.isEmpty()) {
                            spShahr.setText(list.get(0).getName());
                        }
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).show();
        } catch (ExecutionException | InterruptedException ignored) {
        }
    }

    @OnClick(R.id.btn_save)
    void save_clicked() {
        try {
            save();
        } catch (ExecutionException | InterruptedException e) {
            Toast.makeText(getApplicationContext(), "خطایی رخ داده است", Toast.LENGTH_SHORT).show();
        }
    }

    private void save() throws ExecutionException, InterruptedException {
        // All five alarms are cancelled by key and id first, so a prayer unticked here stops
        // firing; Util.SetAlarmAzan runs later, after the new list is saved.
        AzanUtils.cancelAlarm(getApplicationContext(), "sobh", 2);
        AzanUtils.cancelAlarm(getApplicationContext(), "zohr", 3);
        AzanUtils.cancelAlarm(getApplicationContext(), "asr", 4);
        AzanUtils.cancelAlarm(getApplicationContext(), "maghreb", 5);
        AzanUtils.cancelAlarm(getApplicationContext(), "asha", 6);
        // Builds the same comma list that SetSwitch reads back: sobh, zohr and esha ticked give
        // "sobh,zohr,asha", and sobh alone gives "sobh,".
        String set = "";
        if (cbSobh.isChecked())
            set += "sobh" + ",";
        if (cbZohr.isChecked())
            set += "zohr" + ",";
        if (cbAsr.isChecked())
            set += "asr" + ",";
        if (cbMaghreb.isChecked())
            set += "maghreb" + ",";
        if (cbEsha.isChecked())
            set += "asha";

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The database row is found from the province and city names on screen, and its
        // coordinates are stored along with them.
        CityModel shown = new CityModel();
        shown.setOstan(spOstan.getText().toString());
        shown.setName(spShahr.getText().toString());
        CityModel city =
                new LocalRepository.city.select(getApplicationContext()).execute(shown).get();
        editor.putString("city", city.getName());
        editor.putString("ostan", city.getOstan());
        editor.putString("lat", city.getLat());
        editor.putString("lon", city.getLon());

        editor.putString("azan", set);
        // The bar position is saved directly, so a drag made without a preview still counts.
        editor.putInt("vol", seekbar.getProgress());
        // The voice keys change only if a voice was picked or looked up on this screen.
        if (azan != null) {
            editor.putString("moazen_name", azan.getTitle());
            editor.putString("moazen_path", azan.getPath());
        }

        // apply updates the in-memory preferences at once, so any read of these preferences below
        // already sees the new values.
        editor.apply();

        Util.SetAlarmAzan(getApplicationContext());
        AppWidgetManager appWidgetManager =
                AppWidgetManager.getInstance(getApplicationContext());
        // Every placed instance of the home-screen widget is refreshed after the save.
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(getApplication(),
                Widget.class));
        for (int id : ids) {
            Widget.updateAppWidget(getApplicationContext(), appWidgetManager, id);
        }

        // The success dialog's button leaves through onBackPressed, which also stops any preview.
        new SuccesfulDialog(ActivitySetting.this, view -> onBackPressed()).show();
    }

    @OnClick(R.id.sp_moazen)
    void moazen_clicked() {
        // A running preview is stopped and the volume restored before a new voice can be picked,
        // so the old voice does not keep playing.
        if (!PlayerExo.getInstance().isplayerempty()) {
            PlayerExo.getInstance().relese();
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defvol, 0);
            btnPlay.setImageResource(R.drawable.ic_play);
        }

        // The dialog receives the current name for its selection; the chosen model is kept in azan
        // for save and for play.
        new MoazenDialog(ActivitySetting.this, spMoazen.getText().toString(), azanModel -> {
            spMoazen.setText(azanModel.getTitle());
            azan = azanModel;
        }).show();
    }

    @OnClick(R.id.im_back)
    void backed() {
        onBackPressed();
    }

    @OnClick(R.id.btn_play)
    void play() {
        // An empty player means this tap starts a preview; otherwise the tap stops it.
        if (PlayerExo.getInstance().isplayerempty()) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The user's volume is remembered before it is replaced by vol, and every stop path
            // restores defvol.
            defvol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol,
                    0);
            // The default name plays the recording bundled as an asset; any other voice is a file
            // on the device, taken from azan or looked up by the shown name.
            if (spMoazen.getText().equals("اذان انتظار")) {
                PlayerExo.getInstance().SetLocalmedia("asset:///entezar.mp3",
                        getApplicationContext());
            } else {
                if (azan != null && azan.getPath() != null) {
                    PlayerExo.getInstance().SetLocalmedia("file:///" + azan.getPath()
                            , getApplicationContext());
                } else {
                    try {
                        // Fills azan from the database so that later taps and save reuse it.
                        azan = new LocalRepository.azan.selectByName(getApplicationContext())
                                .execute(spMoazen.getText().toString()).get();
                        PlayerExo.getInstance().SetLocalmedia("file:///" + azan.getPath()
                                , getApplicationContext());
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            btnPlay.setImageResource(R.drawable.ic_pause);
        } else {
            PlayerExo.getInstance().relese();
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defvol, 0);
            btnPlay.setImageResource(R.drawable.ic_play);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // mAudioManager is null until the first preview, and before that there is no changed
        // volume to restore.
        if (mAudioManager != null)
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defvol, 0);
        PlayerExo.getInstance().relese();
    }

    /**
     * A preview this screen started ends with it (a rotation too), so the next screen does not
     * find the shared player playing without the volume it must restore.
     */
    @Override
    protected void onDestroy() {
        if (mAudioManager != null && !PlayerExo.getInstance().isplayerempty()) {
            PlayerExo.getInstance().relese();
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, defvol, 0);
        }
        super.onDestroy();
    }
}
