/*
 * Shows an alert titled with the app name saying the setting succeeded; its confirm button has no
 * listener, so tapping it only closes the dialog.
 */
package com.zalletia.lockscreen.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.zalletia.lockscreen.R;

/**
 * 设置成功后的提示框
 */
public class OkDialogUtil {

    public static void showOkDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("设置成功")
                .setPositiveButton(R.string.confirm, null)
                .show();
    }
}
