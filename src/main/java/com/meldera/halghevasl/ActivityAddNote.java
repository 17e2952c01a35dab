/*
 * Creates or edits a note, reminder or day-count entry, chosen by the intent's type extra.
 * onCreate either starts from an empty model or, when a note id extra is given, loads that row and
 * fills the form. The date picker, the time dialog and the color buttons then update the shared
 * persianDate, the color, and the date and time flags. Save checks those flags and the title,
 * writes the model to the local repository and, for reminders, reschedules the alarm under the
 * request code note id plus 100, which delete also cancels.
 */
package com.meldera.halghevasl;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.Utils.Azan.AzanUtils;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.View.Dialog.SuccesfulDialog;
import com.meldera.halghevasl.View.Dialog.SureDialog;
import com.meldera.halghevasl.View.Dialog.TimePicketDialog;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.concurrent.ExecutionException;

import saman.zamani.persiandate.PersianDate;

public class ActivityAddNote extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.et_body)
    EditText etBody;
    @BindView(R.id.im_color)
    ImageView imColor;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_select_time)
    Button btnTime;
    @BindView(R.id.btn_select_date)
    Button btnDate;

    /**
     * Color saved with the note unless a color button is picked.
     */
    String color = "#14B4AE";
    PersianDate persianDate = new PersianDate();
    /**
     * Set once a time or date has been chosen or loaded; save refuses to proceed without them,
     * though time is not needed for plain notes.
     */
    boolean time = false;
    boolean date = false;

    /**
     * A zero id marks a model that has not been stored yet; save and delete both branch on it.
     */
    NoteModel noteModel = new NoteModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("note")) {
            try {
                // Blocks on get() until the repository returns the row for the id extra; if that
                // fails, the default empty model stays and a later save inserts a new row.
                noteModel = new LocalRepository.Note.select(getApplicationContext()).execute(getIntent().getLongExtra("note", 0)).get();
                etBody.setText(noteModel.getBody());
                if (getIntent().getStringExtra("type").equals("note")) {
                    tvTitle.setText("ویرایش یادداشت");
                    btnTime.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra("type").equals("alarm")) {
                    tvTitle.setText("ویرایش یادآوری");
                } else tvTitle.setText("ویرایش روزشمار");
                etTitle.setText(noteModel.getTitle());
                // The stored date is a millisecond timestamp string, so it seeds the shared
                // persianDate; both flags are set so that saving an unchanged entry passes the
                // checks.
                persianDate = new PersianDate(Long.parseLong(noteModel.getDate()));
                btnDate.setText(persianDate.getShYear() + "/" + persianDate.getShMonth() + "/" + persianDate.getShDay());
                btnTime.setText(Util.toTime(persianDate));
                time = true;
                date = true;
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            // Any type other than note or alarm is treated as a day-count entry, matching the type
            // stored on save; plain notes hide the time button.
            if (getIntent().getStringExtra("type").equals("note")) {
                tvTitle.setText("افزودن یادداشت");
                btnTime.setVisibility(View.GONE);
            } else if (getIntent().getStringExtra("type").equals("alarm"))
                tvTitle.setText("افزودن یادآوری");
            else tvTitle.setText("افزودن روزشمار");

        }

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        persianDate.setShDay(dayOfMonth);
        // The callback month is shifted by one, so a value of 0 is stored and shown as month 1.
        persianDate.setShMonth(monthOfYear + 1);
        persianDate.setShYear(year);

        btnDate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
        date = true;

    }

    @OnClick({R.id.btn_color1, R.id.btn_color2, R.id.btn_color3,
            R.id.btn_color4, R.id.btn_color5, R.id.btn_color6,
            R.id.btn_color7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_color1:
                color = "#24C6C0";
                break;
            case R.id.btn_color2:
                color = "#BCA068";
                break;
            case R.id.btn_color3:
                color = "#1A99B1";
                break;
            case R.id.btn_color4:
                color = "#C34C4C";
                break;
            case R.id.btn_color5:
                color = "#E09C3F";
                break;
            case R.id.btn_color6:
                color = "#B568BC";
                break;
            case R.id.btn_color7:
                color = "#27B48E";
                break;
        }
        // The preview icon is tinted with the chosen color, so the user sees the pick before
        // saving.
        imColor.setColorFilter(Color.parseColor(color));
    }

    @OnClick(R.id.btn_select_date)
    public void onBtnSelectDateClicked() {

        PersianCalendar now = new PersianCalendar();
        // Opens the picker on the date persianDate already holds, which is the loaded date when
        // editing.
        now.setTimeInMillis(persianDate.toDate().getTime());
        DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(
                        this,
                        now.getPersianYear(),
                        now.getPersianMonth(),
                        now.getPersianDay());
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @OnClick(R.id.btn_select_time)
    public void onBtnSelectTimeClicked() {
        TimePicketDialog timePicketDialog = new TimePicketDialog(this, selectedTime -> {
            // The dialog returns hours and minutes as a colon-separated string; for example, 14:30
            // gives hour 14 and minute 30, and seconds are reset to 0.
            String[] split = selectedTime.split(":");
            persianDate.setHour(Integer.valueOf(split[0]));
            persianDate.setMinute(Integer.valueOf(split[1]));
            persianDate.setSecond(0);
            btnTime.setText(Util.toTime(persianDate));
            time = true;
        }, persianDate);
        timePicketDialog.show();

    }

    @OnClick(R.id.im_delete)
    void delete(){
        // An entry that was never saved has nothing to remove, so the screen just closes.
        if (noteModel.getId() != 0){
            new SureDialog(this,(Boolean sure) -> {
                if (sure){
                    if (noteModel != null && noteModel.getId() != 0){

                        new LocalRepository.Note.delete(getApplicationContext())
                                .execute(noteModel.getId());
                        // The reminder is cancelled under the same id plus 100 code used when it
                        // was set, whatever the entry's type.
                        AzanUtils.cancelReminder(getApplicationContext(), (int) noteModel.getId() + 100);

                    }
                    ActivityAddNote.this.onBackPressed();
                }
            }).show();
        }else
            ActivityAddNote.this.onBackPressed();


    }


    @OnClick(R.id.btn_save)
    void btn_save() {
        // Checks run in order: date, then time unless the type is note, then a non-empty title;
        // the first failure shows a toast and nothing is saved.
        if (!date)
            Toast.makeText(getApplicationContext(), "تاریخ را مشخص نمایید", Toast.LENGTH_SHORT).show();

        else if (time || getIntent().getStringExtra("type").equals("note")) {

            if (etTitle.getText().length() != 0) {
                noteModel.setTitle(etTitle.getText().toString());
                noteModel.setBody(etBody.getText().toString());
                noteModel.setColor(color);
                if (getIntent().getStringExtra("type").equals("note"))
                    noteModel.setType("note");
                else if (getIntent().getStringExtra("type").equals("alarm"))
                    noteModel.setType("alarm");
                else noteModel.setType("dateCount");

                // date keeps the full chosen moment, while time is then written as the same day at
                // 00:00:00; persianDate itself is left at midnight afterwards.
                noteModel.setDate(String.valueOf(persianDate.toDate().getTime()));
                persianDate.setHour(0);
                persianDate.setMinute(0);
                persianDate.setSecond(0);
                noteModel.setTime(String.valueOf(persianDate.toDate().getTime()));

                if (noteModel.getId() == 0) {
                    try {
                        // The new row id is copied back so that the update and the reminder below
                        // use it.
                        long id = new LocalRepository.Note.insert(getApplicationContext()).execute(noteModel).get();
                        noteModel.setId(id);

                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }

                }else if (getIntent().getStringExtra("type").equals("alarm"))
                AzanUtils.cancelReminder(getApplicationContext(), (int) noteModel.getId() + 100);
                new LocalRepository.Note.update(getApplicationContext()).execute(noteModel);

                if (getIntent().getStringExtra("type").equals("alarm"))
                AzanUtils.setReminder(getApplicationContext(), Long.parseLong(noteModel.getDate()), (int) noteModel.getId() + 100, 0);
                // Closing the success dialog leaves the screen.
                new SuccesfulDialog(this, view -> onBackPressed()).show();


            } else
                Toast.makeText(getApplicationContext(), "عنوان را مشخص نمایید", Toast.LENGTH_SHORT).show();


        } else Toast.makeText(getApplicationContext(), "ساعت را مشخص نمایید", Toast.LENGTH_SHORT).show();

    }

}
