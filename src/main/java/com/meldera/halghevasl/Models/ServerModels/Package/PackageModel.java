/*
 * Wrapper whose data list holds the DatumPckage rows; it is null when the answer has no data key.
 */
package com.meldera.halghevasl.Models.ServerModels.Package;

import java.util.List;

/**
 * A list of packages ("packages" and one page of "packages/archive").
 */
public class PackageModel {
    private List<DatumPckage> data;

    public List<DatumPckage> getData() {
        return data;
    }
}
