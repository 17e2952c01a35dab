/*
 * Robolectric tests of the about screen. The two tab buttons swap the fragment in R.id.frame along
 * with the tab colours and icons, the back icon finishes the activity, and each store, e-mail,
 * call and social button starts an activity with the expected action and URI. Each test builds a
 * new activity, and every click goes through one helper that also runs the main looper.
 */
package com.meldera.halghevasl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about screen's tabs, contact actions, store button and back. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private ActivityAbout about;

    @Before
    public void open() {
        about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
    }

    /**
     * Asserts that the view is shown and that performClick found a click listener, then runs
     * queued main-looper work so the click's effects can be seen.
     */
    private void click(int id) {
        View v = about.findViewById(id);
        assertTrue(v.isShown());
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clicked(int id) {
        click(id);
        // Takes the next activity intent the application recorded, so each click is checked
        // against its own intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertTab(Class<? extends Fragment> shown, int selectedText, int selectedIcon, int otherText, int otherIcon) {
        assertTrue(shown.isInstance(about.getSupportFragmentManager().findFragmentById(R.id.frame)));
        assertEquals(Color.parseColor("#0E6571"), ((TextView) about.findViewById(selectedText)).getCurrentTextColor());
        assertEquals(Color.parseColor("#A0A0A0"), ((TextView) about.findViewById(otherText)).getCurrentTextColor());
        // The icons are told apart by the drawable resource they were created from.
        assertEquals(R.drawable.bg_selected_about, shadowOf(((ImageView) about.findViewById(selectedIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.bg_unselected_about, shadowOf(((ImageView) about.findViewById(otherIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tabsSwapFragmentAndColoursAndBackCloses() {
        assertTab(FragmentAbout.class, R.id.tv_about, R.id.im_aboutus, R.id.tv_contact, R.id.im_cantactus);
        click(R.id.btn_contactus);
        assertTab(FragmentContact.class, R.id.tv_contact, R.id.im_cantactus, R.id.tv_about, R.id.im_aboutus);
        click(R.id.btn_aboutus);
        assertTab(FragmentAbout.class, R.id.tv_about, R.id.im_aboutus, R.id.tv_contact, R.id.im_cantactus);
        // Switching tabs must not close the screen.
        assertFalse(about.isFinishing());
        click(R.id.im_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void storeButtonAndContactActionsStartTheirIntents() {
        Intent store = clicked(R.id.btn_bazar);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("bazaar://details?id=com.meldera.halghevasl"), store.getData());

        // The contact rows are in the contact tab, and click asserts they are shown, so that tab
        // is opened first.
        click(R.id.btn_contactus);
        Intent chooser = clicked(R.id.rl_email);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the e-mail intent as its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:contact@mail.example"), email.getData());

        int[] ids = {R.id.rl_call1, R.id.rl_call2, R.id.im_telegram, R.id.im_etta, R.id.im_sroush, R.id.im_bale, R.id.im_instagram, R.id.im_aparat};
        String[] uris = {"tel:02100000000", "tel:02100000001", "https://telegram.me/example", "https://eitaa.com/example",
                "https://sapp.ir/example", "http://ble.im/example", "https://www.instagram.com/example", "https://www.aparat.com/example"};
        for (int i = 0; i < ids.length; i++) {
            Intent started = clicked(ids[i]);
            // The first two entries are phone numbers, opened with ACTION_DIAL; the rest use
            // ACTION_VIEW.
            assertEquals(i < 2 ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(uris[i]), started.getData());
        }
    }
}
