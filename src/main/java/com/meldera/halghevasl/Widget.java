/*
 * Builds the home-screen widget that shows the clock, the Persian, Islamic and Gregorian dates,
 * the saved city and the day's eight prayer times, and that highlights and counts down to the next
 * one. updateAppWidget stores the current time in the shared static date and gets PrayTimes from
 * setoghat, using coordinates kept in the "pray" preferences. It draws every piece of text into a
 * bitmap in the bundled font with textAsBitmap or textAsBitmapBold. Toazan picks the next upcoming
 * time: its name chooses which label and time row are tinted gold, and its countdown text fills
 * tv_to_azan. onUpdate runs this once per widget id.
 */
package com.meldera.halghevasl;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import com.meldera.halghevasl.Utils.Azan.AzanUtils;
import com.meldera.halghevasl.Utils.Calender.PersianCalendar;
import com.meldera.halghevasl.Utils.Calender.PersianCalendarConstants;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.Utils.praytimes.CalculationMethod;
import com.meldera.halghevasl.Utils.praytimes.Coordinate;
import com.meldera.halghevasl.Utils.praytimes.PrayTimes;
import com.meldera.halghevasl.Utils.praytimes.PrayTimesCalculator;

import io.github.persiancalendar.calendar.CivilDate;
import io.github.persiancalendar.calendar.IslamicDate;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import saman.zamani.persiandate.PersianDate;

/**
 * AppWidgetProvider whose onUpdate repaints each widget in full; the other callbacks only log,
 * besides what the base class does.
 */
public class Widget extends AppWidgetProvider {
    /**
     * Overwritten at the start of every updateAppWidget call; both the clock text and the
     * prayer-time calculation read it, while Toazan reads its own fresh time.
     */
    static Date date;
    static Handler handler = new Handler();
    static Timer timer = new Timer();
    static TimerTask timerTask;

