/*
 * Receives a permission request's outcome: granted, or the denied permissions.
 */
package com;

import android.util.SparseArray;

/**
 * 权限申请结果回调
 */
public interface OnRequestPermissionsResultListener {

    void onGrant();

    void onDenied(SparseArray<String> deniedPermission);
}
