/*
 * Connects ActivityPackagesArchive to its layout in the form ButterKnife.bind uses. The
 * constructor looks up each required view by id under the source view and stores it in the
 * activity's package-private fields. The back view gets one debounced listener that calls
 * onImBackClicked and then exit. unbind clears those fields and the listener, and it may run only
 * once.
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

public class ActivityPackagesArchive_ViewBinding implements Unbinder {
  private ActivityPackagesArchive target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view7f090103;

  @UiThread
  public ActivityPackagesArchive_ViewBinding(ActivityPackagesArchive target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPackagesArchive_ViewBinding(final ActivityPackagesArchive target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops one of these ids fails at bind time.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'body'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onImBackClicked' and method 'exit'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImBackClicked();
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPackagesArchive target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the views means the check above catches any repeated call.
    this.target = null;

    target.tvMonth = null;
    target.recycler = null;
    target.spinKitView = null;
    target.body = null;
    target.tvEmpty = null;

    // Removing the listener drops its reference to the activity, which it holds through the final
    // target parameter.
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
