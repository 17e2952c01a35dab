/*
 * Wires ActivityPackageDetails to its layout. The constructor finds each annotated view under the
 * root, stores it in the activity's fields, and attaches debounced click listeners that forward to
 * Scrolling and click_exit. btnScroll is both a field and a click target, so one lookup serves
 * both roles. unbind nulls the fields and detaches the listeners, and it throws if called again
 * after the target has been cleared.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codesgood.views.JustifiedTextView;
import com.github.ybq.android.spinkit.SpinKitView;

public class ActivityPackageDetails_ViewBinding implements Unbinder {
  private ActivityPackageDetails target;

  /**
   * Held so unbind can remove the scroll button's listener; the next field does the same for the
   * exit button.
   */
  private View view2131296381;

  private View view2131296524;

  public ActivityPackageDetails_ViewBinding(ActivityPackageDetails target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPackageDetails_ViewBinding(final ActivityPackageDetails target, View source) {
    this.target = target;

    View view;
    target.imCover = Utils.findRequiredViewAsType(source, R.id.im_cover, "field 'imCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeen = Utils.findRequiredViewAsType(source, R.id.tv_seen, "field 'tvSeen'", TextView.class);
    target.tvKholase = Utils.findRequiredViewAsType(source, R.id.tv_kholase, "field 'tvKholase'", JustifiedTextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'scrollView'", ScrollView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    // One required lookup serves both roles. castView then checks that the view is an ImageView
    // before storing it, and a wrong type throws with the field name in the message.
    view = Utils.findRequiredView(source, R.id.btn_scroll, "field 'btnScroll' and method 'Scrolling'");
    target.btnScroll = Utils.castView(view, R.id.btn_scroll, "field 'btnScroll'", ImageView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Scrolling();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_exit, "method 'click_exit'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_exit();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPackageDetails target = this.target;
    // A second unbind fails here with a clear message rather than working on already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imCover = null;
    target.tvTitle = null;
    target.tvSeen = null;
    target.tvKholase = null;
    target.tvBody = null;
    target.scrollView = null;
    target.spinKitView = null;
    target.btnScroll = null;

    // Removing the listeners drops the views' references back to the activity that the anonymous
    // callbacks hold.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
