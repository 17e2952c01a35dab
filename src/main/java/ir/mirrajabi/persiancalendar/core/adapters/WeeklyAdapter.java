/*
 * Shows one week as a row of seven day cells, each with a weekday letter, a day number and markers
 * for holiday, event, today and selection. Cells are filled in reverse, so adapter position p
 * shows day 6 - p of the given list, laying the week out right to left. The selected index and all
 * styling values come from the PersianCalendarHandlerWeekly instance. A click reports the day's
 * Persian date to the owning WeeklyFragment, stores the selection and then redraws every cell.
 */
package ir.mirrajabi.persiancalendar.core.adapters;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.mirrajabi.persiancalendar.R;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandlerWeekly;
import ir.mirrajabi.persiancalendar.core.fragments.WeeklyFragment;
import ir.mirrajabi.persiancalendar.core.models.Day;

import java.util.List;

public class WeeklyAdapter extends RecyclerView.Adapter<WeeklyAdapter.ViewHolder> {


    private final int TYPE_HEADER = 0;
    private final int TYPE_DAY = 1;
    /**
     * Weekday of the first day in the list, read once at construction and used only in the bind
     * guard.
     */
    private final int mFirstDayOfWeek;
    private final int mTotalDays;


    private WeeklyFragment mWeeklyFragment;


    /**
     * Obtained through getInstance(context); it holds the selected index that binding compares
     * against, plus the colors, font size and highlight settings.
     */
    private PersianCalendarHandlerWeekly mCalendarHandler;
    private Context mContext;

    private List<Day> mDays;

    public WeeklyAdapter(Context context, WeeklyFragment fragment, List<Day> days) {
        // Requires at least seven days: subList(1, 7) throws IndexOutOfBoundsException for a
        // shorter list, and binding reads indexes 0 to 6.
        days.subList(1, 7);
        mFirstDayOfWeek = days.get(0).getDayOfWeek();
        mTotalDays = days.size();
        mWeeklyFragment = fragment;
        mContext = context;

        mDays = days;
        mCalendarHandler = PersianCalendarHandlerWeekly.getInstance(mContext);
    }

    /**
     * -1 matches no cell, because bound indexes run from 0 to 6, so every selection marker is
     * hidden after the full redraw.
     */
    public void clearSelectedDay() {
        mCalendarHandler.setSelectedDay(-1);
        notifyDataSetChanged();
    }

    public void selectDay(int selectedDay) {
        mCalendarHandler.setSelectedDay(selectedDay);
        notifyDataSetChanged();
    }

