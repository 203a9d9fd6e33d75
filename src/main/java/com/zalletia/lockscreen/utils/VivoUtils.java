/*
 * Checks whether this app may show floating windows by asking two system content providers in
 * turn, and asks for the SYSTEM_ALERT_WINDOW permission through AndPermission.
 * checkFloatWindowPermission queries the first provider for a row matching this package. If that
 * query gives no cursor or an empty one, it falls back to getFloatPermissionStatus2, which asks
 * the second provider. applyVivoPermission starts a request whose outcome arrives only in
 * callbacks. A rationale dialog lets the user go on, cancel or open a security app, and a
 * permanent denial leads to a second dialog offering the permission settings page.
 */
package com.zalletia.lockscreen.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public class VivoUtils {
	 private static final String TAG = "VivoUtils";
	    /**
	     * Throws IllegalArgumentException on a null context. The result is true only when a
	     * provider row holds mode 0. A row from the first provider always decides the answer, so
	     * mode 1 there returns false without consulting the second provider.
	     */
	    public static boolean checkFloatWindowPermission(Context context) {
	        if (context == null) {
	           throw new IllegalArgumentException("context is null");
	       } 
	    String pkgName = context.getPackageName();
	    final Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
	    String selection = "pkgname = ?";
	    String[] selectionArgs = new String[]{pkgName};
	    // The "?" placeholder in the selection is bound to the package name from selectionArgs.
	    // The null projection asks for all columns.
	    Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
	    if (cursor != null) {
	        cursor.getColumnNames();
	        if (cursor.moveToFirst()) {
	            int currentMode =cursor.getInt(cursor.getColumnIndex("currentlmode"));
	            // The cursor is closed on every path before returning, so no early return leaks
	            // it.
	            cursor.close();
	            return currentMode ==0;
	        }
	        cursor.close();
	        // A cursor with no row for this package falls through to the second provider.
	        return getFloatPermissionStatus2(context);
	    }
	    // ContentResolver.query can return null, and that case also falls through to the second
	    // provider.
	    return getFloatPermissionStatus2(context);
	}
	    
	    /**
	     * 查询 vivo 权限管理中的悬浮窗状态
	     * 
	     * @param context
	     * @return true 表示 currentmode 为 0；无记录或查询失败时为 false
	     */
	private static boolean getFloatPermissionStatus2(Context context) {
		String packageName = context.getPackageName();
		final Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
		String selection = "pkgname = ?";
		String[] selectionArgs = new String[]{packageName};
		Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int currentmode = cursor.getInt(cursor.getColumnIndex("currentmode"));
				cursor.close();
				return currentmode ==0;
			}
			cursor.close();
			// Unlike the first query, an empty result here is final and reads as not granted.
			return false;
		}
		return false;
	}
    
    /**
     * Returns as soon as the request starts. The user's answer is handled only inside the
     * callbacks built by requestPermission.
     */
    public  static void applyVivoPermission(Context context) {

		requestPermission(context);
	       
	}
    
    /**
     * Builds and starts one AndPermission request for SYSTEM_ALERT_WINDOW. context is final
     * because the anonymous dialog listeners capture it.
     */
    private static void requestPermission(final Context context) {
        AndPermission.with(context)
                .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .rationale(new Rationale() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                        // The dialog cannot be cancelled by back or outside touch, so the user
                        // must pick a button. The positive button calls execute to continue the
                        // request, and the negative button calls cancel to end it.
                        AlertDialog.newBuilder(context)
                                .setCancelable(false)
                                .setTitle("悬浮窗权限申请")
                                .setMessage("为了保证来电秀正常使用，请先授予悬浮窗权限！(部分手机可能需要去i管家---->软件管家那里开启！)")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .setNeutralButton("去i管家开启", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Opens the security app through its launch intent, using
                                        // the context captured from requestPermission.
                                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                                        context.startActivity(intent);
                                    }
                                })
                                .show();
                    }
                })
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The settings dialog appears only when the denial is permanent. An
                        // ordinary denial ends without any UI.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            AlertDialog.newBuilder(context)
                                    .setCancelable(false)
                                    .setTitle("悬浮窗权限申请")
                                    .setMessage("为了保证来电秀正常使用，请先授予悬浮窗权限！(部分手机可能需要去i管家---->软件管家那里开启！)")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // permissionSetting(context).execute() opens this
                                            // app's permission settings page, where the user can
                                            // grant the permission by hand.
                                            AndPermission.permissionSetting(context).execute();
                                            
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setNeutralButton("去i管家开启", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
                                            context.startActivity(intent);
                                        }
                                    })
                                    .show();
                        }
                    }
                })
                .start();
    }
}
