/*
 * Shows a fixed list of eight times of day taken from a PrayTimes object, one row per time,
 * ordered as the getters are called: Fajr, sunrise, Dhuhr, Asr, sunset, Maghrib, Isha and
 * midnight. Each row shows Util.toTime of that clock value beside a fixed Persian label. The first
 * string picks the emphasised row: each case compares it with a fixed string and, on a match,
 * draws both texts in the bold font and color #24C6C0; otherwise it uses the regular font and
 * #707070. Both inputs are set only in the constructor, so showing other times or another
 * highlight needs a new adapter.
 */
package com.meldera.halghevasl.View.Adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Utils.praytimes.PrayTimes;

public class PrayerRecyclerAdapter extends RecyclerView.Adapter<PrayerRecyclerAdapter.PrayerViewHolder> {
    /**
     * Kept by reference and read on every bind, so the text comes from the object's state at bind
     * time rather than at construction.
     */
    private PrayTimes prayTimes;
    /**
     * Compared with first.equals in every case, so it must not be null or onBindViewHolder throws
     * a NullPointerException.
     */
    private String first;
    public PrayerRecyclerAdapter(PrayTimes prayTimes,String first) {
        this.prayTimes = prayTimes;
        this.first = first;
    }

    @NonNull
    @Override
    public PrayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; only the text and style differ by position.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prayer, parent, false);
        return new PrayerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PrayerViewHolder holder, int position) {
        // Each case sets text, color and font in both branches because RecyclerView reuses
        // holders: without the else branch, a recycled row could keep the bold highlight of
        // another row. A position outside 0–7 matches no case and would leave the previous texts
        // in place.
        switch (holder.getAdapterPosition()) {
            case 0: {
                // Row 0 takes its time from getFajrClock; for example, if first equals the string
                // compared just below, this row alone turns bold and #24C6C0 while the other seven
                // get the plain style.
                holder.tv_time.setText(Util.toTime(prayTimes.getFajrClock()));
                holder.tv_title.setText("اذان صبح");
                if (first.equals("اذان صبح")) {
                    // parseColor reads the "#RRGGBB" string into an int color; the same pair of
                    // colors is used in every case.
                    holder.tv_title.setTextColor(Color.parseColor("#24C6C0"));
                    // The font resource is fetched anew on each bind; title and time always get
                    // the same weight so the row reads as one unit.
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTextColor(Color.parseColor("#24C6C0"));
                }
                else {
                    // Resets the style to the plain color and regular font for rows that are not
                    // highlighted.
                    holder.tv_title.setTextColor(Color.parseColor("#707070"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTextColor(Color.parseColor("#707070"));
                }
                break;
            }
            case 1: {
                // Row 1 uses getSunriseClock and follows the same highlight rule against its own
                // comparison string.
                holder.tv_time.setText(Util.toTime(prayTimes.getSunriseClock()));
                holder.tv_title.setText("طلوع آفتاب");
                if (first.equals("طلوع آفتاب")) {
                    holder.tv_title.setTextColor(Color.parseColor("#24C6C0"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTextColor(Color.parseColor("#24C6C0"));
                }
                else {
                    holder.tv_title.setTextColor(Color.parseColor("#707070"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTextColor(Color.parseColor("#707070"));
                }
                break;
            }
            case 2: {
                // Row 2 uses getDhuhrClock, with the same highlight rule.
                holder.tv_time.setText(Util.toTime(prayTimes.getDhuhrClock()));
                holder.tv_title.setText("اذان ظهر");
                if (first.equals("اذان ظهر")) {
                    holder.tv_title.setTextColor(Color.parseColor("#24C6C0"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTextColor(Color.parseColor("#24C6C0"));
                }
                else {
                    holder.tv_title.setTextColor(Color.parseColor("#707070"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTextColor(Color.parseColor("#707070"));
                }
                break;
            }
            case 3: {
                // Row 3 uses getAsrClock, with the same highlight rule.
                holder.tv_time.setText(Util.toTime(prayTimes.getAsrClock()));
                holder.tv_title.setText("اذان عصر");
                if (first.equals("اذان عصر")) {
                    holder.tv_title.setTextColor(Color.parseColor("#24C6C0"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTextColor(Color.parseColor("#24C6C0"));
                }
                else {
                    holder.tv_title.setTextColor(Color.parseColor("#707070"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTextColor(Color.parseColor("#707070"));
                }
                break;
            }
            case 4: {
                // Row 4 uses getSunsetClock, with the same highlight rule.
                holder.tv_time.setText(Util.toTime(prayTimes.getSunsetClock()));
                holder.tv_title.setText("غروب آفتاب");
                if (first.equals("غروب آفتاب")) {
                    holder.tv_title.setTextColor(Color.parseColor("#24C6C0"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTextColor(Color.parseColor("#24C6C0"));
                }
                else {
                    holder.tv_title.setTextColor(Color.parseColor("#707070"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTextColor(Color.parseColor("#707070"));
                }
                break;
            }
            case 5: {
                // Row 5 uses getMaghribClock, with the same highlight rule.
                holder.tv_time.setText(Util.toTime(prayTimes.getMaghribClock()));
                holder.tv_title.setText("اذان مغرب");
                if (first.equals("اذان مغرب")) {
                    holder.tv_title.setTextColor(Color.parseColor("#24C6C0"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTextColor(Color.parseColor("#24C6C0"));
                }
                else {
                    holder.tv_title.setTextColor(Color.parseColor("#707070"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTextColor(Color.parseColor("#707070"));
                }
                break;
            }
            case 6: {
                // Row 6 uses getIshaClock; it is highlighted only when first equals the string
                // passed to equals below.
                holder.tv_time.setText(Util.toTime(prayTimes.getIshaClock()));
                holder.tv_title.setText("اذان عشاء");
                if (first.equals("اذان عشا")) {
                    holder.tv_title.setTextColor(Color.parseColor("#24C6C0"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTextColor(Color.parseColor("#24C6C0"));
                }
                else {
                    holder.tv_title.setTextColor(Color.parseColor("#707070"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTextColor(Color.parseColor("#707070"));
                }
                break;
            }
            case 7: {
                // Row 7, the last, uses getMidnightClock, with the same highlight rule.
                holder.tv_time.setText(Util.toTime(prayTimes.getMidnightClock()));
                holder.tv_title.setText("نیمه شب شرعی");
                if (first.equals("نیمه شب شرعی")) {
                    holder.tv_title.setTextColor(Color.parseColor("#24C6C0"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num_bold));
                    holder.tv_time.setTextColor(Color.parseColor("#24C6C0"));
                }
                else {
                    holder.tv_title.setTextColor(Color.parseColor("#707070"));
                    holder.tv_title.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), R.font.iranssans_num));
                    holder.tv_time.setTextColor(Color.parseColor("#707070"));
                }
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // Must match the cases 0–7 above; adding a row needs both a new case and a higher count.
        return 8;
    }

    /**
     * Holds the two text views that onBindViewHolder fills and styles for every row.
     */
    class PrayerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;

        PrayerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
