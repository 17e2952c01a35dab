/*
 * Fills OstanDialog's title and recycler fields from the given root view and sends debounced taps
 * on im_exit to onExitClicked(). unbind() reverses this: it clears both fields, detaches the exit
 * listener, and drops its target, so a second call throws IllegalStateException.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;

public class OstanDialog_ViewBinding implements Unbinder {
    private OstanDialog target;

    private View view7f09010c;

    public OstanDialog_ViewBinding(OstanDialog target) {
        // The one-argument form roots the lookups at the window's decor view, and it throws if
        // title, recycler or im_exit is absent from the content set before it.
        this(target, target.getWindow().getDecorView());
    }

    public OstanDialog_ViewBinding(final OstanDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
        OstanDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recycler = null;

        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
    }
}
