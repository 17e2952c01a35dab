/*
 * Fills an EventViewHolder's tvTitle from tv_title in the constructor and clears it in unbind. The
 * held target is what lets unbind run once and then refuse.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

/**
 * Wires an EventViewHolder's title field to its item view. There is no click to release.
 */
public class EventsRecyclerAdapter$EventViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EventsRecyclerAdapter.EventViewHolder target;

  @UiThread
  public EventsRecyclerAdapter$EventViewHolder_ViewBinding(
      EventsRecyclerAdapter.EventViewHolder target, View source) {
    this.target = target;

    // Throws if tv_title is missing or not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsRecyclerAdapter.EventViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the holder's reference to the row's TextView.
    target.tvTitle = null;
  }
}
