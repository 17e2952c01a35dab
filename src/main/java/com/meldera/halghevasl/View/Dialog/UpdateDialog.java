/*
 * Offers an update in a dialog with no title bar and a transparent background, showing an optional
 * note. It reports true to listiner for btn_save and false for either exit view, then dismisses.
 * With force set, the exit button's text changes and the dialog cannot be cancelled by a back
 * press or an outside touch, so only the buttons close it.
 */
package com.meldera.halghevasl.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.AsyncListiner;

import java.util.Objects;

public class UpdateDialog extends Dialog {
    @BindView(R.id.im_exit1)
    Button btn_exit;
    @BindView(R.id.tv_text2)
    TextView tv_text;

    private AsyncListiner<Boolean> listiner;
    public UpdateDialog(Context activity, AsyncListiner<Boolean> listiner, String note, boolean force) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        // A null or empty note hides the text view, but INVISIBLE, unlike GONE, keeps its space in
        // the layout.
        if(note == null || note.equals(""))
            tv_text.setVisibility(View.INVISIBLE);
        else
            tv_text.setText(note);
        if(force) {
            btn_exit.setText("خروج");
            setCancelable(false);
        }
        this.listiner = listiner;
    }

    @OnClick(R.id.btn_save)
    void onViewClicked(){
        this.listiner.run(true);
        dismiss();
    }
    @OnClick({R.id.im_exit,R.id.im_exit1})
    void onExitClicked(){
        this.listiner.run(false);
        dismiss();
    }
}
