/*
 * Lets the user pick an hour and a minute on two NumberPickers preset from a PersianDate, in a
 * window sized to half the screen's width and height. Save sends the chosen time to listiner as
 * the hour, a colon and the minute, then dismisses. The exit icon dismisses with no callback.
 */
package com.meldera.halghevasl.View.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.AsyncListiner;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Objects;

import saman.zamani.persiandate.PersianDate;

public class TimePicketDialog extends Dialog {
    @BindView(R.id.picker_h)
    NumberPicker hour;
    @BindView(R.id.picker_m)
    NumberPicker min;
    private AsyncListiner<String> listiner;
    public TimePicketDialog(Activity activity, AsyncListiner<String> asyncListiner, PersianDate time) {
        super(activity);
        this.listiner = asyncListiner;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Screen size comes from the activity's default display. With a 1080 by 1920 display the
        // window becomes 540 by 960 pixels, and the int casts drop any fraction.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.getWindow().getAttributes());
        layoutParams.width = (int) (width * 0.5f);
        layoutParams.height = (int) (height * 0.5f);
        this.getWindow().setAttributes(layoutParams);
        setContentView(R.layout.dialog_time);
        ButterKnife.bind(this);
        // The two-digit formatters only change how values are shown, for example 5 as 05.
        min.setFormatter(value -> String.format("%02d", value));
        hour.setFormatter(value -> String.format("%02d", value));
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/iranssans_num.ttf");
        hour.setTypeface(typeface); hour.setSelectedTypeface(typeface);
        min.setTypeface(typeface);  min.setSelectedTypeface(typeface);
        hour.setValue(time.getHour());
        min.setValue(time.getMinute());
    }
    @OnClick(R.id.save)
    void saved(){
        // The string is built from the raw ints, not from the formatter, so 9 hours and 5 minutes
        // give 9:5.
        listiner.run(hour.getValue()+":"+min.getValue());
        dismiss();
    }
    @OnClick(R.id.im_exit)
    void exited(){
        dismiss();
    }
}
