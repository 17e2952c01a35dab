/*
 * Attaches an AlarmDialog to its views. The constructor finds five display views by id and stores
 * them in the dialog's fields, and wires the exit icon to the dialog's exit(). unbind() clears the
 * fields and the listener and may be called only once.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class AlarmDialog_ViewBinding implements Unbinder {
  private AlarmDialog target;

  private View imExitView;

  @UiThread
  public AlarmDialog_ViewBinding(AlarmDialog target) {
    // The lookup searches from the window's decor view, so the dialog's content must already be
    // set, as AlarmDialog does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDialog_ViewBinding(final AlarmDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.imColor = Utils.findRequiredViewAsType(source, R.id.im_color, "field 'imColor'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The exit icon is only required to exist; it is not stored in the dialog.
    view = Utils.findRequiredView(source, R.id.im_exit, "method 'exit'");
    // Kept so that unbind() can remove the listener.
    imExitView = view;
    // Debounced: further taps are ignored until the main thread runs its next queued work, so a
    // double tap calls exit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDialog target = this.target;
    // A second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imColor = null;
    target.tvTitle = null;
    target.tvDay = null;
    target.tvDate = null;
    target.tvTime = null;

    imExitView.setOnClickListener(null);
    imExitView = null;
  }
}
