/*
 * Shows a dialog with no title bar and a transparent background. Its save button and exit icon
 * both call listiner with null and then dismiss, so the caller gets the same signal whichever one
 * is tapped. A back press or outside touch closes it without calling listiner, because no dismiss
 * or cancel listener is set.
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

public class SuccesfulDialog extends Dialog {
    private AsyncListiner<Void> listiner;
    public SuccesfulDialog(Context activity, AsyncListiner<Void> listiner) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_sucesful);
        ButterKnife.bind(this);
        this.listiner = listiner;

    }

    @OnClick(R.id.btn_save)
    void onViewClicked(){
        this.listiner.run(null);
        dismiss();
    }
    @OnClick(R.id.im_exit)
    void onExitClicked(){
        this.listiner.run(null);
        dismiss();
    }
}
