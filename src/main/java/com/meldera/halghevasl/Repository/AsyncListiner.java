/*
 * A single-method callback, so a lambda can receive a repository result.
 */
package com.meldera.halghevasl.Repository;

/**
 * Callback that hands one result back, mostly from a repository task's onPostExecute.
 */
public interface AsyncListiner<T> {
    void run(T result);
}
