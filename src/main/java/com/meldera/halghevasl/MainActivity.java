/*
 * The app's main screen. It shows a Persian calendar, the selected day's Solar Hijri, lunar Hijri
 * and Gregorian dates, prayer times computed from saved coordinates, and lists of that day's
 * events, alarms and notes, each loaded asynchronously through LocalRepository. The persianDate
 * field holds the selected day: settimes rewrites it and refreshes every section, and onResume
 * reloads the sections for it. Launch extras can open an azan dialog, an alarm dialog or package
 * details. While the screen is resumed, a Timer refreshes the countdown list every second, and
 * onPause cancels it.
 */
package com.meldera.halghevasl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Utils.Calender.PersianCalendar;
import com.meldera.halghevasl.Utils.PlayerExo;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Utils.praytimes.CalculationMethod;
import com.meldera.halghevasl.Utils.praytimes.Coordinate;
import com.meldera.halghevasl.Utils.praytimes.PrayTimes;
import com.meldera.halghevasl.Utils.praytimes.PrayTimesCalculator;
import com.meldera.halghevasl.View.Adapters.AlarmRecyclerAdapter;
import com.meldera.halghevasl.View.Adapters.EventsRecyclerAdapter;
import com.meldera.halghevasl.View.Adapters.NoteRecyclerAdapter;
import com.meldera.halghevasl.View.Adapters.TimerRecyclerAdapter;
import com.meldera.halghevasl.View.Dialog.AlarmDialog;
import com.meldera.halghevasl.View.Dialog.AzanDialog;

import io.github.persiancalendar.calendar.CivilDate;
import io.github.persiancalendar.calendar.IslamicDate;

import ir.mirrajabi.persiancalendar.PersianCalendarView;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import saman.zamani.persiandate.PersianDate;

/**
 * Also serves as an animator listener: onAnimationUpdate resizes the calendar view frame by frame.
 */
