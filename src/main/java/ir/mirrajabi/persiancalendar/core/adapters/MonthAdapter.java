/*
 * Fills a seven-column grid for one month page from the Day list that its MonthFragment owns and
 * refills. Binding and tap handling both map a grid position to a list index through dayIndex, so
 * what is drawn and what is clicked always agree. Taps go back to the fragment, which reports them
 * and then calls selectDay. The selected day lives in the shared PersianCalendarHandler as a day
 * number only.
 */
package ir.mirrajabi.persiancalendar.core.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.mirrajabi.persiancalendar.R;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.fragments.MonthFragment;
import ir.mirrajabi.persiancalendar.core.models.Day;

import java.util.List;

/**
 * A row of weekday names, then the month's days from the first day's column. Cells run right to
 * left: position p shows cell p + 6 - 2 * (p % 7), so Saturday is the rightmost column.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    private final Context mContext;
    private final MonthFragment mMonthFragment;
    private final List<Day> mDays;
    private final PersianCalendarHandler mCalendarHandler;

    public MonthAdapter(Context context, MonthFragment fragment, List<Day> days) {
        mContext = context;
        mMonthFragment = fragment;
        mDays = days;
        mCalendarHandler = PersianCalendarHandler.getInstance(context);
    }

    /**
     * Only this page redraws here; other pages redraw only when a broadcast reaches their
     * MonthFragment.
     */
    public void selectDay(int selectedDay) {
        mCalendarHandler.setSelectedDay(selectedDay);
        notifyDataSetChanged();
    }

    /**
     * The mDays index at this position, or -1 for the names row and the empty cells.
     */
    private int dayIndex(int position) {
        // Example with the first day in column 2: position 11 shows cell 11 + 6 - 8 = 9, and 9 - 7
        // - 2 = 0 is the first day. Names-row positions give cells 0 to 6, which are always
        // negative after the subtraction.
        int index = position + 6 - 2 * (position % 7) - 7 - mDays.get(0).getDayOfWeek();
        return index >= 0 && index < mDays.size() ? index : -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_day, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int index = dayIndex(position);
        holder.mNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCalendarHandler.getDaysFontSize());
        mCalendarHandler.setFontAndShape(holder.mNum);
        holder.mSelectDay.setBackgroundResource(mCalendarHandler.getSelectedDayBackground());
        // Recycled holders keep their earlier marks, so all three marks are hidden before each
        // bind and shown again only where they apply.
        holder.mSelectDay.setVisibility(View.GONE);
        holder.mToday.setVisibility(View.GONE);
        holder.mEvent.setVisibility(View.GONE);
        if (position < 7) {
            // Position 0, the leftmost, names column 6, which takes the holiday colour; position 6
            // names column 0.
            int column = 6 - position;
            holder.mNum.setText(mCalendarHandler.getWeekDayName(column).substring(0, 1));
            holder.mNum.setTextColor(column == 6 ? mCalendarHandler.getColorHoliday() : mCalendarHandler.getColorNormalDay());
            return;
        }
        if (index == -1) {
            holder.mNum.setText("");
            return;
        }
        Day day = mDays.get(index);
        holder.mNum.setText(day.getNum());
        // Only the day of month is compared, so the same number is marked on every page that has
        // it, and the selection looks the same in every month.
        boolean selected = day.getPersianDate().getDayOfMonth() == mCalendarHandler.getSelectedDay();
        if (day.isHoliday())
            holder.mNum.setTextColor(selected ? mCalendarHandler.getColorHolidaySelected() : mCalendarHandler.getColorHoliday());
        else
            holder.mNum.setTextColor(selected ? mCalendarHandler.getColorNormalDaySelected() : mCalendarHandler.getColorNormalDay());
        holder.mSelectDay.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.mToday.setVisibility(day.isToday() ? View.VISIBLE : View.GONE);
        holder.mEvent.setVisibility(day.isEvent() ? View.VISIBLE : View.GONE);
    }

    /**
     * Example: with the first day in column 2 and 31 days, (2 + 31 + 6) / 7 = 5 weeks, so 7 + 35 =
     * 42 cells; cells past the last day get -1 from dayIndex and stay blank.
     */
    @Override
    public int getItemCount() {
        // the names row and whole weeks
        return 7 + (mDays.get(0).getDayOfWeek() + mDays.size() + 6) / 7 * 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView mNum;
        View mToday;
        View mSelectDay;
        View mEvent;

        public ViewHolder(View itemView) {
            super(itemView);
            mNum = itemView.findViewById(R.id.num);
            mToday = itemView.findViewById(R.id.today);
            mSelectDay = itemView.findViewById(R.id.select_day);
            mEvent = itemView.findViewById(R.id.event);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder's current position goes through the same dayIndex, so taps on the names
            // row or on blank cells do nothing.
            int index = dayIndex(getAdapterPosition());
            if (index != -1)
                mMonthFragment.onClickItem(mDays.get(index).getPersianDate());
        }

        @Override
        public boolean onLongClick(View v) {
            int index = dayIndex(getAdapterPosition());
            if (index != -1)
                mMonthFragment.onLongClickItem(mDays.get(index).getPersianDate());
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
