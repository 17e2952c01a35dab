/*
 * Drives the app's online screens under Robolectric against StandInServer and checks the event
 * update, the update offer, links, packages, the archive, details, events and weather. Expected
 * values come from the server's shared JSON, StandInServer.content. When a test edits that JSON,
 * it restores it in a finally block so later tests in the same JVM see the original data. Each
 * test opens activities with open() and waits for network results with AppHost.waitFor or settle.
 * It then checks views, the intents the application recorded (started()) and the newest dialog
 * (dialog()).
 */
package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldera.halghevasl.Repository.Remote.Network.RemoteRepository;
import com.meldera.halghevasl.View.Dialog.OstanDialog;
import com.meldera.halghevasl.View.Dialog.UnSuccesfulDialog;
import com.meldera.halghevasl.View.Dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.Arrays;

import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import saman.zamani.persiandate.PersianDate;
import server.StandInServer;

/** Event update, update check, link, packages, events, weather, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OnlineContentTest {

    /**
     * The Robolectric application, used as the context for intents, preferences, resources and the
     * files directory.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * The server must be listening before any activity under test sends its first request.
     */
    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * performClick returns true only when a listener ran, so the assert also proves the view is
     * wired. Idling the main looper then runs the posted work, such as dialogs and startActivity,
     * before the next assertion.
     */
    private static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The intent lets a test
     * pass extras or a VIEW intent with data.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    /**
     * Polls until the newest dialog is both of the wanted type and showing. The assertion message
     * carries the dialog actually shown, so a wrong dialog type names itself in the failure.
     */
    private static <T extends Dialog> T dialog(Class<T> type) {
        AppHost.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Waits for an adapter whose item count is exactly count and for at least one laid-out child,
     * so callers can use getChildAt(0) straight away.
     */
    private static RecyclerView loaded(Activity a, int count) {
        RecyclerView recycler = a.findViewById(R.id.recycler);
        AppHost.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == count && recycler.getChildCount() > 0);
        assertEquals(count, recycler.getAdapter().getItemCount());
        return recycler;
    }

    /**
     * Casts the found view to TextView, so an id of another view type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent it returns. Successive calls walk the recorded
     * starts in order and return null when none is left.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Day 2-1 must show its bundled event. Day 2-12 must still show only the existing title line,
     * although a row for 2-12 with a different text was added whose "from" date is tomorrow.
     */
    @Test
    public void splashEventUpdateShowsOnItsDayOnlyRowsInForce() {
        JsonArray shamsi = StandInServer.content.getAsJsonObject("start").getAsJsonArray("shamsi");
        // The added row's Events text is longer than the expected title line. The assertion
        // matches the whole line up to "\n", so showing this not-yet-valid row would fail the
        // test.
        JsonObject later = new JsonParser().parse("{\"id\": 8, \"Date\": \"2-12\", \"Events\": \"روز معلم و استاد\", \"Holiday\": 0, \"from\": \""
                + LocalDate.now().plusDays(1) + "\"}").getAsJsonObject();
        shamsi.add(later);
        try {
            // launchToMain goes through the splash screen, which loads the "start" content that
            // includes the temporarily added row.
            MainActivity main = AppHost.launchToMain().get();
            // Calls the calendar's day-click listener directly, as a tap would, with month 2 and
            // day 1 of the current Persian year.
            PersianCalendarHandler.getInstance(main).getOnDayClickedListener()
                    .onClick(new ir.mirrajabi.persiancalendar.core.models.PersianDate(PersianDate.today().getShYear(), 2, 1));
            View events = main.findViewById(R.id.recycler_event);
            AppHost.waitFor(() -> AppHost.texts(events).contains("سعدی"));
            assertTrue(AppHost.texts(events), AppHost.texts(events).contains("tv_title: روز بزرگداشت سعدی شیرازی\n"));
            PersianCalendarHandler.getInstance(main).getOnDayClickedListener()
                    .onClick(new ir.mirrajabi.persiancalendar.core.models.PersianDate(PersianDate.today().getShYear(), 2, 12));
            AppHost.waitFor(() -> AppHost.texts(events).contains("معلم"));
            assertTrue(AppHost.texts(events), AppHost.texts(events).contains("tv_title: روز معلم\n"));
        } finally {
            // Removing the row in finally keeps the shared content unchanged for other tests, even
            // when an assertion fails.
            shamsi.remove(later);
        }
    }

    /**
     * Walks through three cases. The same version shows no dialog. Version 2 shows the note, and
     * its save button opens the link and dismisses the dialog. A non-forced offer closes without
     * finishing the screen, while a forced offer cannot be cancelled and its exit finishes
     * MainActivity.
     */
    @Test
    public void newerServerVersionShowsUpdateDialog() {
        JsonObject start = StandInServer.content.getAsJsonObject("start");
        try {
            open(MainActivity.class);
            AppHost.settle();
            // The first open uses the JSON as is; only afterwards is "version" raised, so this
            // open must not show an offer.
            assertNull("same version: no dialog", ShadowDialog.getLatestDialog());

            // Editing the shared JSON changes what the server answers on its next request, so only
            // activities opened after this line see version 2.
            start.addProperty("version", 2);
            open(MainActivity.class);
            UpdateDialog offer = dialog(UpdateDialog.class);
            assertEquals(start.get("note").getAsString(), text(offer.getWindow().getDecorView(), R.id.tv_text2));
            click(offer.findViewById(R.id.btn_save));
            Intent download = started();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(Uri.parse(start.get("link").getAsString()), download.getData());
            assertFalse(offer.isShowing());

            MainActivity later = open(MainActivity.class);
            // With "force" still false, im_exit1 only dismisses the offer and MainActivity keeps
            // running.
            click(dialog(UpdateDialog.class).findViewById(R.id.im_exit1));
            assertFalse(later.isFinishing());

            start.addProperty("force", true);
            MainActivity main = open(MainActivity.class);
            UpdateDialog forced = dialog(UpdateDialog.class);
            assertFalse(shadowOf(forced).isCancelable());
            click(forced.findViewById(R.id.im_exit1));
            assertTrue(main.isFinishing());
        } finally {
            // Puts back version 1 and force false, the values the other tests and the first check
            // of this test expect.
            start.addProperty("version", 1);
            start.addProperty("force", false);
        }
    }

    /**
     * A VIEW intent whose "id" query value parses as a number starts details with that id as a
     * long extra. An empty or non-numeric id starts nothing and does not crash the screen.
     */
    @Test
    public void linkWithIdOpensThatPackage() {
        open(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/?id=3")));
        Intent details = started();
        assertEquals(ActivityPackageDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(3L, details.getLongExtra("id", 0));

        open(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/?id=")));
        assertNull(started());
        open(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/?id=abc")));
        assertNull(started());
    }

    @Test
    public void packagesListGridAndRowOpensDetails() {
        ActivityPackages packages = open(ActivityPackages.class);
        RecyclerView recycler = loaded(packages, 4);
        // The list shows the stored "views" value as is; opening the list must not count a visit,
        // unlike the details screen.
        assertEquals("tv_title: بسته آداب نوروز\niv_body: رسم‌های خانه‌تکانی، سفره هفت‌سین و دید و بازدید\ntv_seen: "
                + views("packages", 0) + "\n", AppHost.texts(recycler.getChildAt(0)));

        click(packages.findViewById(R.id.btn_grid));
        AppHost.settle();
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) recycler.getLayoutManager()).getOrientation());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) recycler.getChildAt(0)).getOrientation());
        click(packages.findViewById(R.id.btn_list));
        AppHost.settle();
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) recycler.getLayoutManager()).getOrientation());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) recycler.getChildAt(0)).getOrientation());

        click(recycler.getChildAt(1));
        Intent details = started();
        assertEquals(ActivityPackageDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(2L, details.getLongExtra("id", 0));

        click(packages.findViewById(R.id.btn_archive));
        assertEquals(ActivityPackagesArchive.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Reads "views" from entry index of the named top-level array in StandInServer.content at the
     * moment of the call.
     */
    private static int views(String list, int index) {
        return StandInServer.content.getAsJsonArray(list).get(index).getAsJsonObject().get("views").getAsInt();
    }

    /**
     * The first page holds 20 rows. Scrolling to the end loads a second page, for 25 rows in all.
     * Scrolling past the end again must not add rows, and the empty label stays gone.
     */
    @Test
    public void archivePagesOnScrolling() {
        ActivityPackagesArchive archive = open(ActivityPackagesArchive.class);
        RecyclerView recycler = loaded(archive, 20);
        // Scrolling by far more than the content height reaches the last row, which triggers the
        // next page's request.
        recycler.scrollBy(0, 100000);
        loaded(archive, 25);
        recycler.scrollToPosition(24);
        AppHost.settle();
        // A second scroll after the last page must leave the count at 25, with no repeated page
        // and no extra rows.
        recycler.scrollBy(0, 100000);
        AppHost.settle();
        assertEquals(25, recycler.getAdapter().getItemCount());
        assertEquals(View.GONE, archive.findViewById(R.id.tv_empty).getVisibility());
        View last = recycler.getLayoutManager().findViewByPosition(24);
        assertEquals("بسته روز زمین پاک", text(last, R.id.tv_title));
    }

    @Test
    public void detailsShowTitleBodyAndCountAVisit() {
        // Read before the visit, so that before is the count the server holds ahead of this test's
        // two opens.
        int before = views("archive", 1);
        ActivityPackageDetails details = open(ActivityPackageDetails.class, new Intent(app, ActivityPackageDetails.class).putExtra("id", 102L));
        View root = details.getWindow().getDecorView();
        AppHost.waitFor(() -> root.findViewById(R.id.rl_body).getVisibility() == View.VISIBLE);
        assertEquals("بسته ماه رمضان", text(root, R.id.tv_title));
        assertEquals("آداب ماه مبارک رمضان و سحر و افطار", text(root, R.id.tv_kholase));
        // Each open adds one visit to the count the details screen shows: before + 1 now, and
        // before + 2 on the second open.
        assertEquals(String.valueOf(before + 1), text(root, R.id.tv_seen));
        // The body is HTML passed to the WebView through loadDataWithBaseURL; the shadow keeps the
        // last data given.
        String html = shadowOf((WebView) root.findViewById(R.id.tv_body)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>ماه رمضان</h3>"));
        // The HTML refers to the font by absolute path in the app's files directory, so the font
        // file must be written there before the page is loaded.
        assertTrue(html, html.contains(app.getFilesDir() + "/iranssans_num_light.ttf"));

        ActivityPackageDetails again = open(ActivityPackageDetails.class, new Intent(app, ActivityPackageDetails.class).putExtra("id", 102L));
        AppHost.waitFor(() -> text(again.getWindow().getDecorView(), R.id.tv_seen).length() > 0);
        assertEquals(String.valueOf(before + 2), text(again.getWindow().getDecorView(), R.id.tv_seen));
    }

    /**
     * An unknown id shows the error dialog while the spinner is still visible, and its button
     * triggers exactly one back press. A wrong token makes every list screen show the error and
     * close on exit. A screen destroyed before the answer arrives shows no new dialog.
     */
    @Test
    public void unknownPackageOrRefusedRequestShowsErrorAndLeaves() {
        ActivityPackageDetails details = open(ActivityPackageDetails.class, new Intent(app, ActivityPackageDetails.class).putExtra("id", 999L));
        UnSuccesfulDialog error = dialog(UnSuccesfulDialog.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.spin_kit).getVisibility());
        // A one-element array lets the anonymous callback change the count.
        int[] backs = {0};
        // This callback is added last, so the dispatcher runs it first; it counts the back press
        // and finishes the activity itself.
        details.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backs[0]++;
                details.finish();
            }
        });
        click(error.findViewById(R.id.btn_save));
        assertTrue(details.isFinishing());
        assertEquals(1, backs[0]);

        // TOKEN is static and outlives this test in the JVM, so the finally block must restore the
        // saved value.
        String token = RemoteRepository.TOKEN;
        RemoteRepository.TOKEN = "wrong";
        try {
            for (Class<? extends Activity> screen : Arrays.asList(ActivityPackages.class, ActivityPackagesArchive.class, ActivityRoydad.class)) {
                Activity refused = open(screen);
                click(dialog(UnSuccesfulDialog.class).findViewById(R.id.im_exit));
                assertTrue(screen.getSimpleName(), refused.isFinishing());
                // No content arrived, so the loading spinner is still showing when the screen
                // closes.
                assertEquals(View.VISIBLE, refused.findViewById(R.id.spin_kit).getVisibility());
            }
            // Left before the refusal comes back: the request goes with the screen, no dialog shows.
            for (Class<? extends Activity> screen : Arrays.asList(ActivityPackages.class, ActivityPackagesArchive.class,
                    ActivityRoydad.class, ActivityPackageDetails.class))
                assertLeftBeforeTheAnswerShowsNothing(screen);
        } finally {
            RemoteRepository.TOKEN = token;
        }
    }

    /**
     * Records the newest dialog, then creates and destroys the screen with no looper idling in
     * between, so its request is still outstanding. settle() lets any late answer arrive. The
     * newest dialog must still be the same object, which shows the destroyed screen's request
     * opened no dialog.
     */
    private void assertLeftBeforeTheAnswerShowsNothing(Class<? extends Activity> screen) {
        Dialog shown = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(screen).create().start().resume().pause().stop().destroy();
        AppHost.settle();
        assertSame(screen.getSimpleName(), shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void culturalEventsListAndTapOpensLink() {
        // Each row shows its event's "title" and "time". Tapping a row opens its "link" with
        // ACTION_VIEW, and the second row's more button opens that row's own link.
        ActivityRoydad roydad = open(ActivityRoydad.class);
        RecyclerView recycler = loaded(roydad, 4);
        JsonObject first = StandInServer.content.getAsJsonArray("events").get(0).getAsJsonObject();
        assertEquals(first.get("title").getAsString(), text(recycler.getChildAt(0), R.id.tv_title));
        assertEquals(first.get("time").getAsString(), text(recycler.getChildAt(0), R.id.tv_date));
        click(recycler.getChildAt(0));
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(first.get("link").getAsString()), link.getData());
        click(recycler.getChildAt(1).findViewById(R.id.btn_more));
        assertEquals(Uri.parse("https://example.com/events/poetry-night"), started().getData());
    }

    /** Fahrenheit to whole Celsius, rounded. */
    private static long celsius(com.google.gson.JsonElement o, String field) {
        // Example: 75 °F gives (75 - 32) * 5 / 9 = 23.89, which Math.round turns into 24.
        return Math.round((o.getAsJsonObject().get(field).getAsDouble() - 32) * 5 / 9);
    }

    /** The weather screen against the server's forecast for lat, lon (current temperature: asked or now). */
    private void assertWeather(ActivityWeather weather, String city, double lat, double lon, ZonedDateTime asked) {
        // Waits until rl_body is visible, which means the forecast has been bound.
        View root = weather.getWindow().getDecorView();
        AppHost.waitFor(() -> root.findViewById(R.id.rl_body).getVisibility() == View.VISIBLE);
        // The server computes a forecast from lat, lon and a time. The daily values are taken for
        // now and are assumed not to change between the app's request and this call.
        JsonObject forecast = StandInServer.forecast(lat, lon, ZonedDateTime.now());
        JsonObject now = forecast.getAsJsonObject("currently");
        JsonArray days = forecast.getAsJsonObject("daily").getAsJsonArray("data");
        assertEquals("ایران | " + city, text(root, R.id.tv_city));
        String temperature = text(root, R.id.temperature);
        // The app asked somewhere between asked and now, so the current temperature is accepted as
        // computed for either moment.
        assertTrue(temperature, temperature.equals(celsius(now, "temperature") + "°C")
                || temperature.equals(celsius(StandInServer.forecast(lat, lon, asked).get("currently"), "temperature") + "°C"));
        assertEquals(String.valueOf(celsius(days.get(0), "temperatureMax")), text(root, R.id.max_temperature));
        assertEquals(String.valueOf(celsius(days.get(0), "temperatureMin")), text(root, R.id.min_temperature));
        assertIcon(now.get("icon").getAsString(), root.findViewById(R.id.im_icon));
        RecyclerView recycler = root.findViewById(R.id.recycler);
        // The adapter holds all eight daily entries. Only rows already laid out, at least three,
        // are compared, through findViewByPosition.
        assertEquals(8, recycler.getAdapter().getItemCount());
        assertTrue(recycler.getChildCount() >= 3);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            View row = recycler.getLayoutManager().findViewByPosition(i);
            // "time" is in epoch seconds; multiplying by 1000 gives the milliseconds PersianDate
            // takes.
            assertEquals(new PersianDate(day.get("time").getAsLong() * 1000).dayName(), text(row, R.id.tv_day));
            // The row text is the max, a degree sign, six spaces, then the min and a degree sign.
            assertEquals(celsius(day, "temperatureMax") + "°      " + celsius(day, "temperatureMin") + "°", text(row, R.id.tv_tempure));
            assertIcon(day.get("icon").getAsString(), row.findViewById(R.id.im_icon));
        }
    }

    private void assertIcon(String icon, ImageView view) {
        // The drawable name is "ic_weather_" plus the icon with hyphens turned into underscores;
        // for example, "partly-cloudy-day" becomes ic_weather_partly_cloudy_day.
        int expected = app.getResources().getIdentifier("ic_weather_" + icon.replace('-', '_'), "drawable", app.getPackageName());
        assertEquals(icon, expected, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weatherForSavedCityAndChoosingAnother() {
        // The weather screen reads the place from the "pray" preferences, and choosing another
        // city writes city, ostan, lat and lon back there.
        SharedPreferences pray = app.getSharedPreferences("pray", Context.MODE_PRIVATE);
        pray.edit().putString("city", "مشهد").putString("lat", "36.2605").putString("lon", "59.6168").commit();
        // Taken just before opening, as the earliest time the app can have asked for the forecast.
        ZonedDateTime asked = ZonedDateTime.now();
        ActivityWeather weather = open(ActivityWeather.class);
        assertWeather(weather, "مشهد", 36.2605, 59.6168, asked);

        asked = ZonedDateTime.now();
        click(weather.findViewById(R.id.tv_city));
        // Picking the province opens a second OstanDialog listing its cities, so dialog() is
        // called again for the newest dialog.
        pick(dialog(OstanDialog.class), "تهران");
        pick(dialog(OstanDialog.class), "شهریار");
        assertEquals("شهریار تهران 35.6596 51.0592", pray.getString("city", "") + " " + pray.getString("ostan", "")
                + " " + pray.getString("lat", "") + " " + pray.getString("lon", ""));
        assertWeather(weather, "شهریار", 35.6596, 51.0592, asked);
    }

    private static void pick(OstanDialog dialog, String name) {
        // Idling lets the dialog's list bind and lay out before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // Only laid-out children are searched, so the name must be among the rows on screen;
        // picking one must close the dialog.
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.tv_title).equals(name)) {
                click(list.getChildAt(i));
                assertFalse(dialog.isShowing());
                return;
            }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void weatherServerUnreachableShowsErrorAndLeaves() throws Exception {
        // The weather service's address is read on each request: point it at a closed port.
        String address = System.getProperty("halghevasl.weather");
        // Port 0 binds any free port, and closing the socket at the end of the try leaves that
        // port known but with nothing listening on it.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("halghevasl.weather", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            ActivityWeather weather = open(ActivityWeather.class);
            // Connecting fails, so the error dialog shows, and its button finishes the weather
            // screen.
            click(dialog(UnSuccesfulDialog.class).findViewById(R.id.btn_save));
            assertTrue(weather.isFinishing());
            assertLeftBeforeTheAnswerShowsNothing(ActivityWeather.class);
        } finally {
            System.setProperty("halghevasl.weather", address);
        }
    }
}
