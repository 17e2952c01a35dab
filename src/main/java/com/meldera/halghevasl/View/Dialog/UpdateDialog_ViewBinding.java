/*
 * Binds UpdateDialog's btn_exit and tv_text fields and routes debounced clicks: im_exit1 (which is
 * also btn_exit) and im_exit go to onExitClicked(), and btn_save goes to onViewClicked(). Each
 * clicked view is kept in a field so that unbind() can detach its listener. unbind() also sets
 * btn_exit and tv_text on the dialog to null and clears target, so a second call throws.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View view7f09007c;
    private View view7f09010c;
    private View view7f09010d;

    public UpdateDialog_ViewBinding(UpdateDialog target) {
        // Searches below the window's decor view, so setContentView must have run; if any of the
        // four ids is missing, it throws.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        View view;
        // im_exit1 is looked up once and used both as the btn_exit field, after castView checks
        // that it is a Button, and as a click source.
        view = Utils.findRequiredView(source, R.id.im_exit1, "field 'btn_exit' and method 'onExitClicked'");
        target.btn_exit = Utils.castView(view, R.id.im_exit1, "field 'btn_exit'", Button.class);
        view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitClicked();
            }
        });
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // im_exit gets its own listener even though it shares onExitClicked() with im_exit1.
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
        UpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_exit = null;
        target.tv_text = null;

        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
    }
}
