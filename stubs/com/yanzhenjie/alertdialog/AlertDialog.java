// Stand-in for com.yanzhenjie:alertdialog (not served by any registry): the framework dialog's
// builder.
package com.yanzhenjie.alertdialog;

import android.content.Context;

public class AlertDialog {

    public static android.app.AlertDialog.Builder newBuilder(Context context) {
        return new android.app.AlertDialog.Builder(context);
    }
}
