/*
 * Attaches a RoydadViewHolder to one row. Four required views are looked up into imCover, tvTitle,
 * ivBody and tvdate, then two debounced listeners are set, one on the row and one on btn_more.
 * Each listened view is kept in its own field, so unbind can remove exactly those two listeners
 * and leave neither view holding a reference to the holder.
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

/**
 * Binds four views and two click targets. The whole item view calls clicked(), and btn_more calls
 * clicked_more().
 */
public class RoydadRecyclerAdapter$RoydadViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null means bound; unbind reads it once and nulls it to block a second call.
   */
  private RoydadRecyclerAdapter.RoydadViewHolder target;

  private View viewSource;

  /**
   * Holds btn_more for unbind; the holder has no field for it, only its clicked_more method.
   */
  private View view;

  @UiThread
  public RoydadRecyclerAdapter$RoydadViewHolder_ViewBinding(
      final RoydadRecyclerAdapter.RoydadViewHolder target, View source) {
    this.target = target;

    // This local shadows the field. It is reassigned for each click target. viewSource keeps the
    // item view, and the field view keeps btn_more.
    View view;
    target.imCover = Utils.findRequiredViewAsType(source, R.id.im_cover, "field 'imCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_body is looked up as a TextView into ivBody, and a view of another type there throws.
    target.ivBody = Utils.findRequiredViewAsType(source, R.id.iv_body, "field 'ivBody'", TextView.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvdate'", TextView.class);
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked();
      }
    });
    // btn_more must exist in the layout. Otherwise findRequiredView throws, naming clicked_more.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'clicked_more'");
    this.view = view;
    // Setting a listener makes btn_more clickable, so under Android's touch dispatch it consumes
    // its own taps and only clicked_more runs, not the row's clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicked_more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoydadRecyclerAdapter.RoydadViewHolder target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imCover = null;
    target.tvTitle = null;
    target.ivBody = null;
    target.tvdate = null;

    // Both listeners are cleared, so neither view still refers to the holder after unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    view.setOnClickListener(null);
    view = null;
  }
}
