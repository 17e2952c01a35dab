/*
 * Lists rows from a count query run for today's date and, while the page is resumed, redraws the
 * whole list once a second. The timer field is shared by the load callback, which starts ticking,
 * and onPause, which stops it. Each tick runs on the timer's own thread and posts the redraw to
 * the UI thread.
 */
package com.meldera.halghevasl.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldera.halghevasl.R;
import com.meldera.halghevasl.Repository.Local.LocalRepository;
import com.meldera.halghevasl.View.Adapters.TimerRecyclerAdapter;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import saman.zamani.persiandate.PersianDate;

public class FragmentTimer extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Timer timer;
    TimerTask timerTask;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setdata();
    }

    private void setdata() {

        // Today's date is passed on every load, so reopening the page on a new day queries the new
        // day.
        new LocalRepository.Note.selectallDateCount(getContext(), list -> {
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            TimerRecyclerAdapter adapter = new TimerRecyclerAdapter(list);
            recycler.setAdapter(adapter);
            recycler.setHasFixedSize(true);
            // An older timer is stopped first, so two loads never leave two timers ticking.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            // Schedule ticks only when there are rows to refresh, and only while the page is
            // resumed: a load that ends after onPause starts none, and onResume loads again.
            if (!list.isEmpty() && isResumed()) {
                timer = new Timer();
                timerTask = new TimerTask() {
                    public void run() {
                        // The UI thread is needed to touch the adapter; requireNonNull throws if
                        // the page has lost its activity.
                        Objects.requireNonNull(getActivity()).runOnUiThread(adapter::notifyDataSetChanged);
                    }
                };
                // The first redraw comes after one second, then one every second at a fixed rate.
                timer.scheduleAtFixedRate(timerTask, 1000, 1000);
            }
        }).execute(PersianDate.today());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ticking stops while the page is away; onResume loads again and starts a new timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
