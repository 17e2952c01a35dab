/*
 * Connects ActivityRoydad to its layout. The constructor looks up each view by id, stores it in
 * the activity's field, and wires the back icon to onImBackClicked. The one-argument form searches
 * the window's decor view. unbind reverses all of this exactly once, clearing the fields and the
 * click listener so the views are no longer held.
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

import com.github.ybq.android.spinkit.SpinKitView;

public class ActivityRoydad_ViewBinding implements Unbinder {
  private ActivityRoydad target;

  /**
   * Kept only so that unbind can remove the listener it was given.
   */
  private View imBackView;

  @UiThread
  public ActivityRoydad_ViewBinding(ActivityRoydad target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRoydad_ViewBinding(final ActivityRoydad target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing from the layout or
    // the view has another type, so the layout and the fields must agree.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'body'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onImBackClicked'");
    imBackView = view;
    // The debouncing wrapper drops repeated clicks that arrive before the first is handled, so one
    // burst of taps goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRoydad target = this.target;
    // target is nulled before anything else, so this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMonth = null;
    target.recycler = null;
    target.spinKitView = null;
    target.body = null;
    target.tvEmpty = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
