/*
 * Connects a WeatherRecyclerAdapter.WeatherViewHolder to its row view by finding the day label,
 * the temperature label and the icon by id and storing them in the holder. unbind() clears those
 * fields and may run only once. No click handling is set up.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class WeatherRecyclerAdapter$WeatherViewHolder_ViewBinding implements Unbinder {
  private WeatherRecyclerAdapter.WeatherViewHolder target;

  @UiThread
  public WeatherRecyclerAdapter$WeatherViewHolder_ViewBinding(
      WeatherRecyclerAdapter.WeatherViewHolder target, View source) {
    this.target = target;

    // Throws if an id is missing from the row view or the view found has another type.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTempure = Utils.findRequiredViewAsType(source, R.id.tv_tempure, "field 'tvTempure'", TextView.class);
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherRecyclerAdapter.WeatherViewHolder target = this.target;
    // Calling unbind() a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvTempure = null;
    target.imIcon = null;
  }
}
