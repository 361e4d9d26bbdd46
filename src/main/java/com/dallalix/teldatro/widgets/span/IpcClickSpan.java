/*
 * Clickable text span that acts only when its link name is the click name. It then starts
 * background playback for the stored device url and identity, or, if SuspendedPermissionUtil
 * reports no permission, shows a toast and opens the overlay settings screen. The link name also
 * decides whether the text is underlined; both cases use the same colour. The link name, url,
 * identity and context are fixed at construction and shared by onClick and updateDrawState.
 */
package com.dallalix.teldatro.widgets.span;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.im.service.BackgroundPlayService;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.SuspendedPermissionUtil;

import ezy.assist.compat.SettingsCompat;

public class IpcClickSpan extends ClickableSpan {

    /**
     * Link names compared against hrefName. Only HREF_NAME_IPC_CLICK triggers an action in
     * onClick; the other names only change how the text is drawn.
     */
    public static final String HREF_NAME_IPC_INVITE = "ipc_invite";
    public static final String HREF_NAME_IPC_SENDER = "ipc_sender";
    public static final String HREF_NAME_IPC_CLICK = "ipc_click";

    private String hrefName;
    private String deviceUrl;
    private String identity;

    private Context context;

    private SweetAlertDialog mSweetDialog;

    /**
     * hrefName must not be null, because both onClick and updateDrawState call equals on it.
     */
    public IpcClickSpan(String hrefName, String url, String identity, Context context) {

        this.hrefName = hrefName;
        this.deviceUrl = url;
        this.identity = identity;
        this.context = context;

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View widget) {

        if (hrefName.equals(HREF_NAME_IPC_CLICK)) {

            // The check uses the application context, while the service start, the toast and the
            // settings screen use the span's own context.
            if (SuspendedPermissionUtil.hasPermission(BaseApplication.getContext())) {

                BackgroundPlayService.startBackgroundService(context, deviceUrl, identity);

            } else {

                // The app name is inserted into the permission message before the user is sent to
                // the settings screen.
                CommonUtils.showToast(context, context.getResources().getString(R.string.open_app_float_permission, context.getResources().getString(R.string.app_name)));

                SettingsCompat.manageDrawOverlays(context);

            }


        }

    }

    private void initSweetDialog() {

        mSweetDialog = new SweetAlertDialog(context, 0)
                .setTitleText(BaseApplication.getApplicationString(R.string.prompt))
                .setContentText(context.getResources().getString(R.string.open_app_float_permission, context.getResources().getString(R.string.app_name)))
                .setConfirmText(BaseApplication.getApplicationString(R.string.confirm))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        mSweetDialog.dismiss();

                        SettingsCompat.manageDrawOverlays(context);

                    }
                });

    }

    @Override
    public void updateDrawState(TextPaint ds) {


        // Only the click link is underlined. Other link names get the same colour without an
        // underline.
        if (hrefName.equals(HREF_NAME_IPC_CLICK)) {
            ds.setUnderlineText(true);
            ds.setColor(context.getResources().getColor(R.color.tab_manager_redian));
        } else {
            ds.setUnderlineText(false);
            ds.setColor(context.getResources().getColor(R.color.tab_manager_redian));
        }
    }
}
