/*
 * Same binding and tap handling as NoteRecyclerAdapter; only the inflated row layout differs.
 */
package com.meldera.halghevasl.View.Adapters;

import com.meldera.halghevasl.Models.NoteModel;
import com.meldera.halghevasl.R;

import java.util.List;

/**
 * One row per reminder: NoteRecyclerAdapter's rows (title, colour, Shamsi date and time; a tap
 * opens the reminder in ActivityAddNote) with the reminder mark.
 */
public class AlarmRecyclerAdapter extends NoteRecyclerAdapter {

    public AlarmRecyclerAdapter(List<NoteModel> list) {
        super(list);
        // This works after super because layout is read only in onCreateViewHolder. item_alarm
        // must carry the four ids that NoteViewHolder binds, or binding throws.
        layout = R.layout.item_alarm;
    }
}
