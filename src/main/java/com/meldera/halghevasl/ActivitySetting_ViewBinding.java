/*
 * Connects ActivitySetting to its layout. The constructor stores the five prayer checkboxes, the
 * seek bar, the voice, province and city labels, and the play icon in the activity's fields. It
 * also routes clicks on the voice, province, city, play, save and back views to the matching
 * methods. The one-argument form searches the window's decor view, and unbind may run once,
 * clearing every field and removing each listener so the views are no longer held.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivitySetting_ViewBinding implements Unbinder {
  private ActivitySetting target;

  /**
   * Each clickable view is kept in its own field only so that unbind can detach its listener.
   */
  private View spMoazenView;

  private View spOstanView;

  private View spShahrView;

  private View btnPlayView;

  private View btnSaveView;

  private View imBackView;

  @UiThread
  public ActivitySetting_ViewBinding(ActivitySetting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySetting_ViewBinding(final ActivitySetting target, View source) {
    this.target = target;

    View view;
    target.cbSobh = Utils.findRequiredViewAsType(source, R.id.cb_sobh, "field 'cbSobh'", CheckBox.class);
    target.cbZohr = Utils.findRequiredViewAsType(source, R.id.cb_zohr, "field 'cbZohr'", CheckBox.class);
    target.cbAsr = Utils.findRequiredViewAsType(source, R.id.cb_asr, "field 'cbAsr'", CheckBox.class);
    target.cbMaghreb = Utils.findRequiredViewAsType(source, R.id.cb_maghreb, "field 'cbMaghreb'", CheckBox.class);
    target.cbEsha = Utils.findRequiredViewAsType(source, R.id.cb_esha, "field 'cbEsha'", CheckBox.class);
    // A view that is both a field and a click target is found once and then cast to the field's
    // type; a missing view or wrong type fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.sp_moazen, "field 'spMoazen' and method 'moazen_clicked'");
    target.spMoazen = Utils.castView(view, R.id.sp_moazen, "field 'spMoazen'", TextView.class);
    spMoazenView = view;
    // Debouncing drops repeated taps that arrive before the first is handled, so a double tap
    // cannot open two voice dialogs or toggle play twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moazen_clicked();
      }
    });
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.sp_ostan, "field 'spOstan' and method 'ostan_clicked'");
    target.spOstan = Utils.castView(view, R.id.sp_ostan, "field 'spOstan'", TextView.class);
    spOstanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ostan_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sp_shahr, "field 'spShahr' and method 'city_clicked'");
    target.spShahr = Utils.castView(view, R.id.sp_shahr, "field 'spShahr'", TextView.class);
    spShahrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.city_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'play'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    // The save button and back icon have no field in the activity; only their click handlers are
    // bound.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save_clicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'backed'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySetting target = this.target;
    // target is nulled before the fields, so a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSobh = null;
    target.cbZohr = null;
    target.cbAsr = null;
    target.cbMaghreb = null;
    target.cbEsha = null;
    target.spMoazen = null;
    target.seekbar = null;
    target.spOstan = null;
    target.spShahr = null;
    target.btnPlay = null;

    // The views saved in these fields are still reachable here, because each field is nulled only
    // after its listener is removed.
    spMoazenView.setOnClickListener(null);
    spMoazenView = null;
    spOstanView.setOnClickListener(null);
    spOstanView = null;
    spShahrView.setOnClickListener(null);
    spShahrView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
