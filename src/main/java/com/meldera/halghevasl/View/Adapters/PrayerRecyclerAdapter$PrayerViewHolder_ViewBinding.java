/*
 * Binds the tv_title and tv_time views of a PrayerViewHolder from its item view and clears both
 * fields in unbind. Unlike the package binding, it attaches no click listener.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class PrayerRecyclerAdapter$PrayerViewHolder_ViewBinding implements Unbinder {
  private PrayerRecyclerAdapter.PrayerViewHolder target;

  @UiThread
  public PrayerRecyclerAdapter$PrayerViewHolder_ViewBinding(
      PrayerRecyclerAdapter.PrayerViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerRecyclerAdapter.PrayerViewHolder target = this.target;
    // Bindings can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
  }
}
