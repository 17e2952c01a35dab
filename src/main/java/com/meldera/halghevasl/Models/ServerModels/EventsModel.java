/*
 * Has only getters, so its fields are filled by reflection when the response is parsed. A list
 * missing from the answer stays null, so callers must check each list before iterating it.
 */
package com.meldera.halghevasl.Models.ServerModels;

import com.meldera.halghevasl.Models.GhamariModel;
import com.meldera.halghevasl.Models.MiladiModel;
import com.meldera.halghevasl.Models.ShamsiModel;

import java.util.List;

/**
 * Answer of "start": event rows to write over the local tables by id, and the newest app version
 * (its version code, note, whether it is forced, and its download link).
 */
public class EventsModel {
    private List<ShamsiModel> shamsi;
    private List<GhamariModel> ghamari;
    private List<MiladiModel> miladi;
    /**
     * Like force, it keeps its Java default, 0 or false, when the answer lacks the key.
     */
    private int version;
    private String note;
    private boolean force;
    private String link;

    public List<ShamsiModel> getShamsi() {
        return shamsi;
    }

    public List<GhamariModel> getGhamari() {
        return ghamari;
    }

    public List<MiladiModel> getMiladi() {
        return miladi;
    }

    public int getVersion() {
        return version;
    }

    public String getNote() {
        return note;
    }

    public boolean isForce() {
        return force;
    }

    public String getLink() {
        return link;
    }
}
