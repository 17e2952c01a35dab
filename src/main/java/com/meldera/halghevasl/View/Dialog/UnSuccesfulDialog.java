/*
 * Shows a failure notice in a dialog with no title bar and a transparent background. Both btn_save
 * and im_exit just dismiss it, and the caller's listiner runs from the dismiss listener rather
 * than from the click handlers.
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

public class UnSuccesfulDialog extends Dialog {
    private AsyncListiner<Void> listiner;
    public UnSuccesfulDialog(Context activity, AsyncListiner<Void> listiner) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_unsucesful);
        ButterKnife.bind(this);
        this.listiner = listiner;
        // Every dismissal runs listiner once, a button tap as well as a back press and an outside
        // touch.
        setOnDismissListener(dialogInterface -> listiner.run(null));

    }

    /**
     * listiner fires through dismiss(), so this handler needs no call of its own.
     */
    @OnClick(R.id.btn_save)
    void onViewClicked(){
        dismiss();
    }
    @OnClick(R.id.im_exit)
    void onExitClicked(){
        dismiss();
    }
}
