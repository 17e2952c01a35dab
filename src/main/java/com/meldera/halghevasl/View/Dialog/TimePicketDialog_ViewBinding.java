/*
 * Binds TimePicketDialog's hour and min NumberPicker fields from the root view and routes
 * debounced taps on save to saved() and taps on im_exit to exited(). The clicked views are stored
 * so that unbind() can detach their listeners. unbind() also sets hour and min on the dialog to
 * null, so nothing should read the pickers after it.
 */
package com.meldera.halghevasl.View.Dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldera.halghevasl.R;
import com.shawnlin.numberpicker.NumberPicker;

public class TimePicketDialog_ViewBinding implements Unbinder {
    private TimePicketDialog target;

    private View view7f090198;
    private View view7f09010c;

    public TimePicketDialog_ViewBinding(TimePicketDialog target) {
        // Lookups start at the window's decor view, so they only succeed after the dialog has set
        // its content; a missing picker or button throws.
        this(target, target.getWindow().getDecorView());
    }

    public TimePicketDialog_ViewBinding(final TimePicketDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks that the found view is a NumberPicker and throws if
        // the layout holds another type under that id.
        target.hour = Utils.findRequiredViewAsType(source, R.id.picker_h, "field 'hour'", NumberPicker.class);
        target.min = Utils.findRequiredViewAsType(source, R.id.picker_m, "field 'min'", NumberPicker.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'saved'");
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
        TimePicketDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hour = null;
        target.min = null;

        view7f090198.setOnClickListener(null);
        view7f090198 = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
    }
}
