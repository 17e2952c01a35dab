/*
 * Shows NoteModel rows for notes and reminders alike. onCreateViewHolder inflates whatever layout
 * holds, and onBindViewHolder turns the stored timestamp into a PersianDate for the date and time
 * lines. A tap starts ActivityAddNote with the row's id and type. AlarmRecyclerAdapter only swaps
 * layout, so both lists share this binding and click path.
 */
package com.meldera.halghevasl.View.Adapters;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.ActivityAddNote;
import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Utils.Util;

import java.util.List;

import saman.zamani.persiandate.PersianDate;

/**
 * One row per note: title, colour, Shamsi date and, except for plain notes, the time of getDate()
 * (epoch milliseconds). A tap opens the entry in ActivityAddNote with its own type.
 */
public class NoteRecyclerAdapter extends RecyclerView.Adapter<NoteRecyclerAdapter.NoteViewHolder> {

    /**
     * Kept as passed; getItemCount and every bind read it directly.
     */
    private List<NoteModel> list;
    /** The row layout; AlarmRecyclerAdapter's rows carry the reminder mark. */
    int layout = R.layout.item_note;

    public NoteRecyclerAdapter(List<NoteModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layout is read here, when each holder is created, which is why a subclass can set it in
        // its constructor.
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new NoteViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        NoteModel note = list.get(holder.getAdapterPosition());
        // getDate must hold a decimal number; anything else makes Long.parseLong throw
        // NumberFormatException during bind.
        PersianDate date = new PersianDate(Long.parseLong(note.getDate()));
        holder.tvTitle.setText(note.getTitle());
        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB and a few colour names; an
        // unknown string throws IllegalArgumentException.
        holder.color.setColorFilter(Color.parseColor(note.getColor()));
        // Built as the day number, the month name and the Shamsi year, separated by single spaces.
        holder.tvDate.setText(date.getShDay() + " " + date.monthName() + " " + date.getShYear());
        // A plain note has no time of its own, so its time line stays hidden.
        holder.tvTime.setText(Util.toTime(date));
        holder.tvTime.setVisibility("note".equals(note.getType()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.im_color)
        ImageView color;

        NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void clicked() {
            Intent intent = new Intent(itemView.getContext(), ActivityAddNote.class);
            // getAdapterPosition is read at tap time, so the id and type come from the row's
            // current item.
            intent.putExtra("note", list.get(getAdapterPosition()).getId());
            intent.putExtra("type", list.get(getAdapterPosition()).getType());
            itemView.getContext().startActivity(intent);
        }
    }
}
