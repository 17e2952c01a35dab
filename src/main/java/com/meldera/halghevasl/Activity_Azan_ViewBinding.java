/*
 * Binds Activity_Azan's title view and routes debounced taps on the exit icon to its exit method;
 * unbind clears the field and detaches that listener, and throws if called twice.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_Azan_ViewBinding implements Unbinder {
  private Activity_Azan target;

  private View view1100;

  public Activity_Azan_ViewBinding(Activity_Azan target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Azan_ViewBinding(final Activity_Azan target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_exit, "method 'exit'");
    // Kept so unbind can remove the listener.
    view1100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    Activity_Azan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view1100.setOnClickListener(null);
    view1100 = null;
  }
}
