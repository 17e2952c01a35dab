/*
 * Asks a yes-or-no question in a dialog with no title bar and a transparent background. It reports
 * true to listiner when btn_save is tapped and false when im_exit or im_exit1 is tapped, and
 * dismisses after each report.
 */
package com.meldera.halghevasl.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.AsyncListiner;

import java.util.Objects;

public class SureDialog extends Dialog {
    private AsyncListiner<Boolean> listiner;
    public SureDialog(Context activity, AsyncListiner<Boolean> listiner) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_surel);
        ButterKnife.bind(this);
        this.listiner = listiner;

    }

    @OnClick(R.id.btn_save)
    void onViewClicked(){
        this.listiner.run(true);
        dismiss();
    }
    /**
     * Both exit views share this handler, so the caller cannot tell which one was used.
     */
    @OnClick({R.id.im_exit,R.id.im_exit1})
    void onExitClicked(){
        this.listiner.run(false);
        dismiss();
    }
}
