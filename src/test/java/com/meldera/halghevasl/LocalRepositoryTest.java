/*
 * Exercises the local database layer against the data a fresh install ships with, under
 * Robolectric: city and province lookups, the azan list and its asset files, day events and
 * holiday keys, and note storage. Tasks that return a future are read with execute(...).get(),
 * while listener-based ones go through await, which turns the callback into a return value. day
 * builds dates at local midnight, so the keys the repository derives match the dates the tests
 * pass in. The note test builds on its own earlier steps, so its steps must stay in order.
 */
package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldera.halghevasl.Models.AzanModel;
import com.meldera.halghevasl.Models.CityModel;
import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.Repository.AsyncListiner;
import com.meldera.halghevasl.Repository.Local.LocalRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import saman.zamani.persiandate.PersianDate;

@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Turns a callback task into a return value: the listener stores the result in box[0] and sets
     * box[1], and AppHost.waitFor is given the check on box[1]. The separate flag exists because a
     * task may report null, and box[0] alone could not tell an unanswered call from a null answer;
     * assertNotNull then fails the test if the listener never ran.
     */
    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<AsyncListiner<T>> start) {
        Object[] box = new Object[2];
        start.accept(result -> {
            box[0] = result;
            box[1] = true;
        });
        AppHost.waitFor(() -> box[1] != null);
        assertNotNull("listener was called", box[1]);
        return (T) box[0];
    }

    /** The day's start, as PersianDate.today() gives it. */
    private static PersianDate day(int y, int m, int d) {
        // Local midnight in the JVM default zone as epoch milliseconds, so day(2026, 3, 21) is a
        // different instant under a different default zone.
        return new PersianDate(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private List<String> events(PersianDate date) {
        return await(l -> new LocalRepository.Events.Selectevents(ctx, l).execute(date));
    }

    private static List<Long> ids(List<NoteModel> notes) {
        // Only ids are compared; callers wrap them in sets wherever the repository's order is not
        // what is being checked.
        return notes.stream().map(NoteModel::getId).collect(Collectors.toList());
    }

    @Test
    public void freshInstallOpensWithProvincesCitiesAndMoazen() throws Exception {
        List<CityModel> ostans = new LocalRepository.city.selectOstan(ctx).execute().get();
        List<String> names = ostans.stream().map(CityModel::getOstan).collect(Collectors.toList());
        // Comparing against a set's size catches a province listed twice, which the count of 31
        // alone would miss.
        assertEquals("once each", names.size(), new HashSet<>(names).size());
        assertEquals(31, names.size());
        assertTrue(names.containsAll(Arrays.asList("تهران", "اصفهان", "خراسان رضوی", "سیستان و بلوچستان")));
        for (CityModel capital : ostans) {
            // Coordinates are stored as strings, so each must parse as a double, or the test
            // fails, and must fall inside the box checked here.
            double lat = Double.parseDouble(capital.getLat()), lon = Double.parseDouble(capital.getLon());
            assertTrue(capital.getName(), lat > 25 && lat < 40 && lon > 44 && lon < 64);
        }
        List<CityModel> tehran = new LocalRepository.city.selectCity(ctx).execute("تهران").get();
        assertTrue(tehran.size() > 1);
        for (CityModel c : tehran) {
            assertEquals("تهران", c.getOstan());
            assertNotNull(c.getLat());
            assertNotNull(c.getLon());
        }
        CityModel shiraz = new CityModel();
        shiraz.setName("شیراز");
        shiraz.setOstan("فارس");
        // A city is matched on both name and province; the stored latitude here must lie within
        // 0.1 of 29.59.
        assertEquals(29.59, Double.parseDouble(new LocalRepository.city.select(ctx).execute(shiraz).get().getLat()), 0.1);
        // No choice yet: Tehran is looked up.
        assertEquals("تهران", new LocalRepository.city.select(ctx).execute(new CityModel()).get().getName());
        shiraz.setOstan("تهران");
        // The same name under another province matches no row and gives null rather than failing.
        assertNull(new LocalRepository.city.select(ctx).execute(shiraz).get());
        assertTrue(new LocalRepository.city.selectCity(ctx).execute("ناکجا").get().isEmpty());

        AzanModel entezar = new LocalRepository.azan.selectByName(ctx).execute("اذان انتظار").get();
        assertNotNull(entezar);
        // The android_asset/ prefix is stripped to get an AssetManager path, and open throws when
        // no such asset exists, so every listed azan must be shipped.
        for (AzanModel a : new LocalRepository.azan.select(ctx).execute().get())
            ctx.getAssets().open(a.getPath().replace("android_asset/", "")).close();
    }

    @Test
    public void dayKeysGiveTheirEventsAndHolidays() {
        // 1 Farvardin 1405: Nowruz first, then the lunar event of that day if any.
        assertEquals("جشن نوروز / آغاز سال نو", events(day(2026, 3, 21)).get(0));
        // 26 Tir 1403 = 10 Muharram 1446.
        assertEquals(Arrays.asList("عاشورای حسینی"), events(day(2024, 7, 16)));
        // 2 Farvardin 1404 (22 Ramadan) is also World Water Day: solar line, then Gregorian.
        assertEquals(Arrays.asList("عید نوروز", "روز جهانی آب"), events(day(2025, 3, 22)));
        // A day with no event of any kind gives one placeholder line instead of an empty list.
        assertEquals(Arrays.asList("مناسبتی وجود ندارد"), events(day(2024, 7, 17)));

        List<?>[] marks = new List<?>[3];
        // selectAll reports three key lists: solar holidays and lunar holidays as month-day, and
        // days holding notes as year-month-day.
        new LocalRepository.Events.selectAll(ctx, (shamsi, ghamari, notes) -> {
            marks[0] = shamsi;
            marks[1] = ghamari;
            marks[2] = notes;
        }).execute();
        AppHost.waitFor(() -> marks[0] != null);
        assertTrue(marks[0].contains("1-1") && marks[0].contains("12-29"));
        assertFalse("not a holiday", marks[0].contains("2-1"));
        assertTrue(marks[1].contains("1-10"));
        assertFalse("not a holiday", marks[1].contains("1-1"));
        assertTrue(marks[2].isEmpty());
    }

    private NoteModel note(String type, String title, PersianDate day, int hour) {
        NoteModel n = new NoteModel();
        n.setTitle(title);
        n.setBody("متن");
        n.setColor("#14B4AE");
        n.setType(type);
        // date is the moment, the day start plus whole hours at 3600000 ms each (hour 10 adds
        // 36000000), while time is the day start itself.
        n.setDate(String.valueOf(day.getTime() + hour * 3600000L));
        n.setTime(String.valueOf(day.getTime()));
        return n;
    }

    @Test
    public void savedNotesAreFoundByIdDayAndReminderThenUpdatedAndDeleted() throws Exception {
        PersianDate nowruz = day(2026, 3, 21);
        NoteModel reminder = note("alarm", "دیدار", nowruz, 10);
        // Two rows share Nowruz and two are reminders, so the day query and the reminder query
        // below each pick a different pair.
        long id = new LocalRepository.Note.insert(ctx).execute(reminder).get();
        long other = new LocalRepository.Note.insert(ctx).execute(note("note", "خرید", nowruz, 18)).get();
        long nextDay = new LocalRepository.Note.insert(ctx).execute(note("alarm", "سفر", day(2026, 3, 22), 8)).get();
        assertTrue(id > 0 && other != id);

        NoteModel found = new LocalRepository.Note.select(ctx).execute(id).get();
        assertEquals("دیدار", found.getTitle());
        assertEquals(reminder.getDate(), found.getDate());
        assertEquals(reminder.getTime(), found.getTime());

        List<NoteModel> ofDay = await(l -> new LocalRepository.Note.selectall(ctx, l).execute(nowruz));
        assertEquals(new HashSet<>(Arrays.asList(id, other)), new HashSet<>(ids(ofDay)));
        List<NoteModel> alarms = await(l -> new LocalRepository.Note.selectallAlarm(ctx, l).execute());
        assertEquals(new HashSet<>(Arrays.asList(id, nextDay)), new HashSet<>(ids(alarms)));
        // Given a day, the reminder query keeps only that day's reminders; without one it returns
        // them all.
        List<NoteModel> alarmsOfDay = await(l -> new LocalRepository.Note.selectallAlarm(ctx, l).execute(nowruz));
        assertEquals(Arrays.asList(id), ids(alarmsOfDay));

        List<?>[] marks = new List<?>[1];
        new LocalRepository.Events.selectAll(ctx, (s, g, notes) -> marks[0] = notes).execute();
        AppHost.waitFor(() -> marks[0] != null);
        // Note-day keys are unpadded solar dates: 21 and 22 March 2026 give 1405-1-1 and 1405-1-2.
        assertTrue(marks[0].contains("1405-1-1") && marks[0].contains("1405-1-2"));

        found.setTitle("دیدار نوروزی");
        found.setType("note");
        // Changing the type to note is enough to drop the row from the reminder query.
        new LocalRepository.Note.update(ctx).execute(found).get();
        assertEquals("دیدار نوروزی", new LocalRepository.Note.select(ctx).execute(id).get().getTitle());
        alarms = await(l -> new LocalRepository.Note.selectallAlarm(ctx, l).execute());
        assertEquals("no longer a reminder", Arrays.asList(nextDay), ids(alarms));

        new LocalRepository.Note.delete(ctx).execute(id).get();
        assertNull(new LocalRepository.Note.select(ctx).execute(id).get());
        // Unknown ids: nothing found, nothing changed, no failure.
        new LocalRepository.Note.delete(ctx).execute(9999L).get();
        NoteModel ghost = note("note", "بی‌جا", nowruz, 1);
        ghost.setId(9999);
        new LocalRepository.Note.update(ctx).execute(ghost).get();
        List<NoteModel> all = await(l -> new LocalRepository.Note.selectall(ctx, l).execute());
        // Only the two untouched rows remain, so neither call on id 9999 created or changed
        // anything.
        assertEquals(new HashSet<>(Arrays.asList(other, nextDay)), new HashSet<>(ids(all)));
    }
}
