/*
 * Connects a MoazenViewHolder to one row. tv_title and rb_select are looked up into tvTitle and
 * rbSelect, and a tap on the whole row goes to clicked(), which moves the adapter's choice. unbind
 * clears the fields and the row listener, and throws if run twice.
 */
package com.meldera.halghevasl.View.Adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

/**
 * Binds a MoazenViewHolder's title and choice mark and sends clicks on the whole item view to
 * clicked().
 */
public class MoazenRecyclerAdapter$MoazenViewHolder_ViewBinding implements Unbinder {
  private MoazenRecyclerAdapter.MoazenViewHolder target;

  private View viewSource;

  @UiThread
  public MoazenRecyclerAdapter$MoazenViewHolder_ViewBinding(
      final MoazenRecyclerAdapter.MoazenViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rb_select must be a RadioButton; a missing id or a view of another type throws here when the
    // holder is made.
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
    view = source;
    viewSource = view;
    // Only the row view gets a listener; nothing is attached to the RadioButton itself.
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
    MoazenRecyclerAdapter.MoazenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rbSelect = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
