// Stand-in for the app shell (not served): a result in two parts.
package com.lt.plugin;

public interface PermissionCallback<A, B> {
    void onResult(A first, B second);
}
