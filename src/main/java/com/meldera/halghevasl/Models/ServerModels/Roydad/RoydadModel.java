/*
 * Wrapper whose data list holds the DatumRoydad entries, null when the answer lacks it.
 */
package com.meldera.halghevasl.Models.ServerModels.Roydad;

import java.util.List;

/**
 * A list of cultural events ("events").
 */
public class RoydadModel {
    private List<DatumRoydad> data;

    public List<DatumRoydad> getData() {
        return data;
    }
}
