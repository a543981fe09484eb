// Stand-in for the app shell (not served): a single result.
package com.lt.plugin;

public interface ResultCallback<T> {
    void onResult(T result);
}
