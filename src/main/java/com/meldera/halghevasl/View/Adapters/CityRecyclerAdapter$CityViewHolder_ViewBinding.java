/*
 * Sets up a CityViewHolder from its item view. The constructor looks up tv_title into tvTitle and
 * makes a tap anywhere on the row call clicked(). unbind reverses both and may run only once.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

/**
 * Binds a CityViewHolder's name view and sends clicks on the whole item view to clicked().
 */
public class CityRecyclerAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private CityRecyclerAdapter.CityViewHolder target;

  private View viewSource;

  @UiThread
  public CityRecyclerAdapter$CityViewHolder_ViewBinding(
      final CityRecyclerAdapter.CityViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is absent or is not a TextView; the string names the field in that
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = source;
    viewSource = view;
    // The debouncing listener lets one tap through and ignores repeats that arrive before it
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityRecyclerAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
