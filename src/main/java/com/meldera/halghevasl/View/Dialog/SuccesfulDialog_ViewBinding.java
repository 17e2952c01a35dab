/*
 * Attaches debounced click listeners to SuccesfulDialog's btn_save and im_exit views, forwarding
 * them to onViewClicked() and onExitClicked(). No dialog fields are set, so unbind() only detaches
 * the two listeners and clears its own references.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class SuccesfulDialog_ViewBinding implements Unbinder {
    private SuccesfulDialog target;

    private View view7f09007c;
    private View view7f09010c;

    public SuccesfulDialog_ViewBinding(SuccesfulDialog target) {
        // Looks views up under the window's decor view, so the dialog's content must already be
        // set; a missing btn_save or im_exit throws.
        this(target, target.getWindow().getDecorView());
    }

    public SuccesfulDialog_ViewBinding(final SuccesfulDialog target, View source) {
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
        // Throws on a second call, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
    }
}
