/*
 * Runs a caller's callback once the requested runtime permissions are granted, through one lazily
 * created shared instance. From a BaseActivity the work is handed to that activity's own
 * permission flow. From any other Activity the permissions are checked against the application
 * context, and any missing one is requested with code 88. A rationale dialog comes first when
 * Android suggests one. verifyPermissions turns a result array into a single granted-or-not
 * answer.
 */
package com.dallalix.teldatro.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.ui.base.BaseActivity;

public class PermissionControlUtils {

    private static PermissionControlUtils instance;

    /**
     * The instance is created on the first call and returned to every later caller, so the stored
     * callback field is shared by all of them.
     */
    public static PermissionControlUtils getInstance(){
        if (instance == null){
            instance = new PermissionControlUtils();
        }
        return instance;
    }

    /**
     * Request code used for every permission request made outside BaseActivity.
     */
    private int permissionRequestCode = 88;
    /**
     * Holds the callback only on the non-BaseActivity path. It is cleared after hasPermission
     * runs, and a later call overwrites it.
     */
    private PermissionCallback permissionRunnable;

    public interface PermissionCallback{
        public void hasPermission();
        public void noPermission();
    }

    /**
     * An empty permission list returns without calling either callback method. From a BaseActivity
     * the request goes through its performCodeWithPermission, whose onRequestPermissionsResult runs
     * hasPermission or noPermission with the result. Elsewhere hasPermission fires here only when
     * everything is already granted, and the callback is cleared afterwards; otherwise a request
     * with code 88 is made and the callback stays stored.
     */
    public void performCodeWithPermission(Activity activty, final String rationale,PermissionCallback callback,
                                          final String... permissions) {
        if (permissions.length==0)
            return;

        // From a BaseActivity, the caller's callback is wrapped in BaseActivity's own callback
        // type. A null callback is tolerated, and the stored field is left untouched.
        if (activty instanceof BaseActivity) {
            ((BaseActivity) activty).performCodeWithPermission(rationale, new BaseActivity.PermissionCallback() {
                @Override
                public void hasPermission() {
                    if (callback != null) callback.hasPermission();
                }

                @Override
                public void noPermission() {
                    if (callback != null) callback.noPermission();
                }
            }, permissions);
            return;
        }

        this.permissionRunnable = callback;
        if (!checkPermissionGranted(permissions)) {
            requestPermission(activty, rationale, permissionRequestCode, permissions);
        } else {
            if (permissionRunnable!=null) {
                permissionRunnable.hasPermission();
                permissionRunnable=null;
            }
        }
    }

        /**
         * Returns false at the first permission not granted to the application, so an empty array
         * would return true.
         */
        private boolean checkPermissionGranted(String[] permissions) {
            for (String per : permissions) {
                if (ActivityCompat.checkSelfPermission(BaseApplication.getContext(), per) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }

            return true;
        }

        /**
         * When any permission warrants a rationale, the request waits for the dialog's Allow
         * button. The dialog has no other button, so closing it another way sends no request.
         */
        private void requestPermission(final Activity mActivity, String rationale, final int requestCode, final String[] permissions) {
            if (shouldShowRequestPermissionRationale(mActivity, permissions)) {
                new android.app.AlertDialog.Builder(mActivity).setTitle(mActivity.getString(R.string.prompt)).setMessage(rationale)
                        .setPositiveButton(mActivity.getString(R.string.allow), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
                            }
                        }).show();
            } else {
                ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
            }
        }

        /**
         * True as soon as one permission in the array warrants a rationale.
         */
        private boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
            for (String permission : permissions) {
                if ((ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)))
                    return true;
            }
            return false;
        }

        /**
         * An empty array counts as not granted, and one denied result makes the whole answer
         * false; for example, {GRANTED, DENIED} gives false.
         */
        public boolean verifyPermissions(int[] grantResults) {
            if (grantResults.length < 1) {
                return false;
            }

            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
}