public class MainActivity extends AppCompatActivity implements
        ValueAnimator.AnimatorUpdateListener {
    /**
     * Shared by every instance; onBackPressed uses it to clear doubleBack after the delay.
     */
    static Handler handler = new Handler();
    @BindView(R.id.persian_calendar)
    PersianCalendarView persianCalendarView;
    @BindView(R.id.tv_sh_day)
    TextView tvShDay;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_weekly_name)
    TextView tv_weekly_name;
    @BindView(R.id.tv_sh_date)
    TextView tvsh_date;
    @BindView(R.id.tv_ghamari_date)
    TextView tv_ghamari_date;
    @BindView(R.id.tv_grog_date)
    TextView tv_grog_date;
    @BindView(R.id.recycler_event)
    RecyclerView recyclerEvent;
    @BindView(R.id.div_cal)
    View divCal;
    @BindView(R.id.note_recycler)
    RecyclerView noteRecycler;
    @BindView(R.id.timer_recycler)
    RecyclerView timerRecycler;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    @BindView(R.id.alarm_recycler)
    RecyclerView alarmRecycler;

    /**
     * The day on screen; it starts at today. The calendar listeners pass this same object to
     * settimes, which changes its fields in place and then stores whatever it was given here.
     */
    PersianDate persianDate = PersianDate.today();
    boolean gotoday = false;
    /**
     * True only during the 2000 ms after a first back press; a second press inside that window
     * leaves the screen.
     */
    boolean doubleBack = false;

    /**
     * The adapter the timer task refreshes; it is replaced on each non-empty load in setTimers.
     */
    TimerRecyclerAdapter timerRecyclerAdapter;
    Timer timer;
    TimerTask timerTask;

    @BindView(R.id.tv_city) TextView tv_city;
    @BindView(R.id.txt_sobh)
    TextView txt_sobh;
    @BindView(R.id.txt_toloo) TextView txt_toloo;
    @BindView(R.id.txt_zohr) TextView txt_zohr;
    @BindView(R.id.txt_asr) TextView txt_asr;
    @BindView(R.id.txt_ghorob) TextView txt_ghorob;
    @BindView(R.id.txt_maghreb) TextView txt_maghreb;
    @BindView(R.id.txt_esha) TextView txt_esha;
    @BindView(R.id.txt_nimeshab) TextView txt_nimeshab;

    @BindView(R.id.tt_sobh)
    TextView tt_sobh;
    @BindView(R.id.tt_tolo)
    TextView tt_toloo;
    @BindView(R.id.tt_zohr) TextView tt_zohr;
    @BindView(R.id.tt_asr) TextView tt_asr;
    @BindView(R.id.tt_ghorob) TextView tt_ghorob;
    @BindView(R.id.tt_maghreb) TextView tt_maghreb;
    @BindView(R.id.tt_esha) TextView tt_esha;
    @BindView(R.id.tt_nimeshab) TextView tt_nimeshab;


    /**
     * Holds the result of the last setoghat call, which is for the selected day. Toazan computes
     * its own times for the current day instead.
     */
    PrayTimes prayTimes;
    @BindView(R.id.rl_prayer_time)
    LinearLayout prayer_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch for a prayer or an alarm turns the screen on and shows this activity over the
        // keyguard, so the dialog below can be seen on a locked device.
        if (getIntent().hasExtra("prayer_name") || getIntent().hasExtra("alarm_id"))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setContentView(R.layout.activity_main_copy);
        ButterKnife.bind(this);
        Util.Update(this);
        setTimers();
        // The calendar view is built only after the event counts arrive. Until then it has no
        // day-click or month-change listener.
        new LocalRepository.Events.selectAll(getApplicationContext(), (count, residCount, ghamariCount) -> {
                    persianCalendarView.makeView(this, getSupportFragmentManager(), persianDate.getShDay(), count, residCount, ghamariCount);
                    // A tapped day and a month change both copy the new year, month and day into
                    // the shared persianDate object.
                    persianCalendarView.setOnDayClickedListener(date -> settimes(persianDate, date));
                    persianCalendarView.setOnMonthChangedListener(date -> settimes(persianDate, date));
                }
        ).execute();
        recyclerEvent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerEvent.setNestedScrollingEnabled(false);
        alarmRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        alarmRecycler.setNestedScrollingEnabled(false);
        noteRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        noteRecycler.setNestedScrollingEnabled(false);
        // Passing null shows today as given and hides the today button.
        settimes(PersianDate.today(), null);
        if (getIntent().getData() != null) {
            // The link's "id" query value must parse as a long; a link with any other id opens
            // nothing.
            String hash = getIntent().getData().getQueryParameter("id");
            if (hash != null && !hash.equals("")) {
                Intent intent = new Intent(getApplicationContext(), ActivityPackageDetails.class);
                try {
                    intent.putExtra("id", Long.parseLong(hash));
                    startActivity(intent);
                } catch (NumberFormatException ignore) {
                }
            }
        }
        // The music stream is set to the saved "vol" value (5 when none is stored). The volume
        // read just before is restored on dismiss, and the player is released. Any error thrown
        // while building or showing the dialog is swallowed.
        if (getIntent().hasExtra("prayer_name")) {
            try {
                AzanDialog azanDialog = new AzanDialog(this, getIntent().getStringExtra("prayer_name"));
                AudioManager audio_manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                int app_vol = audio_manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SharedPreferences sharedPreferences = getSharedPreferences("pray", MODE_PRIVATE);
                int vol = sharedPreferences.getInt("vol", 5);
                audio_manager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
                azanDialog.setOnDismissListener(dialog -> {
                    PlayerExo.getInstance().relese();
                    audio_manager.setStreamVolume(AudioManager.STREAM_MUSIC, app_vol, 0);
                });
                azanDialog.show();
            } catch (Throwable ignore) {
            }
        }
        // An id of 0 counts as absent, because 0 is the default value of the read. The dialog
        // closes itself after 60000 ms, through a local handler that shadows the static one.
        if (getIntent().getLongExtra("alarm_id", 0) != 0) {
            AlarmDialog alarmDialog = new AlarmDialog(this, getIntent().getLongExtra("alarm_id", 0));
            Handler handler = new Handler();
            handler.postDelayed(alarmDialog::dismiss, 60000);
            alarmDialog.show();
        }
    }

    /**
     * Highlights the next prayer time of the current day, whatever day is selected. All sixteen
     * labels are first reset to white. The chain then tests the times in order and colours only
     * the first one still later than now. For example, with Dhuhr at 12:10 and Asr at 15:40, at
     * 14:00 only the Asr pair is highlighted.
     */
    private void Toazan() {

        Date now = Calendar.getInstance().getTime();
        // A local that shadows the field, so the selected day stays untouched.
        PersianDate persianDate = new PersianDate(now.getTime());

        CalculationMethod calculationMethod = CalculationMethod.Tehran;
        SharedPreferences sharedPreferences = getSharedPreferences("pray", MODE_PRIVATE);
        // Coordinates are kept as strings in the "pray" preferences; when none are saved, the
        // default values are parsed.
        double lat = Double.parseDouble(sharedPreferences
                .getString("lat", "35.7029075622558"));
        double lon = Double.parseDouble(sharedPreferences
                .getString("lon", "51.3497581481933"));

        Coordinate coordinate = new Coordinate(lat, lon, 0);
        PrayTimes prayTimes = PrayTimesCalculator
                .calculate(calculationMethod, persianDate.toDate(), coordinate);

        tt_sobh.setTextColor(Color.WHITE);
        txt_sobh.setTextColor(Color.WHITE);
        tt_toloo.setTextColor(Color.WHITE);
        txt_toloo.setTextColor(Color.WHITE);
        tt_zohr.setTextColor(Color.WHITE);
        txt_zohr.setTextColor(Color.WHITE);
        tt_asr.setTextColor(Color.WHITE);
        txt_asr.setTextColor(Color.WHITE);
        tt_ghorob.setTextColor(Color.WHITE);
        txt_ghorob.setTextColor(Color.WHITE);
        tt_maghreb.setTextColor(Color.WHITE);
        txt_maghreb.setTextColor(Color.WHITE);
        tt_esha.setTextColor(Color.WHITE);
        txt_esha.setTextColor(Color.WHITE);
        tt_nimeshab.setTextColor(Color.WHITE);
        txt_nimeshab.setTextColor(Color.WHITE);

        if (prayTimes.getFajrClock().toDate().after(now)) {
            tt_sobh.setTextColor(Color.parseColor("#D7B766"));
            txt_sobh.setTextColor(Color.parseColor("#D7B766"));
        } else if (prayTimes.getSunriseClock().toDate().after(now)) {
            tt_toloo.setTextColor(Color.parseColor("#D7B766"));
            txt_toloo.setTextColor(Color.parseColor("#D7B766"));
        } else if (prayTimes.getDhuhrClock().toDate().after(now)) {
            tt_zohr.setTextColor(Color.parseColor("#D7B766"));
            txt_zohr.setTextColor(Color.parseColor("#D7B766"));
        } else if (prayTimes.getAsrClock().toDate().after(now)) {
            tt_asr.setTextColor(Color.parseColor("#D7B766"));
            txt_asr.setTextColor(Color.parseColor("#D7B766"));
        } else if (prayTimes.getSunsetClock().toDate().after(now)) {
            tt_ghorob.setTextColor(Color.parseColor("#D7B766"));
            txt_ghorob.setTextColor(Color.parseColor("#D7B766"));
        } else if (prayTimes.getMaghribClock().toDate().after(now)) {
            tt_maghreb.setTextColor(Color.parseColor("#D7B766"));
            txt_maghreb.setTextColor(Color.parseColor("#D7B766"));
        } else if (prayTimes.getIshaClock().toDate().after(now)) {
            tt_esha.setTextColor(Color.parseColor("#D7B766"));
            txt_esha.setTextColor(Color.parseColor("#D7B766"));
        } else if (prayTimes.getMidnightClock().getHour() != 0 && prayTimes.getMidnightClock().toDate().after(now)) {
            tt_nimeshab.setTextColor(Color.parseColor("#D7B766"));
            txt_nimeshab.setTextColor(Color.parseColor("#D7B766"));
        } else if (prayTimes.getMidnightClock().getHour() == 0) {
            tt_nimeshab.setTextColor(Color.parseColor("#D7B766"));
            txt_nimeshab.setTextColor(Color.parseColor("#D7B766"));
        }

    }


    /**
     * Reloads the selected day's alarms, notes and prayer times, and puts the note counts on the
     * calendar. It also restarts the countdown refresh that onPause stopped, and recolours the
     * next prayer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setalarm(persianDate);
        setnote(persianDate);
        setoghat(persianDate);
        new LocalRepository.Note.selectallNoteCalendar(getApplicationContext(), noteCount -> persianCalendarView.getCalendar().setNote(noteCount)).execute();
        setTimers();

        Toazan();
    }

    /**
     * Stops the every-second refresh while the screen is not in front; the next setTimers call
     * creates a new Timer.
     */
    @Override
    protected void onPause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onPause();
    }

    /**
     * With a non-null date, the year, month and day are written into persianDate1 before anything
     * is shown. With null, persianDate1 is shown as passed. The today button appears only when the
     * picked year, month and day all differ from today's in at least one part.
     */
    private void settimes(PersianDate persianDate1, ir.mirrajabi.persiancalendar.core.models.PersianDate date) {
        if (date != null) {
            PersianDate day = PersianDate.today();
            if (date.getYear() == day.getShYear() && date.getMonth() == day.getShMonth() && date.getDayOfMonth() == day.getShDay())
                tvToday.setVisibility(View.INVISIBLE);
            else
                tvToday.setVisibility(View.VISIBLE);
        } else
            tvToday.setVisibility(View.INVISIBLE);

        if (date != null)
            persianDate1.setShYear(date.getYear()).setShMonth(date.getMonth()).setShDay(date.getDayOfMonth());
        tvShDay.setText(String.valueOf(persianDate1.getShDay()));
        tv_weekly_name.setText(persianDate1.dayName());
        tvsh_date.setText(persianDate1.monthName() + persianDate1.getShYear());

        // The lunar date is derived through a Julian day number from the Gregorian day. Its month
        // is 1-based, so month 1 reads name index 0.
        CivilDate civilDate = new CivilDate(persianDate1.getGrgYear(), persianDate1.getGrgMonth(), persianDate1.getGrgDay());
        IslamicDate islamic_date = new IslamicDate(civilDate.toJdn());
        this.tv_ghamari_date.setText(islamic_date.getDayOfMonth() + " " + PersianCalendar.getHMonthName(islamic_date.getMonth() - 1) + " " + islamic_date.getYear());

        setoghat(persianDate1);
        tv_grog_date.setText(persianDate1.getGrgDay() + " " + Util.MonthToName(persianDate1.getGrgMonth()) + " " + persianDate1.getGrgYear());
        // Events arrive asynchronously; a new adapter replaces the list once they are loaded.
        new LocalRepository.Events.Selectevents(getApplicationContext(), events ->
                recyclerEvent.setAdapter(new EventsRecyclerAdapter(events))
        ).execute(persianDate1);
        setalarm(persianDate1);
        setnote(persianDate1);
        setoghat(persianDate1);
        // Stored so that onResume and the calendar listeners work on the day now shown.
        persianDate = persianDate1;
    }

    /**
     * Copies only the Solar Hijri year, month and day into a fresh date, so the calculation is for
     * that day whatever time persianDate1 carries. Prayer times use the Tehran method with the
     * saved coordinates and altitude 0. A stored coordinate that is not numeric throws
     * NumberFormatException from parseDouble.
     */
    private void setoghat(PersianDate persianDate1) {
        PersianDate date = new PersianDate();
        date.setShYear(persianDate1.getShYear());
        date.setShMonth(persianDate1.getShMonth());
        date.setShDay(persianDate1.getShDay());
        CalculationMethod calculationMethod = CalculationMethod.Tehran;
        SharedPreferences sharedPreferences = getSharedPreferences("pray", MODE_PRIVATE);
        double lat = Double.parseDouble(sharedPreferences.getString("lat", "35.7029075622558"));
        double lon = Double.parseDouble(sharedPreferences.getString("lon", "51.3497581481933"));
        Coordinate coordinate = new Coordinate(lat, lon, 0);
        // The city label is a fixed prefix followed by the saved city name, or the default name
        // when none is saved.
        tv_city.setText("به افق " + sharedPreferences.getString("city", "تهران"));
        prayTimes = PrayTimesCalculator.calculate(calculationMethod, date.toDate(), coordinate);

        txt_sobh.setText(Util.toTime(prayTimes.getFajrClock()));
        txt_toloo.setText(Util.toTime(prayTimes.getSunriseClock()));
        txt_zohr.setText(Util.toTime(prayTimes.getDhuhrClock()));
        txt_asr.setText(Util.toTime(prayTimes.getAsrClock()));
        txt_ghorob.setText(Util.toTime(prayTimes.getSunsetClock()));
        txt_maghreb.setText(Util.toTime(prayTimes.getMaghribClock()));
        txt_esha.setText(Util.toTime(prayTimes.getIshaClock()));
        txt_nimeshab.setText(Util.toTime(prayTimes.getMidnightClock()));

    }

    /**
     * The day's notes load asynchronously; each call builds a new adapter.
     */
    private void setnote(PersianDate persianDate1) {
        new LocalRepository.Note.selectall(getApplicationContext(),
                notes -> {
                    NoteRecyclerAdapter adapter = new NoteRecyclerAdapter(notes);
                    noteRecycler.setAdapter(adapter);
                    noteRecycler.setHasFixedSize(true);
                })
                .execute(persianDate1);

    }

    /**
     * The countdown section is shown only when the query for today returns notes; an empty result
     * hides it. The timer field is replaced on each call, the timer it held cancelled.
     */
    private void setTimers() {
        new LocalRepository.Note.selectallDateCount(getApplicationContext(), notes -> {
            if (!notes.isEmpty()) {
                llTimer.setVisibility(View.VISIBLE);
                // The layout manager is set again on every non-empty load, so each reload starts
                // the list with a fresh one.
                timerRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                timerRecyclerAdapter = new TimerRecyclerAdapter(notes);
                timerRecycler.setAdapter(timerRecyclerAdapter);
                // onCreate and onResume both load: the refresh an earlier load started stops here.
                if (timer != null)
                    timer.cancel();
                timer = new Timer();
                // refreshes the countdown list every second
                timerTask = new TimerTask() {

                    @Override
                    public void run() {

                        // The timer runs on its own thread, so the adapter refresh is posted to
                        // the UI thread.
                        runOnUiThread(() -> timerRecyclerAdapter.notifyDataSetChanged());
                    }
                };
                // The first refresh comes 1000 ms after scheduling, then one every 1000 ms until
                // the timer is cancelled.
                timer.scheduleAtFixedRate(timerTask, 1000, 1000);
            } else {
                llTimer.setVisibility(View.GONE);
            }
        }).execute(PersianDate.today());
    }

    /**
     * Loads the day's alarms asynchronously and swaps in a new adapter when they arrive.
     */
    private void setalarm(PersianDate persianDate1) {
        new LocalRepository.Note.selectallAlarmMain(getApplicationContext(), notes -> {
            AlarmRecyclerAdapter adapter = new AlarmRecyclerAdapter(notes);
            alarmRecycler.setAdapter(adapter);
        }).execute(persianDate1);

    }

    @OnClick(R.id.ll_package)
    void ClickedPackage() {
        startActivity(new Intent(getApplicationContext(), ActivityPackages.class));
    }

    @OnClick(R.id.cardView2)
    void ClickedEvent() {
        startActivity(new Intent(getApplicationContext(), ActivityRoydad.class));
    }

    /**
     * Both the notes card and a note item open the notes screen with no "type" extra.
     */
    @OnClick({R.id.cardView3, R.id.ll_note_item})
    void ClickedNote() {
        startActivity(new Intent(getApplicationContext(), ActivityNotes.class));
    }

    @OnClick(R.id.ll_alarm)
    void clickalarm() {
        // The "type" extra selects what the notes screen shows; clicktimer below sends "timer"
        // instead.
        Intent intent = new Intent(getApplicationContext(), ActivityNotes.class);
        intent.putExtra("type", "alarm");
        startActivity(intent);
    }

    @OnClick(R.id.ll_timer)
    void clicktimer() {
        Intent intent = new Intent(getApplicationContext(), ActivityNotes.class);
        intent.putExtra("type", "timer");
        startActivity(intent);
    }

    @OnClick(R.id.ll_weather)
    void ClickedWeather() {
        startActivity(new Intent(getApplicationContext(), ActivityWeather.class));
    }


    @OnClick(R.id.rl_about)
    void ClickedAbout() {
        startActivity(new Intent(getApplicationContext(), ActivityAbout.class));
    }

    @OnClick(R.id.prayer_time)
    void ClickPrayers() {
        startActivity(new Intent(getApplicationContext(), ActivityPrayers.class));
    }

    /**
     * Passes a fresh today object, so persianDate becomes a new instance and not the one last
     * changed by calendar taps. The calendar view is then moved to today as well.
     */
    @OnClick(R.id.tv_today)
    void clickToday() {
        gotoday = true;
        settimes(PersianDate.today(), null);
        persianCalendarView.goToToday();
    }


    @OnClick(R.id.cv_setting)
    void Click_Setting() {
        startActivity(new Intent(getApplicationContext(), ActivitySetting.class));
    }

    /**
     * Sets the calendar's height to the animated value on each frame. The cast expects Integer
     * values, as an int animator gives; any other value type throws ClassCastException.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int val = (int) valueAnimator.getAnimatedValue(); //gives the value for the current frame
        ViewGroup.LayoutParams layoutParams = persianCalendarView.getLayoutParams();
        layoutParams.height = val;
        persianCalendarView.setLayoutParams(layoutParams);
    }

    /**
     * Same destination as Click_Setting, for two other settings buttons.
     */
    @OnClick({R.id.cv_setttings, R.id.setting})
    void setting() {
        startActivity(new Intent(getApplicationContext(), ActivitySetting.class));
    }

    /**
     * Back press at 0 s shows the toast; pressing again at 1.5 s exits. A press at 2.5 s shows the
     * toast again, because the posted reset has cleared doubleBack by then.
     */
    @Override
    public void onBackPressed() {
        if (doubleBack) {
            super.onBackPressed();
        } else {
            Toast.makeText(getApplicationContext(), "لطفا کلید بازگشت را دوباره فشار دهید", Toast.LENGTH_SHORT).show();
            doubleBack = true;
            handler.postDelayed(() -> doubleBack = false, 2000);
        }

    }
}
