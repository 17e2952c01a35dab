/*
 * Connects ActivityPrayers to its layout in ButterKnife's pattern. The constructor finds ten
 * required views by id and stores them in the activity's fields, then attaches debounced listeners
 * to the settings row and the back view. unbind clears all ten fields and both listeners, and it
 * throws if it is run a second time.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.mirrajabi.persiancalendar.PersianCalendarViewWeekly;

public class ActivityPrayers_ViewBinding implements Unbinder {
  private ActivityPrayers target;

  /**
   * Kept for unbind: view7f090128 is the ll_seeting view and view7f090103 is the im_back view.
   */
  private View view7f090128;

  private View view7f090103;

  @UiThread
  public ActivityPrayers_ViewBinding(ActivityPrayers target) {
    // The decor view spans the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPrayers_ViewBinding(final ActivityPrayers target, View source) {
    this.target = target;

    View view;
    // The calendar is looked up by its own class; a layout with another view type at this id fails
    // here with an exception that names the field.
    target.persianCalendarView = Utils.findRequiredViewAsType(source, R.id.persian_calendar, "field 'persianCalendarView'", PersianCalendarViewWeekly.class);
    target.tvShDay = Utils.findRequiredViewAsType(source, R.id.tv_sh_day, "field 'tvShDay'", TextView.class);
    target.tvsh_date = Utils.findRequiredViewAsType(source, R.id.tv_sh_date, "field 'tvsh_date'", TextView.class);
    target.tv_weekly_name = Utils.findRequiredViewAsType(source, R.id.tv_weekly_name, "field 'tv_weekly_name'", TextView.class);
    target.tv_grog_date = Utils.findRequiredViewAsType(source, R.id.tv_grog_date, "field 'tv_grog_date'", TextView.class);
    target.tv_ghamari_date = Utils.findRequiredViewAsType(source, R.id.tv_ghamari_date, "field 'tv_ghamari_date'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.rlToazan = Utils.findRequiredViewAsType(source, R.id.rl_toazan, "field 'rlToazan'", RelativeLayout.class);
    // The settings row has no field in the activity; only its click is handled.
    view = Utils.findRequiredView(source, R.id.ll_seeting, "method 'SeetingClicked'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SeetingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'backed'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPrayers target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.persianCalendarView = null;
    target.tvShDay = null;
    target.tvsh_date = null;
    target.tv_weekly_name = null;
    target.tv_grog_date = null;
    target.tv_ghamari_date = null;
    target.tv_city = null;
    target.recyclerView = null;
    target.tv_first = null;
    target.rlToazan = null;

    // Removing both listeners lets these views drop their references to the activity.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
