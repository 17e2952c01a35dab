/*
 * Connects SureDialog's three clickable views to its handlers: btn_save goes to onViewClicked(),
 * while im_exit and im_exit1 each get their own debounced listener that calls onExitClicked().
 * Each view is held in a field only so that unbind() can remove its listener later; the dialog
 * itself gets no field assignments.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class SureDialog_ViewBinding implements Unbinder {
    private SureDialog target;

    private View view7f09007c;
    private View view7f09010c;
    private View view7f09010d;

    public SureDialog_ViewBinding(SureDialog target) {
        // The short constructor searches the window's decor view, which holds the content only
        // after setContentView; if any of the three ids is missing, it throws.
        this(target, target.getWindow().getDecorView());
    }

    public SureDialog_ViewBinding(final SureDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_exit, "method 'onExitClicked'");
        view7f09010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitClicked();
            }
        });
        // im_exit1 needs its own listener object and field, because each view's listener is set
        // and cleared separately.
        view = Utils.findRequiredView(source, R.id.im_exit1, "method 'onExitClicked'");
        view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
    }
}
