/*
 * Binds FragmentContact's text view and wires nine clickable views under source to its nine
 * handlers, each through a debouncing listener. Every clicked view is also stored in its own
 * field, so unbind can clear txt, detach all nine listeners and drop the references. A second
 * unbind throws.
 */
package com.meldera.halghevasl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codesgood.views.JustifiedTextView;

public class FragmentContact_ViewBinding implements Unbinder {
  private FragmentContact target;

  /**
   * One field per clicked view, in the order bound below; each exists only so unbind can remove
   * its listener.
   */
  private View view825;

  private View view1029;

  private View view1030;

  private View view823;

  private View view822;

  private View view818;

  private View view824;

  private View view826;

  private View view827;

  /**
   * All lookups run under source, the layout the fragment inflated; any missing id throws at once,
   * before later listeners are attached.
   */
  public FragmentContact_ViewBinding(final FragmentContact target, View source) {
    this.target = target;

    View view;
    target.txt = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'txt'", JustifiedTextView.class);
    // The description names the handler, so the error for a missing id says what the view was
    // needed for.
    view = Utils.findRequiredView(source, R.id.rl_email, "method 'email'");
    view825 = view;
    // The debouncing listener drops taps that arrive while a previous one is still being handled,
    // so a quick double tap does not launch two intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    // Both dial items follow the same pattern with their own handler, and so do the link icons
    // below.
    view = Utils.findRequiredView(source, R.id.rl_call1, "method 'call1'");
    view1029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call2, "method 'call2'");
    view1030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call2();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_telegram, "method 'telegram'");
    view823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.telegram();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_etta, "method 'etta'");
    view822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etta();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_sroush, "method 'sroush'");
    view818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sroush();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_bale, "method 'bale'");
    view824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bale();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_instagram, "method 'insta'");
    view826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insta();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_aparat, "method 'aparat'");
    view827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aparat();
      }
    });
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field first makes a repeated unbind fail at the
    // check instead of clearing twice.
    FragmentContact target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;

    // Listeners are removed before the references are dropped, so the views no longer hold this
    // binding and, through it, the fragment.
    view825.setOnClickListener(null);
    view825 = null;
    view1029.setOnClickListener(null);
    view1029 = null;
    view1030.setOnClickListener(null);
    view1030 = null;
    view823.setOnClickListener(null);
    view823 = null;
    view822.setOnClickListener(null);
    view822 = null;
    view818.setOnClickListener(null);
    view818 = null;
    view824.setOnClickListener(null);
    view824 = null;
    view826.setOnClickListener(null);
    view826 = null;
    view827.setOnClickListener(null);
    view827 = null;
  }
}
