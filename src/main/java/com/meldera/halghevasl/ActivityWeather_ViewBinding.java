/*
 * Connects ActivityWeather's annotated fields and click handlers to the views of its layout, and
 * undoes that in unbind. The constructor looks up each view by id, stores it in the matching
 * field, and attaches a debouncing click listener that forwards to the activity's method. The two
 * clicked views are also kept here so unbind can detach their listeners after clearing every
 * field.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

public class ActivityWeather_ViewBinding implements Unbinder {
  private ActivityWeather target;

  private View view8319;

  private View view1257;

  public ActivityWeather_ViewBinding(ActivityWeather target) {
    // Without an explicit root the window's decor view is searched, so this form works only after
    // the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWeather_ViewBinding(final ActivityWeather target, View source) {
    this.target = target;

    View view;
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.minTemperature = Utils.findRequiredViewAsType(source, R.id.min_temperature, "field 'minTemperature'", TextView.class);
    target.maxTemperature = Utils.findRequiredViewAsType(source, R.id.max_temperature, "field 'maxTemperature'", TextView.class);
    target.tvWatherMode = Utils.findRequiredViewAsType(source, R.id.tv_wather_mode, "field 'tvWatherMode'", TextView.class);
    // tv_city is looked up once and serves both as the tvCity field and as the click target for
    // CityClicked; the description names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'CityClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view8319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CityClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.im_icon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'im_icon'", ImageView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'body'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'backed'");
    view1257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backed();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityWeather target = this.target;
    // A second unbind fails loudly instead of running on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperature = null;
    target.minTemperature = null;
    target.maxTemperature = null;
    target.tvWatherMode = null;
    target.tvCity = null;
    target.recycler = null;
    target.im_icon = null;
    target.spinKitView = null;
    target.body = null;

    view8319.setOnClickListener(null);
    view8319 = null;
    view1257.setOnClickListener(null);
    view1257 = null;
  }
}
