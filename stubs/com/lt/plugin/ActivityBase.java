// Stand-in for the app shell (not served): the host's activity, with its content layout and
// permission requests.
package com.lt.plugin;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

public class ActivityBase extends Activity {
    public interface PermissionResultListener {
        void onResult(boolean granted);
    }

    private final SparseArray<PermissionCallback<Boolean, Boolean>> pendingRequests = new SparseArray<>();
    private int lastRequestCode;
    private FrameLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = new FrameLayout(this);
        setContentView(contentLayout);
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    /** Answers (all granted, never ask again), at once when all are granted already. */
    public void requestPermissions(PermissionCallback<Boolean, Boolean> callback, String... permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                pendingRequests.put(++lastRequestCode, callback);
                requestPermissions(permissions, lastRequestCode);
                return;
            }
        }
        callback.onResult(true, false);
    }

    /** Answers whether all are granted, and shows the message when they are not. */
    public void requestPermission(final PermissionResultListener listener, final int messageId, String... permissions) {
        requestPermissions(new PermissionCallback<Boolean, Boolean>() {
            @Override
            public void onResult(Boolean granted, Boolean neverAsk) {
                if (!granted)
                    Toast.makeText(ActivityBase.this, messageId, Toast.LENGTH_LONG).show();
                listener.onResult(granted);
            }
        }, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback<Boolean, Boolean> callback = pendingRequests.get(requestCode);
        if (callback == null)
            return;
        pendingRequests.remove(requestCode);
        boolean allGranted = permissions.length > 0;
        boolean neverAsk = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                neverAsk |= !shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        callback.onResult(allGranted, neverAsk);
    }
}
