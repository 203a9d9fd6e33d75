/*
 * Default listener for PermissionChecker: both callbacks do nothing, so a request made without a
 * custom listener simply has its result ignored.
 */
package com;

import android.util.SparseArray;

public class OnRequestPermissionsResultListenerImp implements OnRequestPermissionsResultListener {

    public OnRequestPermissionsResultListenerImp() {

    }


    @Override
    public void onGrant() {
        //全部允许
    }

    @Override
    public void onDenied(SparseArray<String> deniedPermission) {


    }
}
