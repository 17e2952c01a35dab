/*
 * Keeps the one shared state that the month calendar reads. makeView's setup fills the holiday,
 * lunar holiday and note lists and the selection. getDay then turns each Shamsi date into a Day
 * whose holiday, note and today flags come from string lookups in those lists. setNote swaps the
 * note list and calls the update listener so the marks redraw. Colours, sizes, font and background
 * come from resources through mContext, so getInstance must have run before any of them is read.
 */
package ir.mirrajabi.persiancalendar.core;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.github.persiancalendar.calendar.IslamicDate;

import ir.mirrajabi.persiancalendar.R;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayLongClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnEventUpdateListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.CivilDate;
import ir.mirrajabi.persiancalendar.core.models.Day;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;
import ir.mirrajabi.persiancalendar.helpers.DateConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * State of the month view (singleton): the holiday and note lists, the selected day of month, the
 * listeners and the cell look. PersianCalendarHandlerWeekly keeps its own instance for the week
 * view, where the selected day is a column (Saturday = 0).
 */
public class PersianCalendarHandler {
    /**
     * The index is the column, Saturday first, so index 6 is Friday, the column getDay always
     * marks as a holiday.
     */
    private static final String[] WEEK_DAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    /**
     * The index is the month minus one, so dayTitleSummary needs getMonth() in 1 to 12.
     */
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /**
     * Created by the first getInstance and reused by every later call.
     */
    private static PersianCalendarHandler instance;
    /**
     * Static, so the font asset is read once and reused by every TextView and every handler.
     */
    private static Typeface typeface;

    protected Context mContext;
    // "month-day" Shamsi and lunar holidays, "year-month-day" note days, all without zero padding
    private List<String> mHolidays = new ArrayList<>();
    private List<String> mLunarHolidays = new ArrayList<>();
    private List<String> mNotes = new ArrayList<>();
    private int mSelectedDay = -1;
    private OnDayClickedListener mOnDayClickedListener;
    private OnDayLongClickedListener mOnDayLongClickedListener;
    private OnMonthChangedListener mOnMonthChangedListener;
    private OnEventUpdateListener mOnEventUpdateListener;

    /**
     * Lazily creates the singleton. Every call refreshes mContext with the application context,
     * which outlives any Activity that is passed in.
     */
    public static PersianCalendarHandler getInstance(Context context) {
        if (instance == null)
            instance = new PersianCalendarHandler();
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    /**
     * Called by makeView: new lists and selection, no listeners until the screen sets them.
     */
    public void setup(int selectedDay, List<String> holidays, List<String> lunarHolidays, List<String> notes) {
        mSelectedDay = selectedDay;
        // The lists are stored as given, not copied, so later edits by the caller show in the next
        // getDay.
        mHolidays = holidays;
        mLunarHolidays = lunarHolidays;
        mNotes = notes;
        // Clearing the listeners here means a screen must set its listeners after makeView; any
        // set before it are dropped.
        mOnDayClickedListener = null;
        mOnDayLongClickedListener = null;
        mOnMonthChangedListener = null;
        mOnEventUpdateListener = null;
    }

    public Context getContext() {
        return mContext;
    }

    public PersianDate getToday() {
        // Calendar.MONTH is zero-based, hence the +1 before the CivilDate is built. The date is
        // taken in the device's default time zone.
        Calendar now = Calendar.getInstance();
        return DateConverter.civilToPersian(new CivilDate(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)));
    }

    public Day getDay(PersianDate date) {
        CivilDate civil = DateConverter.persianToCivil(date);
        // Example: getDayOfWeek 7 gives column 0 (Saturday) and 1 gives column 6 (Friday),
        // matching the WEEK_DAYS order.
        return getDay(date, civil, 7 - date.getDayOfWeek());
    }

