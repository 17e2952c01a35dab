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
 * One row per reminder: title, colour, Shamsi date and time of getDate() (epoch milliseconds). A
 * tap opens the reminder in ActivityAddNote, as TimerRecyclerAdapter does for countdowns.
 */
public class AlarmRecyclerAdapter extends RecyclerView.Adapter<AlarmRecyclerAdapter.AlarmViewHolder> {

    private List<NoteModel> list;

    public AlarmRecyclerAdapter(List<NoteModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alarm, parent, false);
        return new AlarmViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder holder, int position) {
        NoteModel alarm = list.get(holder.getAdapterPosition());
        PersianDate date = new PersianDate(Long.parseLong(alarm.getDate()));
        holder.tvTitle.setText(alarm.getTitle());
        holder.color.setColorFilter(Color.parseColor(alarm.getColor()));
        holder.tvDate.setText(date.getShDay() + " " + date.monthName() + " " + date.getShYear());
        holder.tvTime.setText(Util.toTime(date));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class AlarmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.im_color)
        ImageView color;

        AlarmViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void clicked() {
            Intent intent = new Intent(itemView.getContext(), ActivityAddNote.class);
            intent.putExtra("note", list.get(getAdapterPosition()).getId());
            intent.putExtra("type", "alarm");
            itemView.getContext().startActivity(intent);
        }
    }
}
