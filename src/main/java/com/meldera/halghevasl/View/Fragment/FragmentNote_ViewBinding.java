/*
 * Binding helper that finds the view with id recycler in the inflated layout, stores it in the
 * note page's recycler field, and clears that field again on unbind.
 */
package com.meldera.halghevasl.View.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class FragmentNote_ViewBinding implements Unbinder {
  private FragmentNote target;

  @UiThread
  public FragmentNote_ViewBinding(FragmentNote target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNote target = this.target;
    // Unbinding twice throws, because the target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
