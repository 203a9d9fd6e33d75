// Stand-in for com.yanzhenjie:permission (not served by any registry): checks permissions for real
// (the overlay permission through Settings.canDrawOverlays), shows the rationale, and asks the
// system; what the user then answers is not reported back.
package com.yanzhenjie.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    private final Context context;
    private List<String> permissions = new ArrayList<>();
    private Rationale rationale;
    private Action granted;
    private Action denied;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public AndPermission permission(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public AndPermission rationale(Rationale rationale) {
        this.rationale = rationale;
        return this;
    }

    public AndPermission onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public AndPermission onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (granted != null) granted.onAction(permissions);
            return;
        }
        RequestExecutor executor = new RequestExecutor() {
            @Override
            public void execute() {
                request(missing);
            }

            @Override
            public void cancel() {
                if (denied != null) denied.onAction(missing);
            }
        };
        if (rationale != null) {
            rationale.showRationale(context, missing, executor);
        } else {
            executor.execute();
        }
    }

    private void request(List<String> missing) {
        if (missing.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (context instanceof Activity) {
            // Unlike the library, which requests through its own screen and so works from any
            // context, this stub asks the system for the calling activity with request code 1. The
            // answer therefore reaches that activity's onRequestPermissionsResult, and a
            // non-Activity context is asked nothing.
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 1);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when a permission is refused and the system will no longer explain it.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        if (!(context instanceof Activity)) return false;
        for (String permission : permissions) {
            if (!isGranted(context, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static RequestExecutor permissionSetting(final Context context) {
        return new RequestExecutor() {
            @Override
            public void execute() {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void cancel() {
            }
        };
    }
}
