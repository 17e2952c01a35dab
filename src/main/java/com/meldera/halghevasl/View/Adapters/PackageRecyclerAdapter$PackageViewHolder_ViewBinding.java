/*
 * Binds the four view fields of a PackageViewHolder from its item view and routes taps on the
 * whole item to the holder's clicked method. unbind reverses both steps, releasing the views and
 * the listener. It may run only once per binding.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class PackageRecyclerAdapter$PackageViewHolder_ViewBinding implements Unbinder {
  private PackageRecyclerAdapter.PackageViewHolder target;

  private View viewSource;

  @UiThread
  public PackageRecyclerAdapter$PackageViewHolder_ViewBinding(
      final PackageRecyclerAdapter.PackageViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the quoted field if the id is absent from the item
    // layout or the view is not of the given type.
    target.imCover = Utils.findRequiredViewAsType(source, R.id.im_cover, "field 'imCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBody = Utils.findRequiredViewAsType(source, R.id.iv_body, "field 'ivBody'", TextView.class);
    target.tvSeen = Utils.findRequiredViewAsType(source, R.id.tv_seen, "field 'tvSeen'", TextView.class);
    // With no id given for the click, the listener sits on the root item view itself; viewSource
    // keeps that view so unbind can remove the listener again.
    view = source;
    viewSource = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap opens the details screen once.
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
    PackageRecyclerAdapter.PackageViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imCover = null;
    target.tvTitle = null;
    target.ivBody = null;
    target.tvSeen = null;

    // Clearing the listener also drops its reference to the holder, which the anonymous listener
    // captured.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
