/*
 * Wires the about screen's views to ActivityAbout. The constructor looks up four views into the
 * activity's fields and attaches debounced click listeners that forward to its three handlers.
 * unbind reverses both steps, so the activity no longer holds the views or receives their clicks.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityAbout_ViewBinding implements Unbinder {
  private ActivityAbout target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f090067;

  private View view7f090072;

  private View view7f090103;

  public ActivityAbout_ViewBinding(ActivityAbout target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout, as ButterKnife.bind in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAbout_ViewBinding(final ActivityAbout target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id fails at once, and the quoted text names the field or
    // method in that error.
    target.aboutImage = Utils.findRequiredViewAsType(source, R.id.im_aboutus, "field 'aboutImage'", ImageView.class);
    target.contactImage = Utils.findRequiredViewAsType(source, R.id.im_cantactus, "field 'contactImage'", ImageView.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'contactUs'", TextView.class);
    target.aboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'aboutUs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_aboutus, "method 'AboutUsCliced'");
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced listener drops a click that arrives right after another, so a quick double
        // tap runs the handler once.
        target.AboutUsCliced();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contactus, "method 'ContactUsCliced'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ContactUsCliced();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'backed'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backed();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAbout target = this.target;
    // target is cleared first, so a second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutImage = null;
    target.contactImage = null;
    target.contactUs = null;
    target.aboutUs = null;

    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
