/*
 * Connects a MainActivity instance to the views of its inflated layout. The constructor looks up
 * each required view by resource id, stores it in the activity's fields, and attaches click
 * listeners that forward to activity methods; unbind reverses that work. The binding keeps the
 * activity and every clicked view in its own fields so that unbind can later detach the listeners.
 * Unbind may run at most once. The constructor must run only after the activity's layout is in
 * place, because every lookup is required.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.mirrajabi.persiancalendar.PersianCalendarView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. Unbind sets it to null, and that null also marks that
   * the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Each of these View fields holds one view that got a click listener in the constructor. It is
   * kept only so unbind can remove that listener.
   */
  private View view7f09020f;

  private View view7f09022b;

  private View view7f090079;

  private View view7f090073;

  private View view7f090077;

  private View view7f090078;

  private View view7f090068;

  private View view7f090081;

  private View view7f090082;

  private View view7f0900fb;

  private View view7f09007b;

  private View view7f090080;

  private View view7f0900fc;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set or the first required lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds plain fields by id and type, and for clickable views does one lookup shared by the field
   * cast and the listener. An absent id or a wrong view class stops the constructor with an error
   * naming the field or method from the description string, so the layout ids and these lines must
   * stay in step.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused reference for each view that needs both a field and a listener, so the same id is not
    // looked up twice.
    View view;
    target.persianCalendarView =
        Utils.findRequiredViewAsType(source, R.id.persian_calendar, "field 'persianCalendarView'",
            PersianCalendarView.class);
    target.tvShDay = Utils.findRequiredViewAsType(source, R.id.tv_sh_day, "field 'tvShDay'", TextView.class);
    target.tvsh_date = Utils.findRequiredViewAsType(source, R.id.tv_sh_date, "field 'tvsh_date'", TextView.class);
    target.tv_weekly_name = Utils.findRequiredViewAsType(source, R.id.tv_weekly_name, "field 'tv_weekly_name'", TextView.class);
    target.tv_grog_date = Utils.findRequiredViewAsType(source, R.id.tv_grog_date, "field 'tv_grog_date'", TextView.class);
    target.tv_ghamari_date = Utils.findRequiredViewAsType(source, R.id.tv_ghamari_date, "field 'tv_ghamari_date'", TextView.class);
    target.txt_sobh = Utils.findRequiredViewAsType(source, R.id.txt_sobh, "field 'txt_sobh'", TextView.class);
    target.txt_toloo = Utils.findRequiredViewAsType(source, R.id.txt_toloo, "field 'txt_toloo'", TextView.class);
    target.txt_zohr = Utils.findRequiredViewAsType(source, R.id.txt_zohr, "field 'txt_zohr'", TextView.class);
    target.txt_asr = Utils.findRequiredViewAsType(source, R.id.txt_asr, "field 'txt_asr'", TextView.class);
    target.txt_ghorob = Utils.findRequiredViewAsType(source, R.id.txt_ghorob, "field 'txt_ghorob'", TextView.class);
    target.txt_maghreb = Utils.findRequiredViewAsType(source, R.id.txt_maghreb, "field 'txt_maghreb'", TextView.class);
    target.txt_esha = Utils.findRequiredViewAsType(source, R.id.txt_esha, "field 'txt_esha'", TextView.class);
    target.txt_nimeshab = Utils.findRequiredViewAsType(source, R.id.txt_nimeshab, "field 'txt_nimeshab'", TextView.class);
    target.tt_sobh = Utils.findRequiredViewAsType(source, R.id.tt_sobh, "field 'tt_sobh'", TextView.class);
    // Binds field tt_toloo from id tt_tolo; the two names differ, so renaming either one means
    // updating this line.
    target.tt_toloo = Utils.findRequiredViewAsType(source, R.id.tt_tolo, "field 'tt_toloo'", TextView.class);
    target.tt_zohr = Utils.findRequiredViewAsType(source, R.id.tt_zohr, "field 'tt_zohr'", TextView.class);
    target.tt_asr = Utils.findRequiredViewAsType(source, R.id.tt_asr, "field 'tt_asr'", TextView.class);
    target.tt_ghorob = Utils.findRequiredViewAsType(source, R.id.tt_ghorob, "field 'tt_ghorob'", TextView.class);
    target.tt_maghreb = Utils.findRequiredViewAsType(source, R.id.tt_maghreb, "field 'tt_maghreb'", TextView.class);
    target.tt_esha = Utils.findRequiredViewAsType(source, R.id.tt_esha, "field 'tt_esha'", TextView.class);
    target.tt_nimeshab = Utils.findRequiredViewAsType(source, R.id.tt_nimeshab, "field 'tt_nimeshab'", TextView.class);
    // tv_city is both a bound field and a click target, so it is found once with findRequiredView
    // and then cast to TextView separately.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'setting'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    // Stored so unbind can clear this view's listener; the same setting() handler is also reached
    // through ic_loc further down.
    view7f09020f = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, then calls setting() on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    target.recyclerEvent =
        Utils.findRequiredViewAsType(source, R.id.recycler_event, "field 'recyclerEvent'", RecyclerView.class);
    target.noteRecycler =
        Utils.findRequiredViewAsType(source, R.id.note_recycler, "field 'noteRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'clickToday'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToday();
      }
    });
    // divCal is kept as a plain View with no type check, so any view class may carry this id.
    target.divCal = Utils.findRequiredView(source, R.id.div_cal, "field 'divCal'");
    target.prayer_time = Utils.findRequiredViewAsType(source, R.id.rl_prayer_time, "field 'prayer_time'", LinearLayout.class);
    target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
    target.alarmRecycler =
        Utils.findRequiredViewAsType(source, R.id.alarm_recycler, "field 'alarmRecycler'", RecyclerView.class);
    target.timerRecycler =
        Utils.findRequiredViewAsType(source, R.id.timer_recycler, "field 'timerRecycler'", RecyclerView.class);
    // From here on the views are click targets only and set no activity field, so the binding's
    // own field is the sole reference used to clear each listener.
    view = Utils.findRequiredView(source, R.id.btn_package, "method 'ClickedPackage'");
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickedPackage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_event, "method 'ClickedEvent'");
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickedEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_note, "method 'ClickedNote'");
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickedNote();
      }
    });
    // btn_note1 routes to the same ClickedNote() as btn_note, yet each button still needs its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_note1, "method 'ClickedNote'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickedNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alarm, "method 'clickalarm'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickalarm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_timer, "method 'clicktimer'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktimer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weather, "method 'ClickedWeather'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickedWeather();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_info, "method 'ClickedAbout'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickedAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prayers, "method 'ClickPrayers'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickPrayers();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'Click_Setting'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click_Setting();
      }
    });
    // ic_loc shares setting() with tv_city, giving two entry points to the same handler.
    view = Utils.findRequiredView(source, R.id.ic_loc, "method 'setting'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
  }

  /**
   * The target reference is cleared first, so a second call fails at once instead of touching the
   * fields again.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding the old view tree; code in the
    // activity must not use these fields after unbind.
    target.persianCalendarView = null;
    target.tvShDay = null;
    target.tvsh_date = null;
    target.tv_weekly_name = null;
    target.tv_grog_date = null;
    target.tv_ghamari_date = null;
    target.txt_sobh = null;
    target.txt_toloo = null;
    target.txt_zohr = null;
    target.txt_asr = null;
    target.txt_ghorob = null;
    target.txt_maghreb = null;
    target.txt_esha = null;
    target.txt_nimeshab = null;
    target.tt_sobh = null;
    target.tt_toloo = null;
    target.tt_zohr = null;
    target.tt_asr = null;
    target.tt_ghorob = null;
    target.tt_maghreb = null;
    target.tt_esha = null;
    target.tt_nimeshab = null;
    target.tv_city = null;
    target.recyclerEvent = null;
    target.noteRecycler = null;
    target.tvToday = null;
    target.divCal = null;
    target.prayer_time = null;
    target.llTimer = null;
    target.alarmRecycler = null;
    target.timerRecycler = null;

    // Each listener is detached before its reference is dropped, because the field is the
    // binding's only handle on that view. A listener left in place would keep the activity
    // reachable through the captured target.
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
  }
}