    /**
     * Pads to at least two digits, so hour 9 and minute 5 become "09" and "05".
     */
    static final NumberFormat twoDigits = new DecimalFormat("00");
    /**
     * Builds a new RemoteViews holding every text as a bitmap and pushes it for one widget id;
     * called from onUpdate for each id.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        date= Calendar.getInstance().getTime();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        views.setImageViewResource(R.id.bg_date, R.drawable.bg_date_widget);
        views.setImageViewResource(R.id.im_loc, R.drawable.ic_loc_widget);

        views.setImageViewBitmap(R.id.tt_sobh, textAsBitmap(context,"صبح",12, "#ffffff"));
        views.setImageViewBitmap(R.id.tt_ghorob, textAsBitmap(context,"غروب",12, "#ffffff"));
        views.setImageViewBitmap(R.id.tt_maghreb, textAsBitmap(context,"مغرب",12, "#ffffff"));
        views.setImageViewBitmap(R.id.tt_zohr, textAsBitmap(context,"ظهر",12, "#ffffff"));
        views.setImageViewBitmap(R.id.tt_asr, textAsBitmap(context,"عصر",12, "#ffffff"));
        views.setImageViewBitmap(R.id.tt_nimeshab, textAsBitmap(context,"نیمه شب",12, "#ffffff"));
        views.setImageViewBitmap(R.id.tt_esha, textAsBitmap(context,"عشاء",12, "#ffffff"));
        views.setImageViewBitmap(R.id.tt_tolo, textAsBitmap(context,"طلوع",12, "#ffffff"));
        PersianDate persianDate = PersianDate.today();

        // Hours and minutes come from date, so a time of 9:05 is drawn as "09:05" in the bold
        // font.
        views.setImageViewBitmap(R.id.tv_time, textAsBitmapBold(context,twoDigits.format(date.getHours())+":"+twoDigits.format(date.getMinutes()),47, "#ffffff"));
        // The Persian day and year go through toArabicNumbers before joining with the day and
        // month names.
        views.setImageViewBitmap(R.id.tv_date, textAsBitmapBold(context,persianDate.dayName()+" "+PersianCalendarConstants.toArabicNumbers(persianDate.getShDay())+" "+persianDate.monthName()
                +" "+ PersianCalendarConstants.toArabicNumbers(persianDate.getShYear()),10, "#0E6571"));


        // Turns the Gregorian fields of today's PersianDate into a Julian day number so
        // IslamicDate can derive the lunar date from it.
        CivilDate gCal = new CivilDate(persianDate.getGrgYear(),persianDate.getGrgMonth(),persianDate.getGrgDay());
        IslamicDate iCal = new IslamicDate(gCal.toJdn());
        // The month name is looked up with the month less one, while day and year are drawn as
        // plain integers.
        views.setImageViewBitmap(R.id.tv_ghamari_date, textAsBitmap(context,iCal.getDayOfMonth()+" "+ PersianCalendar.getHMonthName(iCal.getMonth()-1)+" " + iCal.getYear(),10, "#ffffff"));
        views.setImageViewBitmap(R.id.tv_grog_date, textAsBitmap(context,persianDate.getGrgDay()+" "+Util.MonthToName(persianDate.getGrgMonth())+" "+persianDate.getGrgYear(),10, "#ffffff"));
        // Private preferences under "pray" hold the city and coordinates; when nothing is saved,
        // the defaults given here are used.
        SharedPreferences prefs =context.getSharedPreferences("pray",Context.MODE_PRIVATE);
        views.setImageViewBitmap(R.id.tv_city, textAsBitmap(context,"به افق "+prefs.getString("city","تهران"),10, "#ffffff"));
        // Coordinates are stored as strings and parsed in setoghat, so a stored value that is not
        // a number would throw NumberFormatException there.
        PrayTimes prayTimes=setoghat(date,prefs.getString("lat","35.7029075622558"),prefs.getString("lon","51.3497581481933"));

        views.setImageViewBitmap(R.id.tv_sobh, textAsBitmap(context,Util.toTimeWidget(prayTimes.getFajrClock()),12, "#ffffff"));
        views.setImageViewBitmap(R.id.tv_tolo, textAsBitmap(context,Util.toTimeWidget(prayTimes.getSunriseClock()),12, "#ffffff"));
        views.setImageViewBitmap(R.id.tv_zohr, textAsBitmap(context,Util.toTimeWidget(prayTimes.getDhuhrClock()),12, "#ffffff"));
        views.setImageViewBitmap(R.id.tv_asr, textAsBitmap(context,Util.toTimeWidget(prayTimes.getAsrClock()),12, "#ffffff"));
        views.setImageViewBitmap(R.id.tv_ghorob, textAsBitmap(context,Util.toTimeWidget(prayTimes.getSunsetClock()),12, "#ffffff"));
        views.setImageViewBitmap(R.id.tv_maghreb, textAsBitmap(context,Util.toTimeWidget(prayTimes.getMaghribClock()),12, "#ffffff"));
        views.setImageViewBitmap(R.id.tv_esha, textAsBitmap(context,Util.toTimeWidget(prayTimes.getIshaClock()),12, "#ffffff"));
        views.setImageViewBitmap(R.id.tv_nime, textAsBitmap(context,Util.toTimeWidget(prayTimes.getMidnightClock()),12, "#ffffff"));
        // Countdown text such as the next time's name with "1:30"; an empty string if Toazan finds
        // no upcoming time.
        views.setImageViewBitmap(R.id.tv_to_azan, textAsBitmap(context,Toazan(false,prayTimes),11, "#ffffff"));

        // Name only, matched against the switch cases below to pick the row to highlight.
        String toazan=Toazan(true,prayTimes);

        // Every label and time view is first set to white, so only the row matched below ends up
        // gold.
        views.setInt(R.id.tt_sobh,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tv_sobh,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tt_tolo,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tv_tolo,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tt_zohr,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tv_zohr,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tt_asr,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tv_asr,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tt_ghorob,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tv_ghorob,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tt_maghreb,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tv_maghreb,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tt_esha,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tv_esha,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tt_nimeshab,"setColorFilter", Color.parseColor("#ffffff"));
        views.setInt(R.id.tv_nime,"setColorFilter", Color.parseColor("#ffffff"));
        // The cases must match the names Toazan returns exactly; an empty result matches none, and
        // no row is highlighted.
        switch (toazan) {
            case "اذان صبح":
                views.setInt(R.id.tt_sobh, "setColorFilter", Color.parseColor("#D7B766"));
                views.setInt(R.id.tv_sobh, "setColorFilter", Color.parseColor("#D7B766"));
                break;
            case "طلوع آفتاب":
                views.setInt(R.id.tt_tolo, "setColorFilter", Color.parseColor("#D7B766"));
                views.setInt(R.id.tv_tolo, "setColorFilter", Color.parseColor("#D7B766"));
                break;
            case "اذان ظهر":
                views.setInt(R.id.tt_zohr, "setColorFilter", Color.parseColor("#D7B766"));
                views.setInt(R.id.tv_zohr, "setColorFilter", Color.parseColor("#D7B766"));
                break;
            case "اذان عصر":
                views.setInt(R.id.tt_asr, "setColorFilter", Color.parseColor("#D7B766"));
                views.setInt(R.id.tv_asr, "setColorFilter", Color.parseColor("#D7B766"));
                break;
            case "غروب آفتاب":
                views.setInt(R.id.tt_ghorob, "setColorFilter", Color.parseColor("#D7B766"));
                views.setInt(R.id.tv_ghorob, "setColorFilter", Color.parseColor("#D7B766"));
                break;
            case "اذان مغرب":
                views.setInt(R.id.tt_maghreb, "setColorFilter", Color.parseColor("#D7B766"));
                views.setInt(R.id.tv_maghreb, "setColorFilter", Color.parseColor("#D7B766"));
                break;
            case "اذان عشا":
                views.setInt(R.id.tt_esha, "setColorFilter", Color.parseColor("#D7B766"));
                views.setInt(R.id.tv_esha, "setColorFilter", Color.parseColor("#D7B766"));
                break;
            case "نیمه شب شرعی":
                views.setInt(R.id.tt_nimeshab, "setColorFilter", Color.parseColor("#D7B766"));
                views.setInt(R.id.tv_nime, "setColorFilter", Color.parseColor("#D7B766"));
                break;
        }
        // Tapping the widget root opens MainActivity.
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        views.setOnClickPendingIntent(R.id.main_widget,pendingIntent);

        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.i("mytag", "WidgetUpdated");

        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }

        if(appWidgetIds.length!=0) {
            AzanUtils.widgetRefresh(context);
        }

    }

    @Override
    public void onEnabled(Context context) {
        Log.i("dddddd", "enable");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Log.i("dddddd", "delete");
        // The base class call sits between two identical log lines, so a deletion logs twice.
        super.onDeleted(context, appWidgetIds);
        Log.i("dddddd", "delete");
    }

    @Override
    public void onDisabled(Context context) {
        Log.i("dddddd", "disable");

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base AppWidgetProvider dispatches update, delete, enable and disable broadcasts to
        // the callbacks above; the action is logged afterwards.
        super.onReceive(context, intent);
        Log.i("dddddd", intent.getAction());
    }
    /**
     * Computes the day's prayer times with the Tehran calculation method at the given latitude and
     * longitude, with elevation fixed at 0. The Date is passed through PersianDate and back before
     * reaching PrayTimesCalculator.
     */
    public static PrayTimes setoghat(final Date d , final String lat , final String lon) {
        PersianDate pdate= new PersianDate(d);
        CalculationMethod method = CalculationMethod.Tehran;
        Coordinate coordinate = new Coordinate(Double.parseDouble(lat), Double.parseDouble(lon), 0);
        return PrayTimesCalculator.calculate(method, pdate.toDate(), coordinate);
    }

