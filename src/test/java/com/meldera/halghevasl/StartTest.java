/*
 * Launches the app through AppHost and checks that MainActivity shows today's Persian and
 * Gregorian date. It also checks that the service is running in the foreground under the app's
 * notification id.
 */
package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.meldera.halghevasl.Utils.Azan.ApplicationService;
import com.meldera.halghevasl.Utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import saman.zamani.persiandate.PersianDate;

/** The app starts as Android starts it and ends on MainActivity showing today. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsAndEndsOnMainActivityShowingToday() throws Exception {
        AppHost.startServer();
        MainActivity main = AppHost.launchToMain().get();
        PersianDate today = PersianDate.today();
        assertEquals(String.valueOf(today.getShDay()), ((TextView) main.findViewById(R.id.tv_sh_day)).getText().toString());
        // The month name and year are joined with no space between them.
        assertEquals(today.monthName() + today.getShYear(), ((TextView) main.findViewById(R.id.tv_sh_date)).getText().toString());
        // Only the start is checked, the Gregorian day followed by a space.
        assertTrue(((TextView) main.findViewById(R.id.tv_grog_date)).getText().toString().startsWith(today.getGrgDay() + " "));
        // The service runs in the foreground with the notification of the day, and is the one handed out.
        ApplicationService service = ApplicationService.getInstance();
        // A base context is set only once the service has been attached, so the instance handed
        // out is the created service, not a bare object.
        assertNotNull(service.getBaseContext());
        assertEquals(Util.NOTIFY_ID, shadowOf(service).getLastForegroundNotificationId());
    }
}
