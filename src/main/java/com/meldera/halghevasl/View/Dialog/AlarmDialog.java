/*
 * Shows a reminder pop-up for one note when its alarm fires. The constructor loads the note from
 * the local store, fills the title, colour, Persian date, weekday and time from it, and plays the
 * default notification sound. Window setup and setContentView come before ButterKnife.bind so the
 * bound views exist. The exit icon closes the dialog.
 */
package com.meldera.halghevasl.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Utils.Util;

import java.util.concurrent.ExecutionException;

import saman.zamani.persiandate.PersianDate;

public class AlarmDialog extends Dialog {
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
    /**
     * The note being shown. It is set only in the constructor.
     */
    private NoteModel model;
    public AlarmDialog(@NonNull Context context, Long alarmId) {
        super(context);
        // A window feature must be requested before setContentView, which is why this line comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_alarm);
        ButterKnife.bind(this);
        // get() waits on the calling thread for the lookup result. If the lookup fails or is
        // interrupted, the stack trace is printed and the dialog keeps the layout's default text
        // and plays no sound.
        try {
            // the alarm id is the note id offset by 100
            model = new LocalRepository.Note.select(getContext()).execute(alarmId-100).get();
            // The note's date is stored as a millisecond timestamp in text form.
            PersianDate pDate = new PersianDate(Long.parseLong(model.getDate()));
            imColor.setColorFilter(Color.parseColor(model.getColor()));
            tvTitle.setText(model.getTitle());
            // Day number, month name and year are joined with single spaces.
            tvDate.setText(pDate.getShDay()+" "+pDate.monthName()+" "+pDate.getShYear());
            tvDay.setText(pDate.dayName());
            tvTime.setText(Util.toTime(pDate));
            // Plays the default notification sound once. The Ringtone is a local variable, so
            // nothing in this class stops it.
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getContext(), notification);
            r.play();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.im_exit)
    void exit() {
        dismiss();
    }
}
