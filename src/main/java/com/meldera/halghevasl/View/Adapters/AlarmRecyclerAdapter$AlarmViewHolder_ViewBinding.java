package com.meldera.halghevasl.View.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

/**
 * Wires an AlarmViewHolder's fields and row click to views of one item view.
 */
public class AlarmRecyclerAdapter$AlarmViewHolder_ViewBinding implements Unbinder {
  private AlarmRecyclerAdapter.AlarmViewHolder target;

  private View viewSource;

  @UiThread
  public AlarmRecyclerAdapter$AlarmViewHolder_ViewBinding(
      final AlarmRecyclerAdapter.AlarmViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type. The string names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.color = Utils.findRequiredViewAsType(source, R.id.im_color, "field 'color'", ImageView.class);
    viewSource = source;
    // The click goes on the whole item view, and DebouncingOnClickListener drops rapid repeat
    // clicks.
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
    AlarmRecyclerAdapter.AlarmViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvTime = null;
    target.color = null;

    // Detaching the listener drops its reference to the holder.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
