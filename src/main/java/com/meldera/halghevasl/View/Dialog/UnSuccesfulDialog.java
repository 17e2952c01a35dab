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
        // Every dismissal runs listiner, including a back press and an outside touch. The button
        // handlers also call it before dismiss, so a button tap runs it twice.
        setOnDismissListener(dialogInterface -> listiner.run(null));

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
