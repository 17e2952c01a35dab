package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import saman.zamani.persiandate.PersianDate;

/** J1: the app starts as Android starts it and ends on MainActivity showing today. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsAndEndsOnMainActivityShowingToday() throws Exception {
        AppHost.startServer();
        MainActivity main = AppHost.launchToMain().get();
        PersianDate today = PersianDate.today();
        assertEquals(String.valueOf(today.getShDay()), ((TextView) main.findViewById(R.id.tv_sh_day)).getText().toString());
        assertEquals(today.monthName() + today.getShYear(), ((TextView) main.findViewById(R.id.tv_sh_date)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_grog_date)).getText().toString().startsWith(today.getGrgDay() + " "));
    }
}
