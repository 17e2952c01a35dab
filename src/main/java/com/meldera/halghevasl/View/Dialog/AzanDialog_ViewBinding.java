/*
 * Attaches an AzanDialog to its views. The constructor finds five display views by id, stores them
 * in the dialog, and routes taps on the exit icon to exit(). unbind() releases the fields and the
 * listener and works only once.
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

public class AzanDialog_ViewBinding implements Unbinder {
  private AzanDialog target;

  private View imExitView;

  @UiThread
  public AzanDialog_ViewBinding(AzanDialog target) {
    // Lookups start at the window's decor view, so the dialog must have set its content before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AzanDialog_ViewBinding(final AzanDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw.
    target.imColor = Utils.findRequiredViewAsType(source, R.id.im_color, "field 'imColor'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_exit, "method 'exit'");
    // Stored so that unbind() can detach its click listener.
    imExitView = view;
    // Taps are debounced until the main thread's next queued work, so repeated quick taps call
    // exit() once.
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
    AzanDialog target = this.target;
    // Unbinding twice throws here.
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
