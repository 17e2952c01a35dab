/*
 * Runs Room queries and writes for cities, azan rows, calendar events and notes on AsyncTask
 * background threads. Each task fetches its DAO or DAOs in the constructor, does one piece of
 * database work in doInBackground, and then either returns the value through the AsyncTask result
 * or, if it holds a listener, passes it on in onPostExecute on the main thread. Events tasks read
 * the Shamsi, Ghamari and Miladi tables, which are keyed by "month-day" strings. Note tasks filter
 * rows by date columns that hold epoch-millisecond strings. Each task instance is built and then
 * executed once, as AsyncTask requires.
 */
package com.meldera.halghevasl.Repository.Local;

import android.content.Context;
import android.os.AsyncTask;

import com.meldera.halghevasl.Models.AzanModel;
import com.meldera.halghevasl.Models.CityModel;
import com.meldera.halghevasl.Models.DAO.CityDao;
import com.meldera.halghevasl.Models.GhamariModel;
import com.meldera.halghevasl.Models.MiladiModel;
import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.Models.ServerModels.EventsModel;
import com.meldera.halghevasl.Models.ShamsiModel;
import com.meldera.halghevasl.Repository.AsyncListiner;
import com.meldera.halghevasl.Repository.CalendarAsync;

import io.github.persiancalendar.calendar.CivilDate;
import io.github.persiancalendar.calendar.IslamicDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class LocalRepository {
    /**
     * Tasks that read CityModel rows. None of them hold a listener, so callers get the value from
     * the AsyncTask result.
     */
    public static class city {

        /**
         * Returns the cities whose ostan matches the given string.
         */
        public static class selectCity extends AsyncTask<String, Void, List<CityModel>> {

            CityDao dao;

            public selectCity(Context context) {
                dao = DB.getDatabase(context).cityDao();
            }

            @Override
            protected List<CityModel> doInBackground(String... values) {

                // Only the first argument is read, so executing the task with no arguments throws
                // before the query runs.
                return dao.GetCitybyOstan(values[0]);
            }
        }

        /**
         * Returns the rows produced by GetAllOstan. The task takes no input.
         */
        public static class selectOstan extends AsyncTask<Void, Void, List<CityModel>> {

            CityDao dao;

            public selectOstan(Context context) {
                dao = DB.getDatabase(context).cityDao();
            }

            @Override
            protected List<CityModel> doInBackground(Void... values) {

                return dao.GetAllOstan();
            }
        }

        /**
         * Looks up a single city by both name and ostan, filling in a fixed default for whichever
         * field is missing.
         */
        public static class select extends AsyncTask<CityModel, Void, CityModel> {

            CityDao dao;

            public select(Context context) {
                dao = DB.getDatabase(context).cityDao();
            }

            @Override
            protected CityModel doInBackground(CityModel... city) {
                // The defaults are written into the caller's own CityModel, so that object is
                // changed as well. For example, a model with a null name and a set ostan gets only
                // its name replaced.
                if (city[0].getName() == null)
                    city[0].setName("تهران");
                if (city[0].getOstan() == null)
                    city[0].setOstan("تهران");
                return dao.select(city[0].getName(), city[0].getOstan());
            }
        }
    }

    /**
     * Tasks over AzanModel rows: a bulk update, a lookup by name and a full read.
     */
    public static class azan {

        public static class update extends AsyncTask<AzanModel, Void, Void> {

            AzanDAO dao;

            public update(Context context) {
                dao = DB.getDatabase(context).azanDAO();
            }

            @Override
            protected Void doInBackground(AzanModel... values) {
                // Every AzanModel passed to execute goes to the DAO in a single update call.
                dao.update(values);
                return null;
            }
        }

        /**
         * Returns the row that matches values[0]. Any extra arguments are ignored.
         */
        public static class selectByName extends AsyncTask<String, Void, AzanModel> {

            AzanDAO dao;

            public selectByName(Context context) {
                dao = DB.getDatabase(context).azanDAO();
            }

            @Override
            protected AzanModel doInBackground(String... values) {

                return dao.selectByName(values[0]);
            }

        }

        /**
         * Returns all azan rows. The task takes no input.
         */
        public static class select extends AsyncTask<Void, Void, List<AzanModel>> {

            AzanDAO dao;

            public select(Context context) {
                dao = DB.getDatabase(context).azanDAO();
            }

            @Override
            protected List<AzanModel> doInBackground(Void... values) {

                return dao.select();
            }
        }
    }

    /**
     * Tasks that combine the three calendar event tables, plus notes, for calendar display.
     */
    public static class Events {

        /**
         * Collects holiday dates from the Shamsi and Ghamari tables and the Shamsi date of every
         * note, then hands all three lists to the listener. The results travel through fields
         * rather than through the AsyncTask result.
         */
        public static class selectAll extends AsyncTask<Void, Void, List<String>> {
            ShamsiDAO shamsiDAO;
            GhamariDAO ghamariDAO;
            NoteDAO noteDAO;
            WeakReference<Context> context;
            CalendarAsync<List<String>> listiner;
            /**
             * These lists are filled on the background thread and read in onPostExecute. AsyncTask
             * runs onPostExecute only after doInBackground has finished.
             */
            List<String> eventsShamsi = new ArrayList<>();
            List<String> eventsGhamari = new ArrayList<>();
            List<String> note = new ArrayList<>();

            public selectAll(Context context, CalendarAsync<List<String>> listiner) {
                DB db = DB.getDatabase(context);
                shamsiDAO = db.shamsiDAO();
                ghamariDAO = db.ghamariDAO();
                noteDAO = db.noteDAO();
                this.context = new WeakReference<>(context);
                this.listiner = listiner;
            }

            @Override
            protected List<String> doInBackground(Void... voids) {
                List<ShamsiModel> shamsi_result = shamsiDAO.selectholiday();
                List<GhamariModel> ghamari_result = ghamariDAO.selectholiday();

                List<NoteModel> note_result = noteDAO.selectall();

                // A null or empty query result leaves the matching list empty instead of failing.
                // The same holds for the Ghamari and note results below.
                if (shamsi_result != null && !shamsi_result.isEmpty())
                    for (int i = 0; i < shamsi_result.size(); i++)
                        eventsShamsi.add(shamsi_result.get(i).getDate());

                if (ghamari_result != null && !ghamari_result.isEmpty())
                    for (int i = 0; i < ghamari_result.size(); i++)
                        eventsGhamari.add(ghamari_result.get(i).getDate());
                if (note_result != null && !note_result.isEmpty()) {
                    for (int i = 0; i < note_result.size(); i++) {
                        // The note's time string is parsed as epoch milliseconds and turned into a
                        // Shamsi "year-month-day" key. Months and days are not zero-padded, so
                        // month 7, day 5 yields "-7-5".
                        PersianDate persianDate = new PersianDate(Long.parseLong(note_result.get(i).getTime()));
                        note.add(persianDate.getShYear() + "-" + persianDate.getShMonth() + "-" + persianDate.getShDay());

                    }
                }
                // The return value is unused because onPostExecute reads the three fields instead.
                return null;
            }

            @Override
            protected void onPostExecute(List<String> result) {
                super.onPostExecute(result);
                // The listener receives the lists in the order Shamsi, Ghamari, note.
                listiner.run(eventsShamsi, eventsGhamari, note);
            }
        }

        /**
         * Writes the three event lists of one EventsModel back through each DAO's update, which
         * changes rows by matching id.
         */
        public static class UpdateEvents extends AsyncTask<EventsModel, Void, Void> {
            ShamsiDAO shamsiDAO;
            GhamariDAO ghamariDAO;
            MiladiDAO miladiDAO;

            public UpdateEvents(Context context) {
                DB db = DB.getDatabase(context);
                shamsiDAO = db.shamsiDAO();
                ghamariDAO = db.ghamariDAO();
                miladiDAO = db.miladiDAO();

            }

            @Override
            protected Void doInBackground(EventsModel... event) {
                // Each list is turned into an array to fit the varargs update. Only event[0] is
                // read, and rows whose id is not already stored are not added.
                shamsiDAO.update(event[0].getShamsi().toArray(new ShamsiModel[0]));
                ghamariDAO.update(event[0].getGhamari().toArray(new GhamariModel[0]));
                miladiDAO.update(event[0].getMiladi().toArray(new MiladiModel[0]));


                return null;
            }

        }


        /**
         * Builds the list of event lines for one date by looking the date up in the Shamsi,
         * Ghamari and Miladi tables.
         */
        public static class Selectevents extends AsyncTask<PersianDate, Void, List<String>> {

            ShamsiDAO shamsiDAO;
            GhamariDAO ghamariDAO;
            MiladiDAO miladiDAO;

            WeakReference<Context> context;
            AsyncListiner<List<String>> listiner;

            public Selectevents(Context context, AsyncListiner<List<String>> listiner) {
                DB db = DB.getDatabase(context);
                shamsiDAO = db.shamsiDAO();
                ghamariDAO = db.ghamariDAO();
                miladiDAO = db.miladiDAO();
                this.context = new WeakReference<>(context);
                this.listiner = listiner;
            }

            @Override
            protected List<String> doInBackground(PersianDate... dates) {
                StringBuilder result = new StringBuilder();
                MiladiModel miladiResult = null;
                GhamariModel ghamariResult = null;
                ShamsiModel shamsiResult = null;
                // If no date is passed, all three results stay null and the task returns the
                // fallback message.
                if (dates != null && dates.length != 0) {
                    // The Gregorian fields are converted to a Julian day number and then to an
                    // Islamic date, so that the Ghamari table can be searched by Islamic month and
                    // day.
                    IslamicDate ghamariDate = new IslamicDate(new CivilDate(dates[0].getGrgYear(), dates[0].getGrgMonth(), dates[0].getGrgDay()).toJdn());
                    // Keys hold only month and day, with no year and no padding, so events repeat
                    // every year. For example, Shamsi month 1, day 1 is looked up as "1-1".
                    shamsiResult = shamsiDAO.select(dates[0].getShMonth() + "-" + dates[0].getShDay());
                    miladiResult = miladiDAO.select(dates[0].getGrgMonth() + "-" + dates[0].getGrgDay());
                    ghamariResult = ghamariDAO.select(ghamariDate.getMonth() + "-" + ghamariDate.getDayOfMonth());

                }

                // Non-empty event texts are appended in the order Shamsi, Ghamari, Miladi, each
                // followed by a newline. Null or empty texts are skipped.
                if (shamsiResult != null && shamsiResult.getEvents() != null && !shamsiResult.getEvents().equals("")) {
                    result.append(shamsiResult.getEvents());
                    result.append("\n");
                }
                if (ghamariResult != null && ghamariResult.getEvents() != null && !ghamariResult.getEvents().equals("")) {
                    result.append(ghamariResult.getEvents());
                    result.append("\n");
                }
                if (miladiResult != null && miladiResult.getEvents() != null && !miladiResult.getEvents().equals("")) {
                    result.append(miladiResult.getEvents());
                    result.append("\n");
                }

                // If no table has an event, the result becomes a single fixed message instead.
                if (result.toString().equals("")) {
                    result.append("مناسبتی وجود ندارد");
                }
                // String.split drops the trailing empty piece left by the last newline. An event
                // text that itself contains newlines becomes several list entries.
                return Arrays.asList(result.toString().split("\n"));
            }

            @Override
            protected void onPostExecute(List<String> result) {
                super.onPostExecute(result);
                listiner.run(result);
            }
        }
    }

    /**
     * Note tasks: reads, alarm filters, and insert, update and delete.
     */
    public static class Note {
        /**
         * Returns the note whose id is id[0].
         */
        public static class select extends AsyncTask<Long, Void, NoteModel> {
            NoteDAO dao;

            public select(Context context) {
                dao = DB.getDatabase(context).noteDAO();
            }

            @Override
            protected NoteModel doInBackground(Long... id) {
                return dao.select(id[0]);
            }


        }


        /**
         * With no date, returns every alarm note. With a date, returns the alarm notes whose date
         * column starts with the decimal string of that date's getTime().
         */
        public static class selectallAlarm extends AsyncTask<PersianDate, Void, List<NoteModel>> {
            NoteDAO dao;
            AsyncListiner<List<NoteModel>> listiner;

            public selectallAlarm(Context context, AsyncListiner<List<NoteModel>> listiner) {
                dao = DB.getDatabase(context).noteDAO();
                this.listiner = listiner;

            }

            @Override
            protected List<NoteModel> doInBackground(PersianDate... persianDate) {
                if (persianDate.length == 0)
                    return dao.selectallalarm();
                return dao.selectallalarm(persianDate[0].getTime().toString());
            }

            @Override
            protected void onPostExecute(List<NoteModel> noteModels) {
                super.onPostExecute(noteModels);
                listiner.run(noteModels);
            }
        }


        /**
         * Returns the alarm notes that fall on the requested day. Days before today give an empty
         * list, and for today only the alarms still to come are kept.
         */
        public static class selectallAlarmMain extends AsyncTask<PersianDate, Void, List<NoteModel>> {
            NoteDAO dao;
            AsyncListiner<List<NoteModel>> listiner;

            public selectallAlarmMain(Context context, AsyncListiner<List<NoteModel>> listiner) {
                dao = DB.getDatabase(context).noteDAO();
                this.listiner = listiner;

            }

            @Override
            protected List<NoteModel> doInBackground(PersianDate... persianDate) {

                // The cutoff is 23:59:59 yesterday, so any requested moment after it belongs to
                // today or a later day.
                PersianDate d = PersianDate.today();
                d.setHour(23);
                d.setMinute(59);
                d.setSecond(59);
                d.addDay(-1L);

                // persianDate[0] must be present. A requested time at or before the cutoff falls
                // through to the empty list.
                if (d.toDate().before(persianDate[0].toDate())) {
                    PersianDate todayDate = PersianDate.today();
                    // When the requested day is today, the window runs from the current moment to
                    // 23:59:59 today, so alarms that have already fired today are dropped.
                    if (persianDate[0].getShYear() == todayDate.getShYear() && persianDate[0].getShMonth() == todayDate.getShMonth() && persianDate[0].getShDay() == todayDate.getShDay()) {
                        Date date = Calendar.getInstance().getTime();
                        date.setHours(23);
                        date.setMinutes(59);
                        date.setSeconds(59);
                        List<NoteModel> alarmList = dao.selectallalarm();
                        // The loop runs backwards so that remove(i) does not shift indices it has
                        // not yet visited.
                        for (int i = alarmList.size() - 1; i >= 0; i--) {
                            // Notes with a null date are never removed, in either branch.
                            if (alarmList.get(i).getDate() != null) {
                                // The date column is parsed as epoch milliseconds. Anything before
                                // the current time is removed first.
                                if (new Date(Long.parseLong(alarmList.get(i).getDate())).before(Calendar.getInstance().getTime())) {
                                    alarmList.remove(i);
                                    continue;
                                }
                                if (new Date(Long.parseLong(alarmList.get(i).getDate())).after(date)) {
                                    alarmList.remove(i);
                                }
                            }

                        }
                        return alarmList;
                    } else {
                        // For a future day, the window covers the whole day, from 00:00:00 to
                        // 23:59:59.
                        Date startDate = persianDate[0].toDate();
                        startDate.setHours(0);
                        startDate.setMinutes(0);
                        startDate.setSeconds(0);
                        Date endDate = persianDate[0].toDate();
                        endDate.setHours(23);
                        endDate.setMinutes(59);
                        endDate.setSeconds(59);

                        List<NoteModel> alarmList = dao.selectallalarm();
                        for (int i = alarmList.size() - 1; i >= 0; i--) {
                            if (alarmList.get(i).getDate() != null) {
                                if (new Date(Long.parseLong(alarmList.get(i).getDate())).before(startDate)) {
                                    alarmList.remove(i);
                                    continue;
                                }
                                if (new Date(Long.parseLong(alarmList.get(i).getDate())).after(endDate)) {
                                    alarmList.remove(i);
                                }
                            }

                        }
                        return alarmList;
                    }

                }
                // Reached only when the requested date is not after yesterday's 23:59:59 cutoff.
                return new ArrayList<>();


            }

            @Override
            protected void onPostExecute(List<NoteModel> noteModels) {
                super.onPostExecute(noteModels);
                listiner.run(noteModels);
            }
        }

        /**
         * Turns every note's time into a Shamsi "year-month-day" string, the same format
         * Events.selectAll gives its note list.
         */
        public static class selectallNoteCalendar extends AsyncTask<Void, Void, List<String>> {
            NoteDAO dao;
            AsyncListiner<List<String>> listiner;

            public selectallNoteCalendar(Context context, AsyncListiner<List<String>> listiner) {
                dao = DB.getDatabase(context).noteDAO();
                this.listiner = listiner;

            }

            @Override
            protected List<String> doInBackground(Void... values) {
                List<NoteModel> noteResault = dao.selectall();

                List<String> noteList = new ArrayList<>();
                for (int i = 0; i < noteResault.size(); i++) {
                    PersianDate persianDate = new PersianDate(Long.parseLong(noteResault.get(i).getTime()));
                    noteList.add(persianDate.getShYear() + "-" + persianDate.getShMonth() + "-" + persianDate.getShDay());
                }
                return noteList;
            }

            @Override
            protected void onPostExecute(List<String> result) {
                super.onPostExecute(result);
                listiner.run(result);
            }
        }

        /**
         * With no date, returns all notes. With a date, returns the notes whose date column starts
         * with the decimal string of getTime().
         */
        public static class selectall extends AsyncTask<PersianDate, Void, List<NoteModel>> {
            NoteDAO dao;
            AsyncListiner<List<NoteModel>> listiner;

            public selectall(Context context, AsyncListiner<List<NoteModel>> listiner) {
                dao = DB.getDatabase(context).noteDAO();
                this.listiner = listiner;

            }

            @Override
            protected List<NoteModel> doInBackground(PersianDate... persianDate) {
                if (persianDate.length == 0)
                    return dao.selectall();
                return dao.selectall(persianDate[0].getTime().toString());
            }

            @Override
            protected void onPostExecute(List<NoteModel> noteModels) {
                super.onPostExecute(noteModels);
                listiner.run(noteModels);
            }
        }

        /**
         * Loads every note and removes those whose date is before PersianDate.today(). Notes with
         * a null date are kept.
         */
        public static class selectallDateCount extends AsyncTask<PersianDate, Void, List<NoteModel>> {
            NoteDAO dao;
            AsyncListiner<List<NoteModel>> listiner;

            public selectallDateCount(Context context, AsyncListiner<List<NoteModel>> listiner) {
                dao = DB.getDatabase(context).noteDAO();
                this.listiner = listiner;


            }

            @Override
            protected List<NoteModel> doInBackground(PersianDate... persianDate) {
                List<NoteModel> list = dao.selectalDateCount();
                // The loop runs backwards so that removals do not skip elements.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getDate() != null) {
                        if (new Date(Long.parseLong(list.get(i).getDate())).before(PersianDate.today().toDate())) {
                            list.remove(i);
                        }
                    }
                }
                return list;
            }

            @Override
            protected void onPostExecute(List<NoteModel> noteModels) {
                super.onPostExecute(noteModels);
                listiner.run(noteModels);
            }
        }


        /**
         * Only note[0] is written. Any other arguments are ignored.
         */
        public static class update extends AsyncTask<NoteModel, Void, Void> {
            NoteDAO dao;

            public update(Context context) {
                dao = DB.getDatabase(context).noteDAO();
            }


            @Override
            protected Void doInBackground(NoteModel... note) {
                dao.update(note[0]);
                return null;
            }
        }

        /**
         * Returns the value from the DAO insert for note[0].
         */
        public static class insert extends AsyncTask<NoteModel, Void, Long> {
            NoteDAO dao;

            public insert(Context context) {
                dao = DB.getDatabase(context).noteDAO();
            }


            @Override
            protected Long doInBackground(NoteModel... note) {
                return dao.insert(note[0]);
            }
        }


        /**
         * Deletes a note identified only by its id.
         */
        public static class delete extends AsyncTask<Long, Void, Void> {
            NoteDAO dao;

            public delete(Context context) {
                dao = DB.getDatabase(context).noteDAO();
            }


            @Override
            protected Void doInBackground(Long... note) {
                // The NoteModel carries only the given id, and its other fields keep their
                // defaults.
                NoteModel noteModel = new NoteModel();
                noteModel.setId(note[0]);

                dao.delete(noteModel);
                return null;
            }
        }


    }
}
