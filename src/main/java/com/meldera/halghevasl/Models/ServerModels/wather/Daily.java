/*
 * Holds the daily forecast entries as a list of Datum, null when absent.
 */
package com.meldera.halghevasl.Models.ServerModels.wather;

import java.util.List;

public class Daily {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
