/*
 * Wires a MoazenDialog to its layout. The constructor finds the required recycler view and stores
 * it in the dialog, then attaches debounced click listeners that forward taps on im_save to
 * saved() and taps on im_exit to exited(). The clicked views are kept in fields so that unbind()
 * can later detach their listeners and clear the dialog's recycler reference.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class MoazenDialog_ViewBinding implements Unbinder {
    private MoazenDialog target;

    private View view7f090198;
    private View view7f09010c;

    public MoazenDialog_ViewBinding(MoazenDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MoazenDialog_ViewBinding(final MoazenDialog target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.im_save, "method 'saved'");
        view7f090198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saved();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_exit, "method 'exited'");
        view7f09010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exited();
            }
        });
    }

    @Override
    public void unbind() {
        MoazenDialog target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;

        view7f090198.setOnClickListener(null);
        view7f090198 = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
    }
}
