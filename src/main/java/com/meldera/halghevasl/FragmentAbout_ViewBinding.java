/*
 * Binds FragmentAbout's justified text view and sends debounced taps on btn_bazar to its bazar
 * method; unbind clears both and rejects a second call.
 */
package com.meldera.halghevasl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codesgood.views.JustifiedTextView;

public class FragmentAbout_ViewBinding implements Unbinder {
  private FragmentAbout target;

  private View view880;

  /**
   * Views are looked up under source, so it must be the inflated layout that holds tv_text and
   * btn_bazar; a missing id makes the lookup throw.
   */
  public FragmentAbout_ViewBinding(final FragmentAbout target, View source) {
    this.target = target;

    View view;
    target.txt = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'txt'", JustifiedTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bazar, "method 'bazar'");
    view880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bazar();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentAbout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;

    view880.setOnClickListener(null);
    view880 = null;
  }
}
