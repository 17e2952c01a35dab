/*
 * Wires ActivityNotes to its layout. The constructor looks up each annotated view under the given
 * root, stores it in the activity's fields, and attaches click listeners that forward to
 * fab_clicked and click_exit. unbind reverses this by nulling the fields and removing both
 * listeners. unbind works once per binding; a second call finds the target cleared and throws.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ActivityNotes_ViewBinding implements Unbinder {
  private ActivityNotes target;

  /**
   * Kept only so unbind can detach the add button's click listener; the next field does the same
   * for the exit button.
   */
  private View view2131296477;

  private View view2131296524;

  public ActivityNotes_ViewBinding(ActivityNotes target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityNotes_ViewBinding(final ActivityNotes target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or a wrong type stops binding with an exception that
    // names the field.
    target.tvShDay = Utils.findRequiredViewAsType(source, R.id.tv_sh_day, "field 'tvShDay'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tvsh_date = Utils.findRequiredViewAsType(source, R.id.tv_sh_date, "field 'tvsh_date'", TextView.class);
    target.tv_weekly_name = Utils.findRequiredViewAsType(source, R.id.tv_weekly_name, "field 'tv_weekly_name'", TextView.class);
    target.tv_grog_date = Utils.findRequiredViewAsType(source, R.id.tv_grog_date, "field 'tv_grog_date'", TextView.class);
    target.tv_ghamari_date = Utils.findRequiredViewAsType(source, R.id.tv_ghamari_date, "field 'tv_ghamari_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'fab_clicked'");
    view2131296477 = view;
    // The debouncing listener drops a second click that comes in before the first has been
    // handled, so a rapid double tap opens ActivityAddNote once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_exit, "method 'click_exit'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_exit();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityNotes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching fields again.
    this.target = null;

    target.tvShDay = null;
    target.tablayout = null;
    target.viewpager = null;
    target.title = null;
    target.tvsh_date = null;
    target.tv_weekly_name = null;
    target.tv_grog_date = null;
    target.tv_ghamari_date = null;

    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
