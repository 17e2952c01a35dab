/*
 * Shows saved countdown notes as rows, each with a title, a colour swatch and the days, hours and
 * minutes left until the note's date. The constructor either sorts the given list by date,
 * earliest first, or adds one placeholder note to it when it is empty. onBindViewHolder recomputes
 * the remaining time from the current clock each time a row is bound, and tapping a row opens
 * ActivityAddNote for that note. The adapter keeps the caller's list object, so the placeholder
 * and the new order are visible to the caller too.
 */
package com.meldera.halghevasl.View.Adapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.ActivityAddNote;
import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class TimerRecyclerAdapter extends RecyclerView.Adapter< TimerRecyclerAdapter.NoteViewHolder > {

    /**
     * This list is shared with the caller. Dates are held as millisecond-timestamp strings, which
     * both the sort and the bind parse.
     */
    private List<NoteModel> list;

    public TimerRecyclerAdapter(List<NoteModel> list) {
        this.list = list;
        if(list.isEmpty())
        {
            // placeholder item shown when no countdown exists
            NoteModel noteModel = new NoteModel();
            noteModel.setColor("#BCA068");
            // The placeholder's date is the current moment, so its computed time left is about
            // zero.
            noteModel.setDate(String.valueOf(PersianDate.today().toDate().getTime()));
            noteModel.setTitle("روزشماری ثبت نشده است");
            // Type "none" is what onBindViewHolder checks to print stars instead of numbers for
            // this row.
            noteModel.setType("none");
            list.add(noteModel);
        }else {
            // Dates are compared as numbers, not as strings. A non-numeric date makes
            // Long.parseLong throw NumberFormatException here.
            Collections.sort(this.list, (o1, o2) -> Long.compare(Long.parseLong(o1.getDate()), Long.parseLong(o2.getDate())));
        }
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timer,parent,false);
        return new NoteViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        holder.tvtitle.setText(list.get(holder.getAdapterPosition()).getTitle());
        holder.color.setColorFilter(Color.parseColor(list.get(holder.getAdapterPosition()).getColor()));
        PersianDate date = new PersianDate(Long.parseLong(list.get(holder.getAdapterPosition()).getDate()));
        Date todayDate = Calendar.getInstance().getTime();

        // The gap is negative once the date has passed, which makes all three parts zero or
        // negative and selects the faded branch below.
        long diff =date.getTime() - todayDate.getTime();

        // The gap is split with integer division. For example, diff = 93,784,000 ms gives days =
        // 1, hours = 7,384,000 / 3,600,000 = 2 and min = 184,000 / 60,000 = 3, and the leftover 4
        // s is dropped.
        int days = (int) (diff / (1000*60*60*24));
        int hours = (int) ((diff - (1000L*60*60*24*days)) / (1000*60*60));
        int min = (int) (diff - (1000L*60*60*24*days) - (1000*60*60*hours)) / (1000*60);

        // A row stays fully opaque while any part is positive. Placeholder rows take this branch
        // even though their time left is about zero.
        if (days>0 || hours > 0|| min>0 || list.get(holder.getAdapterPosition()).getType().equals("none")) {
            holder.itemView.setAlpha(1f);
            holder.tvDay.setText(String.valueOf(days));
            holder.tvHour.setText(String.valueOf(hours));
            holder.tvMin.setText(String.valueOf(min));
            // The numbers are written first and then overwritten with stars for the placeholder.
            if (list.get(holder.getAdapterPosition()).getType().equals("none")) {
                holder.tvDay.setText("*");
                holder.tvHour.setText("*");
                holder.tvMin.setText("*");
            }
        }else {
            // Past countdowns are drawn at half opacity with zeros. Alpha is set in both branches
            // because a recycled holder may still carry the other value.
            holder.itemView.setAlpha(0.5f);
            holder.tvDay.setText("0");
            holder.tvHour.setText("0");
            holder.tvMin.setText("0");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.tv_title)
        TextView tvtitle;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_min)
        TextView tvMin;
        @BindView(R.id.im_color)
        ImageView color;

        NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void clicked() {
            // Only notes with a non-zero id open the editor. The id is passed under "note" and the
            // type "dateCount" under "type".
            if (list.get(getAdapterPosition()).getId() != 0) {
                Intent intent = new Intent(itemView.getContext(), ActivityAddNote.class);
                intent.putExtra("note", list.get(getAdapterPosition()).getId());
                intent.putExtra("type", "dateCount");
                itemView.getContext().startActivity(intent);
            }
        }
    }
}
