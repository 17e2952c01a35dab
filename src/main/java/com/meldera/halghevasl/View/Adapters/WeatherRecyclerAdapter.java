/*
 * Lists daily weather forecast entries, one row per Datum, showing the weekday name in the Persian
 * calendar, the maximum and minimum temperature, and an icon. onCreateViewHolder inflates
 * item_weather. onBindViewHolder styles the row, giving the first row an accent, and then fills
 * its text and image from the list entry at the holder's position. Temperature conversion and icon
 * choice are left to Util.
 */
package com.meldera.halghevasl.View.Adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldera.halghevasl.Models.ServerModels.wather.Datum;
import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Utils.Util;

import java.util.Date;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class WeatherRecyclerAdapter extends RecyclerView.Adapter< WeatherRecyclerAdapter.WeatherViewHolder > {

    /**
     * The list is kept as given. getItemCount and every bind read it directly, so later changes to
     * it appear only after the adapter is notified.
     */
    private List<Datum> list;

    public WeatherRecyclerAdapter(List<Datum> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public WeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_weather,parent,false);
        return new WeatherViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherViewHolder holder, int position) {
        // Only the row at position 0 gets the accent color and bold font. Other rows get the
        // layout's styling back, as a recycled holder may have shown row 0.
        if (holder.getAdapterPosition() == 0){
            holder.tvDay.setTextColor(Color.parseColor("#24C6C0"));
            holder.tvDay.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
            holder.tvTempure.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
            holder.tvTempure.setTextColor(Color.parseColor("#24C6C0"));
        } else {
            holder.tvDay.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.online_text));
            holder.tvDay.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
            holder.tvTempure.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
            holder.tvTempure.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.online_text));
        }
        // getTime() holds seconds and is scaled to milliseconds; for example, 1,600,000,000
        // becomes 1,600,000,000,000 ms. The long literal keeps the product in long arithmetic.
        Date date = new Date(list.get(holder.getAdapterPosition()).getTime()*1000L);
        // Converting to the Persian calendar lets dayName() return the Persian weekday.
        PersianDate persianDate = new PersianDate(date);
        holder.tvDay.setText(persianDate.dayName());
        // The maximum comes first, then a run of spaces, then the minimum, each followed by a
        // degree sign.
        holder.tvTempure.setText(Util.temperatureConvertor(list.get(holder.getAdapterPosition()).getTemperatureMax())+"°      "+Util.temperatureConvertor(list.get(holder.getAdapterPosition()).getTemperatureMin())+"°");
        // Util.weatherIconSelector maps the entry's icon value to a drawable resource id.
        holder.imIcon.setImageResource(Util.weatherIconSelector(list.get(holder.getAdapterPosition()).getIcon()));
    }

    @Override
    public int getItemCount() {
        // One row per forecast entry; an empty list shows no rows.
        return list.size();
    }

    /**
     * Holder whose three views are filled by ButterKnife.bind in its constructor.
     */
    class WeatherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_tempure)
        TextView tvTempure;
        @BindView(R.id.im_icon)
        ImageView imIcon;

        WeatherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
