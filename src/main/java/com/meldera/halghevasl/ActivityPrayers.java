/*
 * Shows a weekly Persian calendar and, for the chosen day, its solar, Gregorian and Hijri dates
 * and the prayer times computed for a saved location. onCreate loads events through
 * LocalRepository and, in its callback, builds the calendar with day-click and month-change
 * listeners. onResume computes today's times for the countdown box and redraws the selected day.
 * settimes writes the picked date into persianDate, updates the date texts and calls setoghat,
 * which computes the times and gives the list a new adapter. Toazan finds the first event still
 * ahead of now in prayTimes.
 */
package com.meldera.halghevasl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Utils.Calender.PersianCalendar;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Utils.praytimes.CalculationMethod;
import com.meldera.halghevasl.Utils.praytimes.Coordinate;
import com.meldera.halghevasl.Utils.praytimes.PrayTimes;
import com.meldera.halghevasl.Utils.praytimes.PrayTimesCalculator;
import com.meldera.halghevasl.View.Adapters.PrayerRecyclerAdapter;

import io.github.persiancalendar.calendar.CivilDate;
import io.github.persiancalendar.calendar.IslamicDate;

import ir.mirrajabi.persiancalendar.PersianCalendarViewWeekly;

import java.util.Calendar;
import java.util.Date;

import saman.zamani.persiandate.PersianDate;

