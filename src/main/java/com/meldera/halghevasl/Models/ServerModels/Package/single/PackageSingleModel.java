/*
 * Wrapper for one package; data is null when the answer lacks it.
 */
package com.meldera.halghevasl.Models.ServerModels.Package.single;

/**
 * Answer of "packages/{id}/show".
 */
public class PackageSingleModel {
    private Data data;

    public Data getData() {
        return data;
    }
}
