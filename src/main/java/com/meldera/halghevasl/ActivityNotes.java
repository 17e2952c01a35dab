/*
 * Hosts a three-page pager and a header that shows today's date as a Shamsi day, weekday, month
 * and year, plus Hijri and Gregorian lines. onCreate binds the views and attaches the adapter,
 * then builds the custom tab views with tabmaker. It then registers the listener that recolors
 * tabs and sets the header title, picks a start page from the "type" extra, and fills the date
 * header through settimes. The current page also decides which type the add button sends to
 * ActivityAddNote. The page order must therefore match across tabmaker, the listener, the extra
 * handling and fab_clicked.
 */
package com.meldera.halghevasl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldera.halghevasl.Utils.Calender.PersianCalendar;
import com.meldera.halghevasl.Utils.Util;
import com.meldera.halghevasl.View.Adapters.NoteViewPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class ActivityNotes extends AppCompatActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView title;
    /**
     * Not bound from the layout; tabmaker reassigns it for each tab it builds, so after the loop
     * it refers to the label of the last tab.
     */
    TextView tabTitle;
    @BindView(R.id.tv_sh_day)
    TextView tvShDay;
    @BindView(R.id.tv_sh_date)
    TextView tvsh_date;
    @BindView(R.id.tv_weekly_name)
    TextView tv_weekly_name;
    @BindView(R.id.tv_grog_date)
    TextView tv_grog_date;
    @BindView(R.id.tv_ghamari_date)
    TextView tv_ghamari_date;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        ButterKnife.bind(this);
        // With autoRefresh false, a notifyDataSetChanged on the adapter does not rebuild the tabs,
        // so the custom views set in tabmaker are not replaced.
        tablayout.setupWithViewPager(viewpager, false);

        NoteViewPagerAdapter adapter = new NoteViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The adapter must already be set here, because tabmaker calls getTabAt for indices 0 to 2
        // and uses each result directly, so the adapter must supply at least three pages.
        tabmaker();

        // The listener is added after tabmaker has already moved to page 2, so that first
        // selection never reaches it; tabmaker styles tab 2 as active itself.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        title.setText("روزشمار");
                        break;
                    case 1:
                        title.setText("یادآوری");
                        break;
                    case 2:
                        title.setText("یادداشت");
                        break;

                }

                // Selected style: teal marker, dark label, and the icon filter removed so the
                // drawable shows its own colors; the local title here is the tab's own label,
                // shadowing the activity's header field set in the switch above.
                ImageView active = tab.view.findViewById(R.id.active);
                ImageView icon = tab.view.findViewById(R.id.icon);
                TextView title = tab.view.findViewById(R.id.title);
                active.setColorFilter(Color.parseColor("#24C6C0"));
                title.setTextColor(Color.parseColor("#0E6571"));

                icon.setColorFilter(null);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView active = tab.view.findViewById(R.id.active);
                TextView title = tab.view.findViewById(R.id.title);
                ImageView icon = tab.view.findViewById(R.id.icon);

                // The unselected style puts the marker, label and icon in the same gray that
                // tabmaker gives inactive tabs.
                active.setColorFilter(Color.parseColor("#A0A0A0"));
                title.setTextColor(Color.parseColor("#A0A0A0"));

                icon.setColorFilter(Color.parseColor("#A0A0A0"));


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The extra only moves off the default page 2: "alarm" opens page 1, "timer" opens page 0,
        // and any other value keeps page 2.
        if (getIntent().hasExtra("type")) {
            if (getIntent().getStringExtra("type").equals("alarm")) {
                viewpager.setCurrentItem(1);
            } else if (getIntent().getStringExtra("type").equals("timer")) {
                viewpager.setCurrentItem(0);
            }
        }
        // Passing null as the second argument leaves today's date unchanged inside settimes.
        settimes(PersianDate.today(),null);
    }

    /**
     * When date is non-null, its year, month and day overwrite the Shamsi fields of
     * shdate, which is mutated in place. The Hijri and Gregorian lines are then derived from
     * that same date.
     */
    private void settimes(PersianDate shdate, ir.mirrajabi.persiancalendar.core.models.PersianDate date) {
        if (date!=null){
            shdate.setShYear(date.getYear()).setShMonth(date.getMonth()).setShDay(date.getDayOfMonth());
        }

        // The day number stands alone, and the month name is joined straight to the year with no
        // separator between them.
        tvShDay.setText(String.valueOf(shdate.getShDay()));
        tv_weekly_name.setText(shdate.dayName());
        tvsh_date.setText(shdate.monthName() + shdate.getShYear());

        // The Hijri line is computed from the epoch milliseconds of the same day, so it always
        // matches the Shamsi fields above.
        PersianCalendar persianCalendar = new PersianCalendar(getApplicationContext(), shdate.toDate().getTime());
        tv_ghamari_date.setText(persianCalendar.getislamicday() + " " + persianCalendar.getislamicmonth() + " " + persianCalendar.getislamicyear());
        tv_grog_date.setText(shdate.getGrgDay() + " " + Util.MonthToName(shdate.getGrgMonth()) + " " + shdate.getGrgYear());

    }

    private void tabmaker() {
        List<String> listtitle = new ArrayList<>();
        List<Integer> listicon = new ArrayList<>();
        listtitle.add("روزشمار");
        listtitle.add("یادآوری");
        listtitle.add("یادداشت");
        listicon.add(R.drawable.ic_timer);
        listicon.add(R.drawable.ic_alarmm);
        listicon.add(R.drawable.ic_note);

        // The loop covers the three fixed positions. Index 2 is built in the active style because
        // page 2 is selected right after the loop, while indices 0 and 1 only get a gray icon.
        for (int i = 0; i < 3; i++) {
            if (i == 2) {
                View view = getLayoutInflater().inflate(R.layout.item_tab, null);
                ImageView active = view.findViewById(R.id.active);
                ImageView img = view.findViewById(R.id.icon);
                img.setImageResource(listicon.get(i));
                tabTitle = view.findViewById(R.id.title);
                tabTitle.setText(listtitle.get(i));
                active.setColorFilter(Color.parseColor("#24C6C0"));
                tabTitle.setTextColor(Color.parseColor("#0E6571"));
                tablayout.getTabAt(i).setCustomView(view);
            } else {
                View view = getLayoutInflater().inflate(R.layout.item_tab, null);
                ImageView img = view.findViewById(R.id.icon);
                img.setImageResource(listicon.get(i));
                tabTitle = view.findViewById(R.id.title);
                tabTitle.setText(listtitle.get(i));

                img.setColorFilter(Color.parseColor("#A0A0A0"));
                tablayout.getTabAt(i).setCustomView(view);
            }

        }
        // Makes page 2 the start page before onCreate applies any "type" extra.
        viewpager.setCurrentItem(2);
    }


    @OnClick(R.id.fab)
    public void fab_clicked() {
        Intent intent = new Intent(getApplicationContext(), ActivityAddNote.class);
        // The page index maps to the extra: 0 gives "dateCount", 1 gives "alarm" and 2 gives
        // "note", and any other index adds no extra. The incoming extra uses "timer" for page 0
        // instead.
        if (viewpager.getCurrentItem() == 0) {
            intent.putExtra("type", "dateCount");
        } else if (viewpager.getCurrentItem() == 1) {
            intent.putExtra("type", "alarm");
        } else if (viewpager.getCurrentItem() == 2) {
            intent.putExtra("type", "note");
        }
        startActivity(intent);
    }

    @OnClick(R.id.im_exit)
        //exit
    void click_exit() {
        onBackPressed();
    }
}