public class ActivityPrayers extends AppCompatActivity  {
    @BindView(R.id.persian_calendar)
    PersianCalendarViewWeekly persianCalendarView;
    @BindView(R.id.tv_sh_day)
    TextView tvShDay;
    @BindView(R.id.tv_sh_date)
    TextView tvsh_date;
    @BindView(R.id.tv_weekly_name)
    TextView tv_weekly_name;
    @BindView(R.id.tv_grog_date)
    TextView tv_grog_date;
    @BindView(R.id.tv_ghamari_date)
    TextView tv_ghamari_date;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_first)
    TextView tv_first;
    @BindView(R.id.rl_toazan)
    RelativeLayout rlToazan;

    /**
     * The day on display: it starts as today, and settimes writes each picked date into it, so
     * onResume later redraws the last picked day.
     */
    PersianDate persianDate;
    /**
     * Set by setoghat(). Toazan() reads it, so setoghat() must run for today before Toazan(), as
     * in onResume().
     */
    PrayTimes prayTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers);
        ButterKnife.bind(this);
        persianDate = PersianDate.today();


        // The calendar is built only in this callback, so the day listeners exist only after the
        // events have loaded.
        new LocalRepository.Events.selectAll(getApplicationContext(),
                (events, holidays, otherEvents) -> {
                    persianCalendarView.makeView(this, getSupportFragmentManager(),
                            persianDate.dayOfWeek(), events, holidays, otherEvents);
                    // Both listeners write into the same persianDate object.
                    persianCalendarView.setOnDayClickedListener(date -> settimes(persianDate, date));
                    persianCalendarView.setOnMonthChangedListener(date -> settimes(persianDate, date));
                }).execute();

        // The adapter is set later, by setoghat.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // toazan: the countdown is to today's next event, so it is taken from today's times.
        setoghat(PersianDate.today());
        String toazan = Toazan(false);

        // Passing null keeps persianDate as it is, so returning from settings redraws the same day
        // with the location read again from preferences.
        settimes(persianDate, null);

        // An empty string means every event today has passed. INVISIBLE hides the box but keeps
        // its space, and the box shows again once an event is ahead.
        if (!toazan.equals("")) {
            tv_first.setText(toazan);
            rlToazan.setVisibility(View.VISIBLE);
        } else
            rlToazan.setVisibility(View.INVISIBLE);

    }

    private void settimes(PersianDate shdate, ir.mirrajabi.persiancalendar.core.models.PersianDate date) {

        // calender
        if (date != null)
            shdate.setShYear(date.getYear()).setShMonth(date.getMonth()).setShDay(date.getDayOfMonth());

        // A null date, as from onResume, skips the copy above and redraws whatever persianDate
        // already holds.
        tvShDay.setText(String.valueOf(shdate.getShDay()));
        tv_weekly_name.setText(shdate.dayName());
        tvsh_date.setText(shdate.monthName() + shdate.getShYear());

        // Replaces prayTimes and the list adapter for shdate before the Hijri and Gregorian texts
        // are set.
        setoghat(shdate);

        // ghamari
        CivilDate civilDate = new CivilDate(shdate.getGrgYear(), shdate.getGrgMonth(), shdate.getGrgDay());
        // The Hijri date is reached through the Julian day number of the Gregorian date; the month
        // is used as 1-based, so month 1 becomes index 0 for getHMonthName.
        IslamicDate islamicDate = new IslamicDate(civilDate.toJdn());
        tv_ghamari_date.setText(islamicDate.getDayOfMonth() + " " + PersianCalendar.getHMonthName(islamicDate.getMonth() - 1) + " " + islamicDate.getYear());

        tv_grog_date.setText(shdate.getGrgDay() + " " + Util.MonthToName(shdate.getGrgMonth()) + " " + shdate.getGrgYear());
    }

    @OnClick(R.id.ll_seeting)
    void SeetingClicked() {
        startActivity(new Intent(getApplicationContext(), ActivitySetting.class));
    }

    /**
     * Checks the events in clock order and takes the first one still after now, returning its name
     * alone when onlyname is true, otherwise a countdown text that includes the name. It returns
     * an empty string when no branch matches.
     */
    private String Toazan(boolean onlyname) {
        String name = "";
        long remaining = 0;
        Date now = Calendar.getInstance().getTime();
        if (prayTimes.getFajrClock().toDate().after(now)) {
            remaining = (prayTimes.getFajrClock().toDate().getTime()) - now.getTime();
            name = "اذان صبح";
        } else if (prayTimes.getSunriseClock().toDate().after(now)) {
            remaining = (prayTimes.getSunriseClock().toDate().getTime()) - now.getTime();
            name = "طلوع آفتاب";
        } else if (prayTimes.getDhuhrClock().toDate().after(now)) {
            remaining = (prayTimes.getDhuhrClock().toDate().getTime()) - now.getTime();
            name = "اذان ظهر";
        } else if (prayTimes.getAsrClock().toDate().after(now)) {
            remaining = (prayTimes.getAsrClock().toDate().getTime()) - now.getTime();
            name = "اذان عصر";
        } else if (prayTimes.getSunsetClock().toDate().after(now)) {
            remaining = (prayTimes.getSunsetClock().toDate().getTime()) - now.getTime();
            name = "غروب آفتاب";
        } else if (prayTimes.getMaghribClock().toDate().after(now)) {
            remaining = (prayTimes.getMaghribClock().toDate().getTime()) - now.getTime();
            name = "اذان مغرب";
        } else if (prayTimes.getIshaClock().toDate().after(now)) {
            remaining = (prayTimes.getIshaClock().toDate().getTime()) - now.getTime();
            name = "اذان عشا";
        } else if (prayTimes.getMidnightClock().getHour() != 0 && prayTimes.getMidnightClock().toDate().after(now)) {
            remaining = (prayTimes.getMidnightClock().toDate().getTime()) - now.getTime();
            name = "نیمه شب شرعی";
        } else if (prayTimes.getMidnightClock().getHour() == 0) {
            // Adds one day in milliseconds, since an hour-0 midnight falls on today's date.
            // Example: midnight at 00:20 and now 23:00 give -22 h 40 min plus 24 h, which is 1 h
            // 20 min.
            remaining = (prayTimes.getMidnightClock().toDate().getTime()) - now.getTime() + 86400000;
            name = "نیمه شب شرعی";
        } else
            return "";

        // Whole days are removed, then hours and minutes are split off. For remaining = 7,500,000
        // ms, time stays 7,500,000, hour is 2 and minut is 5, and the leftover seconds are
        // dropped.
        long time = remaining - (int) (remaining / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24);
        int hour = (int) time / (1000 * 60 * 60);
        int minut = (int) (time - (hour * 1000 * 60 * 60)) / (1000 * 60);

        if (onlyname)
            return name;

        return "تا " + name + " " + hour + ":" + minut + " دقیقه ";

    }

    /**
     * Computes prayTimes for shdate's solar date with the Tehran method at the saved coordinates,
     * shows the city, and gives the list a new adapter.
     */
    private void setoghat(PersianDate shdate) {
        // A separate PersianDate is built from the year, month and day, and only this copy goes to
        // calculate.
        PersianDate day = new PersianDate();
        day.setShYear(shdate.getShYear());
        day.setShMonth(shdate.getShMonth());
        day.setShDay(shdate.getShDay());

        CalculationMethod method = CalculationMethod.Tehran;
        SharedPreferences preferences = getSharedPreferences("pray", MODE_PRIVATE);
        // Coordinates are stored as strings and parsed here; when nothing is saved, the built-in
        // defaults are used, and a saved value that isn't a number makes parseDouble throw.
        Coordinate coordinate = new Coordinate(Double.parseDouble(preferences.getString("lat", "35.7029075622558")),
                Double.parseDouble(preferences.getString("lon", "51.3497581481933")), 0.);

        tv_city.setText("به افق " + preferences.getString("city", "تهران"));

        prayTimes = PrayTimesCalculator.calculate(method, day.toDate(), coordinate);

        // toazan
        PersianDate today = PersianDate.today();
        // Year, month and day are compared one by one; only when shdate is today does the adapter
        // get the next event's name, and every other day gets an empty name.
        if (shdate.getShYear() == today.getShYear() && shdate.getShMonth() == today.getShMonth() && shdate.getShDay() == today.getShDay())
            recyclerView.setAdapter(new PrayerRecyclerAdapter(prayTimes, Toazan(true)));
        else
            recyclerView.setAdapter(new PrayerRecyclerAdapter(prayTimes, ""));
    }



    @OnClick(R.id.im_back)
    void backed() {
        onBackPressed();
    }
}
