/*
 * Connects ActivityAddNote's views and click handlers. The constructor fills six view fields and
 * attaches debounced listeners to eleven clickable views, forwarding each click to the matching
 * activity method. unbind clears the fields and listeners again. The views must already be
 * inflated when the constructor runs, because every lookup is required and fails on a missing id.
 */
package com.meldera.halghevasl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityAddNote_ViewBinding implements Unbinder {
  private ActivityAddNote target;

  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  private View view7f09007f;

  private View view7f09007e;

  private View view7f09006b;

  private View view7f09006c;

  private View view7f09006d;

  private View view7f09006e;

  private View view7f09006f;

  private View view7f090070;

  private View view7f090071;

  private View view7f090109;

  private View view7f09007c;

  public ActivityAddNote_ViewBinding(ActivityAddNote target) {
    // Searches from the window's decor view, which holds the activity's content once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAddNote_ViewBinding(final ActivityAddNote target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing, naming the field from the quoted text.
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
    target.imColor = Utils.findRequiredViewAsType(source, R.id.im_color, "field 'imColor'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The time and date buttons are both fields and click targets, so each is found once, cast to
    // Button and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_select_time, "field 'btnTime' and method 'onBtnSelectTimeClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_select_time, "field 'btnTime'", Button.class);
    view7f09007f = view;
    // The debounced listener ignores a click that arrives right after another, so a double tap
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_date, "field 'btnDate' and method 'onBtnSelectDateClicked'");
    target.btnDate = Utils.castView(view, R.id.btn_select_date, "field 'btnDate'", Button.class);
    view7f09007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectDateClicked();
      }
    });
    // All seven color buttons share onViewClicked and pass the clicked view, so the handler can
    // switch on its id.
    view = Utils.findRequiredView(source, R.id.btn_color1, "method 'onViewClicked'");
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color2, "method 'onViewClicked'");
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color3, "method 'onViewClicked'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color4, "method 'onViewClicked'");
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color5, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color6, "method 'onViewClicked'");
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_color7, "method 'onViewClicked'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_delete, "method 'delete'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // Save is bound last; its handler does all of the validation, so the binding only forwards the
    // click.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'btn_save'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_save();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityAddNote target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBody = null;
    target.imColor = null;
    target.etTitle = null;
    target.tvTitle = null;
    // btnTime and btnDate are cleared here as fields; their listeners are removed below along with
    // those of the other clickable views.
    target.btnTime = null;
    target.btnDate = null;

    // Detaching the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
