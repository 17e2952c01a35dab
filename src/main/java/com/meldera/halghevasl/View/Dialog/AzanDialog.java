/*
 * Shows the call-to-prayer pop-up for one prayer time. The title names the prayer and the saved
 * city, and the date, weekday and time are taken from the moment the dialog is built. The chosen
 * audio file, or a bundled one, is passed to the shared PlayerExo instance. Everything happens in
 * the constructor, with window setup and setContentView before ButterKnife.bind so the bound views
 * exist. It reuses the dialog_alarm layout.
 */
package com.meldera.halghevasl.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Utils.PlayerExo;
import com.meldera.halghevasl.Utils.Util;

import saman.zamani.persiandate.PersianDate;

public class AzanDialog extends Dialog {

    @BindView(R.id.im_color)
    ImageView imColor;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    public AzanDialog(@NonNull Context context, String pray) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_alarm);
        ButterKnife.bind(this);
        // Reads the "pray" preferences. The city falls back to the given default name when none is
        // saved.
        SharedPreferences sp = context.getSharedPreferences("pray", Context.MODE_PRIVATE);
        String city = sp.getString("city","تهران");
        // Built with no argument, so the dialog shows the time it was created, not a stored prayer
        // time.
        PersianDate persianDate = new PersianDate();
        // Accepted keys are sobh, zohr, asr, maghreb and asha. Any other value leaves the layout's
        // own title text.
        switch (pray){
            case   "sobh":
                tvTitle.setText("اذان صبح به افق " + city);
                break;
            case   "asha":
                tvTitle.setText("اذان عشاء به افق " + city);
                break;
            case   "zohr":
                tvTitle.setText("اذان ظهر به افق " + city);
                break;
            case   "asr":
                tvTitle.setText("اذان عصر به افق " + city);
                break;
            case   "maghreb":
                tvTitle.setText("اذان مغرب به افق " + city);
                break;
        }
        tvDate.setText(persianDate.getShDay()+" "+persianDate.monthName()+" "+persianDate.getShYear());
        tvDay.setText(persianDate.dayName());
        tvTime.setText(Util.toTime(persianDate));
        // A saved moazen_path is turned into a file URI. Otherwise the asset URI for the bundled
        // entezar.mp3 is used.
        if (sp.contains("moazen_path")) {
            String path = sp.getString("moazen_path", "");
            PlayerExo.getInstance().SetLocalmedia("file:///"+path, getContext());
        } else {
            PlayerExo.getInstance().SetLocalmedia( "asset:///entezar.mp3", getContext());
        }
    }

    @OnClick(R.id.im_exit)
    void exit() {
        dismiss();
    }
}
