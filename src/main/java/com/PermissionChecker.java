/*
 * Runs runtime permission checks and requests through one shared instance. Callers can first test
 * permissions with checkPermission, then call requestPermission, which stores the request code and
 * a listener before asking the system. The hosting activity must pass its own
 * onRequestPermissionsResult call on to this object, which matches the code and calls the stored
 * listener's onGrant or onDenied. Because the instance is shared, a new request replaces the code
 * and listener of any earlier one, so only the latest request is answered.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

public class PermissionChecker {

    /**
     * Lazily created by create(); it holds the request code and listener between requestPermission
     * and the result callback.
     */
    private static PermissionChecker permissionChecker;
    private int requestCode;
    private OnRequestPermissionsResultListenerImp onRequestPermissionsResultListener;

    private PermissionChecker() {

    }

    /**
     * Synchronized so that two threads calling at once cannot each build their own instance.
     */
    public synchronized static PermissionChecker create() {
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker();
        }
        return permissionChecker;
    }

    public boolean checkPermission(Context context, String permission) {
        boolean hasPermission = false;
        switch (ContextCompat.checkSelfPermission(context, permission)) {
            case PackageManager.PERMISSION_DENIED:
                hasPermission = false;
                break;
            case PackageManager.PERMISSION_GRANTED:
                hasPermission = true;
                break;
            default:
                break;
        }
        return hasPermission;
    }

    public boolean checkPermission(Context context, String[] permissions) {
        // Starts true and turns false once any permission is denied, so an empty array gives true.
        boolean hasPermission = true;
        for (String permission : permissions) {
            switch (ContextCompat.checkSelfPermission(context, permission)) {
                case PackageManager.PERMISSION_DENIED:
                    hasPermission = false;
                    break;
                default:
                    break;
            }
        }
        return hasPermission;
    }

    public void requestPermission(Activity context, String[] permissions, int requestCode) {
        this.requestCode = requestCode;
        // Installs a listener that does nothing, which replaces any listener left over from an
        // earlier request.
        this.onRequestPermissionsResultListener = new OnRequestPermissionsResultListenerImp();
        ActivityCompat.requestPermissions(context, permissions, requestCode);
    }

    public void requestPermission(Activity context, String[] permissions, int requestCode, OnRequestPermissionsResultListenerImp onRequestPermissionsResultListener) {
        this.requestCode = requestCode;
        this.onRequestPermissionsResultListener = onRequestPermissionsResultListener;
        ActivityCompat.requestPermissions(context, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Results for any other request code are dropped, so the activity can pass every result
        // here unfiltered.
        if (this.requestCode == requestCode) {
            SparseArray<String> deniedPermissionArray = new SparseArray<>();
            int index = -1;
            boolean allow = true;
            for (int result : grantResults) {
                index++;
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // Keys count up from 0 in order of denial, not by position in permissions: for
                    // [A,B,C] with results [granted, denied, denied] the array is {0:B, 1:C}.
                    deniedPermissionArray.put(deniedPermissionArray.size(), permissions[index]);
                    allow = false;
                }
            }
            // requestPermission must have run first, since it sets the listener used here; an
            // empty grantResults array leads to onGrant.
            if (allow && deniedPermissionArray.size() == 0) {
                onRequestPermissionsResultListener.onGrant();
            } else {
                onRequestPermissionsResultListener.onDenied(deniedPermissionArray);
            }
        }
    }
}