    // Returns the name of the next prayer time, or the countdown text to it
    private static String Toazan(boolean onlyname,PrayTimes prayTimes){
        long remainingMillis;
        // Reads the clock on each call, so the two calls in updateAppWidget each compare against
        // their own moment.
        Date date=Calendar.getInstance().getTime();
        String toAzan;
        // The checks run in the day's order, and the first time still after now wins. At 14:00,
        // with Dhuhr at 12:10 and Asr at 15:40, the Dhuhr check fails and Asr is chosen with
        // 6,000,000 ms remaining.
        if (prayTimes.getFajrClock().toDate().after(date)) {
            remainingMillis = (prayTimes.getFajrClock().toDate().getTime()) - date.getTime();
            toAzan = "اذان صبح";
        } else if (prayTimes.getSunriseClock().toDate().after(date)) {
            remainingMillis = (prayTimes.getSunriseClock().toDate().getTime()) - date.getTime();
            toAzan = "طلوع آفتاب";
        } else if (prayTimes.getDhuhrClock().toDate().after(date)) {
            remainingMillis = (prayTimes.getDhuhrClock().toDate().getTime()) - date.getTime();
            toAzan = "اذان ظهر";
        } else if (prayTimes.getAsrClock().toDate().after(date)) {
            remainingMillis = (prayTimes.getAsrClock().toDate().getTime()) - date.getTime();
            toAzan = "اذان عصر";
        } else if (prayTimes.getSunsetClock().toDate().after(date)) {
            remainingMillis = (prayTimes.getSunsetClock().toDate().getTime()) - date.getTime();
            toAzan = "غروب آفتاب";
        } else if (prayTimes.getMaghribClock().toDate().after(date)) {
            remainingMillis = (prayTimes.getMaghribClock().toDate().getTime()) - date.getTime();
            toAzan = "اذان مغرب";
        } else if (prayTimes.getIshaClock().toDate().after(date)) {
            remainingMillis = (prayTimes.getIshaClock().toDate().getTime()) - date.getTime();
            toAzan = "اذان عشا";
        } else if (prayTimes.getMidnightClock().getHour() != 0 && prayTimes.getMidnightClock().toDate().after(date)) {
            remainingMillis = (prayTimes.getMidnightClock().toDate().getTime()) - date.getTime();
            toAzan = "نیمه شب شرعی";
        } else if (prayTimes.getMidnightClock().getHour() == 0) {
            remainingMillis = (prayTimes.getMidnightClock().toDate().getTime() + 86400000) - date.getTime();
            toAzan = "نیمه شب شرعی";
        }else return "";
        // Splits the remainder into whole days, hours and minutes. For 6,000,000 ms: 0 days, 1
        // hour leaving 2,400,000, then 40 minutes. Days are removed but never shown, and minutes
        // are not zero-padded, so 1 h 5 min reads "1:5".
        int days = (int) (remainingMillis / 86400000);
        remainingMillis = remainingMillis - (days * 86400000);
        int hours = (int) ((remainingMillis) / (3600000));
        remainingMillis = (remainingMillis) - (hours * 3600000);
        int minutes = (int) ((remainingMillis) / (60000));

        if (onlyname)
            return toAzan;
        else {
            return "تا " + toAzan + " " + hours + ":" +
                    minutes + " دقیقه ";
        }
    }

