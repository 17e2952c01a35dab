/*
 * Binds ActivityPackages's views and click handlers, following the same pattern as the archive
 * screen's binding but with four clickable views. The list and grid buttons are stored in fields
 * and also get listeners, while the back view and the archive button get listeners only. Each view
 * that gets a listener is also kept in its own field, so unbind can detach that listener later.
 * unbind nulls every bound field and throws if it is called a second time.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

public class ActivityPackages_ViewBinding implements Unbinder {
  private ActivityPackages target;

  /**
   * These four fields hold, in order, the btn_list, btn_grid, im_back and btn_archive views, kept
   * only for unbind.
   */
  private View view7f090075;

  private View view7f090074;

  private View view7f090103;

  private View view7f090069;

  @UiThread
  public ActivityPackages_ViewBinding(ActivityPackages target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPackages_ViewBinding(final ActivityPackages target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The view is looked up once and then used both for the field (through castView, which checks
    // its type) and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_list, "field 'btnList' and method 'onBtnListClicked'");
    target.btnList = Utils.castView(view, R.id.btn_list, "field 'btnList'", ImageView.class);
    view7f090075 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grid, "field 'btnGrid' and method 'onBtnGridClicked'");
    target.btnGrid = Utils.castView(view, R.id.btn_grid, "field 'btnGrid'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnGridClicked();
      }
    });
    // The remaining fields are plain lookups with no listener, so unbind only nulls them.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'body'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onImBackClicked' and method 'exit'");
    view7f090103 = view;
    // One listener serves both back handlers, calling onImBackClicked before exit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImBackClicked();
        target.exit();
      }
    });
    // The archive button has no field in the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_archive, "method 'archive_clicked'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.archive_clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPackages target = this.target;
    // Bindings can be cleared once; a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMonth = null;
    target.btnList = null;
    target.btnGrid = null;
    target.recycler = null;
    target.spinKitView = null;
    target.body = null;
    target.tvEmpty = null;

    // Each clicked view has its listener removed so it no longer keeps the activity reachable.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