    @Override
    public WeeklyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_day_weekly, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WeeklyAdapter.ViewHolder holder, int position) {
        // For positions 0 to 6 the mirroring below reduces to 6 - position: position 2 gives 2 +
        // (6 - 4) = 4, and position 6 gives 6 + (6 - 12) = 0.
        int index = holder.getAdapterPosition();
        holder.mSelectDay.setBackgroundResource(mCalendarHandler.getSelectedDayBackground());

        // Mirror the position within the week so days are laid out right to left
        index = index + (6 - (index % 7) * 2);
        if (mTotalDays < index - 6 - mFirstDayOfWeek) {
            return;
        }
        // Index 0 gets the first letter and 6 the last, and only index 6 shows holiday_up; every
        // other case hides it so a recycled view does not keep it.
        switch (index) {
            case 0:
                holder.mtext.setText("ش");
                holder.holiday_up.setVisibility(View.GONE);
                break;
            case 1:
                holder.mtext.setText("ی");
                holder.holiday_up.setVisibility(View.GONE);
                break;
            case 2:
                holder.mtext.setText("د");
                holder.holiday_up.setVisibility(View.GONE);
                break;
            case 3:
                holder.mtext.setText("س");
                holder.holiday_up.setVisibility(View.GONE);
                break;
            case 4:
                holder.mtext.setText("چ");
                holder.holiday_up.setVisibility(View.GONE);
                break;
            case 5:
                holder.mtext.setText("پ");
                holder.holiday_up.setVisibility(View.GONE);
                break;
            case 6:
                holder.mtext.setText("ج");
                holder.holiday_up.setVisibility(View.VISIBLE);
                break;
        }

        holder.mNum.setText(mDays.get(index).getNum());
        holder.mNum.setVisibility(View.VISIBLE);

        holder.mNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCalendarHandler.getDaysFontSize());
        // This holiday or normal color is only a base; the selection check below overrides it for
        // the selected cell, so that check must stay after this one.
        if (mDays.get(index).isHoliday()) {
            holder.mNum.setTextColor(mCalendarHandler.getColorHoliday());
            holder.mholiday.setVisibility(View.VISIBLE);
        } else {
            holder.mNum.setTextColor(mCalendarHandler.getColorNormalDay());
            holder.mholiday.setVisibility(View.GONE);
        }

        Day day = mDays.get(index);
        // The event marker shows only when the day has an event and the matching setting, local or
        // official, is on; every other path hides it.
        if (day.isEvent()) {
            if (day.isLocalEvent() && mCalendarHandler.isHighlightingLocalEvents()) {
                holder.mEvent.setVisibility(View.VISIBLE);
            } else if (!day.isLocalEvent() && mCalendarHandler.isHighlightingOfficialEvents()) {
                holder.mEvent.setVisibility(View.VISIBLE);
            } else {
                holder.mEvent.setVisibility(View.GONE);
            }
        } else {
            holder.mEvent.setVisibility(View.GONE);
        }

        if (mDays.get(index).isToday()) {
            holder.mToday.setVisibility(View.VISIBLE);
        } else {
            holder.mToday.setVisibility(View.GONE);
        }
        // This matches because onClick stores the same mirrored index that binding uses.
        if (index == mCalendarHandler.getSelectedDay()) {
            holder.mSelectDay.setVisibility(View.VISIBLE);
            if (mDays.get(index).isHoliday()) {
                holder.mNum.setTextColor(mCalendarHandler.getColorHolidaySelected());
            } else {
                holder.mNum.setTextColor(mCalendarHandler.getColorNormalDaySelected());
            }
        } else {
            holder.mSelectDay.setVisibility(View.GONE);
        }
        mCalendarHandler.setFontAndShape(holder.mNum);
    }


    /**
     * Always false, so getItemViewType always returns TYPE_DAY and onCreateViewHolder inflates the
     * same day layout for every position.
     */
    private boolean isPositionHeader(int position) {
        return false;
    }


    @Override
    public int getItemCount() {
        return 7;
    }


    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_DAY;
    }


    /**
     * Inner class, so its handlers can reach the adapter's day list, fragment, handler and
     * notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView mNum;
        ImageView mToday;
        View mSelectDay;
        View mEvent, mholiday;
        TextView mtext;
        View holiday_up;

        public ViewHolder(View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.num);
            mToday = itemView.findViewById(R.id.today);
            mSelectDay = itemView.findViewById(R.id.select_day);
            mEvent = itemView.findViewById(R.id.event);
            mholiday = itemView.findViewById(R.id.holiday);
            mtext = itemView.findViewById(R.id.text);
            holiday_up = itemView.findViewById(R.id.holiday_up);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Same mirroring as binding: position p maps to day 6 - p, so the reported date and
            // the stored selection belong to the tapped cell.
            int index = 6 - getAdapterPosition();

            mWeeklyFragment.onClickItem(mDays.get(index).getPersianDate());
            mCalendarHandler.setSelectedDay(index);
            // A full redraw hides the previous selection's marker as well as showing the new one.
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View v) {
            int index = getAdapterPosition();
            index = index + (6 - (index % 7) * 2);
            if (mTotalDays < index - 6) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                try {
                    mWeeklyFragment.onLongClickItem(mDays.get(index).getPersianDate());
                } catch (Exception e) {
                }
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

}