    /**
     * Draws the text in the bundled font onto a transparent bitmap cut to fit the text. An empty
     * text gives an empty bitmap one pixel wide, because a width of 0 is rejected by
     * Bitmap.createBitmap.
     */
    public static Bitmap textAsBitmap(Context context,String text, int textSizeDP, String fontColor) {
        // The font is loaded from assets on every call.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/iranssans_num.ttf");

        Paint paint = new Paint();
        paint.setTextSize(dpToPx(textSizeDP));
        paint.setTypeface(tf);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(fontColor));
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        // A measured width of 37.4 px becomes 37.9 and is cut to 37.
        int width = Math.max(1, (int) (paint.measureText(text) + 0.5f)); // round
        // Height spans the ascent plus the descent, so glyphs that drop below the baseline are not
        // clipped.
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        // Drawing at x 0 and y equal to the ascent puts the top of the tallest glyph at the
        // bitmap's top edge.
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Same measuring and drawing as textAsBitmap, but with the bold font asset; used here for the
     * clock and the Persian date line.
     */
    public static Bitmap textAsBitmapBold(Context context,String text, int textSizeDP, String fontColor) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/iranssans_num_bold.ttf");

        Paint paint = new Paint();
        paint.setTextSize(dpToPx(textSizeDP));
        paint.setTypeface(tf);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(fontColor));
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates, so 47 dp at density 1.5 gives 70.5 and
        // then 70 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