    /**
     * column: Saturday = 0, so 6 is Friday, always a holiday.
     */
    protected Day getDay(PersianDate date, CivilDate civil, int column) {
        // The Gregorian date goes through its Julian day number to get the lunar month and day for
        // the lunar holiday check.
        IslamicDate lunar = new IslamicDate(new io.github.persiancalendar.calendar.CivilDate(
                civil.getYear(), civil.getMonth(), civil.getDayOfMonth()).toJdn());
        // Keys have no padding: Shamsi month 1 day 5 is looked up as "1-5", and the lunar date is
        // looked up the same way in mLunarHolidays.
        boolean holiday = column == 6 || mHolidays.contains(date.getMonth() + "-" + date.getDayOfMonth())
                || mLunarHolidays.contains(lunar.getMonth() + "-" + lunar.getDayOfMonth());
        // With year Y, the same date is looked up as "Y-1-5".
        boolean note = mNotes.contains(date.getYear() + "-" + date.getMonth() + "-" + date.getDayOfMonth());
        // getToday builds a new Calendar for every cell.
        PersianDate today = getToday();
        boolean isToday = today.getYear() == date.getYear() && today.getMonth() == date.getMonth()
                && today.getDayOfMonth() == date.getDayOfMonth();
        return new Day(String.valueOf(date.getDayOfMonth()), column, holiday, note, note, isToday, date);
    }

    public String dayTitleSummary(PersianDate date) {
        // Example: column 0, day 5, month 1 and year Y give WEEK_DAYS[0], 5, MONTHS[0] and Y,
        // joined by spaces.
        return WEEK_DAYS[7 - date.getDayOfWeek()] + " " + date.getDayOfMonth() + " "
                + MONTHS[date.getMonth() - 1] + " " + date.getYear();
    }

    public String getWeekDayName(int column) {
        // column must be 0 to 6, or the array access throws.
        return WEEK_DAYS[column];
    }

    /**
     * Stores the note days and tells the open calendar to mark them again.
     */
    public void setNote(List<String> notes) {
        mNotes = notes;
        // With no listener, as right after setup, nothing redraws until the calendar next builds
        // its days.
        if (mOnEventUpdateListener != null)
            mOnEventUpdateListener.update();
    }

    public int getSelectedDay() {
        return mSelectedDay;
    }

    public void setSelectedDay(int selectedDay) {
        // No listener is told; the new value is seen only when getSelectedDay is next read.
        mSelectedDay = selectedDay;
    }

    public int getSelectedDayBackground() {
        return R.drawable.calendar_selected_day;
    }

    public float getDaysFontSize() {
        return mContext.getResources().getDimension(R.dimen.calendar_day_text_size);
    }

    public int getColorNormalDay() {
        return ContextCompat.getColor(mContext, R.color.calendar_normal_day);
    }

    public int getColorHoliday() {
        return ContextCompat.getColor(mContext, R.color.calendar_holiday);
    }

    public int getColorNormalDaySelected() {
        return ContextCompat.getColor(mContext, R.color.calendar_normal_day_selected);
    }

    public int getColorHolidaySelected() {
        return ContextCompat.getColor(mContext, R.color.calendar_holiday_selected);
    }

    /**
     * Both highlight flags are fixed at true.
     */
    public boolean isHighlightingLocalEvents() {
        return true;
    }

    public boolean isHighlightingOfficialEvents() {
        return true;
    }

    public void setFontAndShape(TextView textView) {
        // Loaded once for the process; createFromAsset throws if the font file is missing.
        if (typeface == null)
            typeface = Typeface.createFromAsset(mContext.getAssets(), "font/iranssans_num.ttf");
        textView.setTypeface(typeface);
    }

    public OnDayClickedListener getOnDayClickedListener() {
        return mOnDayClickedListener;
    }

    public void setOnDayClickedListener(OnDayClickedListener listener) {
        mOnDayClickedListener = listener;
    }

    public OnDayLongClickedListener getOnDayLongClickedListener() {
        return mOnDayLongClickedListener;
    }

    public void setOnDayLongClickedListener(OnDayLongClickedListener listener) {
        mOnDayLongClickedListener = listener;
    }

    public OnMonthChangedListener getOnMonthChangedListener() {
        return mOnMonthChangedListener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        mOnMonthChangedListener = listener;
    }

    /**
     * Only setNote calls this listener.
     */
    public void setOnEventUpdateListener(OnEventUpdateListener listener) {
        mOnEventUpdateListener = listener;
    }
}
