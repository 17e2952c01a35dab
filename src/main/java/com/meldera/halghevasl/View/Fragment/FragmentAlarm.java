/*
 * Shows reminder rows from the local store in a vertical list, reloading them each time the page
 * resumes and each time a date is handed in. Both paths go through setdata, which starts a
 * repository query and, when rows come back, installs a fresh adapter over them.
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
import com.meldera.halghevasl.View.Adapters.AlarmRecyclerAdapter;

import saman.zamani.persiandate.PersianDate;

public class FragmentAlarm extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /** Null until setDate: then every reminder is listed. */
    private PersianDate date;

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with the other list pages; binding fills recycler, which the load
        // callback relies on.
        View view=inflater.inflate(R.layout.fragment_note,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made elsewhere appear when the page returns.
        setdata();
    }

    public void setDate(PersianDate date) {
        this.date = date;
        setdata();
    }

    private void setdata() {
        // The query gets an empty argument array when no date is set, or a one-element array
        // holding the date.
        new LocalRepository.Note.selectallAlarm(getContext(), list -> {
            // Each load replaces the layout manager and adapter rather than updating the old
            // adapter.
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            AlarmRecyclerAdapter adapter = new AlarmRecyclerAdapter(list);
            recycler.setAdapter(adapter);
            recycler.setHasFixedSize(true);
        }).execute(date == null ? new PersianDate[0] : new PersianDate[]{date});
    }



}
