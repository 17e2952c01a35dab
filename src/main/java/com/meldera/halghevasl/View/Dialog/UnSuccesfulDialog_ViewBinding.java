/*
 * Sends debounced clicks on UnSuccesfulDialog's btn_save to onViewClicked() and on im_exit to
 * onExitClicked(), keeping both views in fields. The dialog has no bound fields, so unbind() only
 * removes those two listeners and forgets the views.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class UnSuccesfulDialog_ViewBinding implements Unbinder {
    private UnSuccesfulDialog target;

    private View view7f09007c;
    private View view7f09010c;

    public UnSuccesfulDialog_ViewBinding(UnSuccesfulDialog target) {
        // Uses the window's decor view as the search root, so the dialog's layout must be set
        // first or the required btn_save lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public UnSuccesfulDialog_ViewBinding(final UnSuccesfulDialog target, View source) {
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
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: null means unbind() already ran, and a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
    }
}
