/*
 * Connects a TimerRecyclerAdapter.NoteViewHolder to its row view. The constructor finds six child
 * views by id and stores them in the holder's fields, and makes a tap anywhere on the row call the
 * holder's clicked(). unbind() clears both and may run only once after the constructor.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class TimerRecyclerAdapter$NoteViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is set to null by unbind() so that a second unbind()
   * can be detected.
   */
  private TimerRecyclerAdapter.NoteViewHolder target;

  /**
   * The row view is kept so that its click listener can be removed in unbind().
   */
  private View viewSource;

  @UiThread
  public TimerRecyclerAdapter$NoteViewHolder_ViewBinding(
      final TimerRecyclerAdapter.NoteViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the view or the view has another type,
    // so the row layout must contain all six ids.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvtitle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.im_color, "field 'color'", ImageView.class);
    viewSource = source;
    // The debouncing listener ignores further taps until the main thread runs its next queued
    // work, so a quick double tap calls clicked() once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerRecyclerAdapter.NoteViewHolder target = this.target;
    // A second unbind() fails here rather than clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.tvtitle = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.color = null;

    // The listener is removed so the row view no longer refers to the holder after unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
