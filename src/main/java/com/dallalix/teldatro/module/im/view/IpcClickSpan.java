/*
 * Underlined, coloured clickable text that, when tapped, starts the background play service for
 * its device URL and identity if the app may draw over other apps. Otherwise it shows a toast
 * naming the app and opens the overlay-permission settings.
 */
package com.dallalix.teldatro.module.im.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.services.BackgroundPlayService;
import com.teldatro.blacklist.utils.SuspendedPermissionUtil;
import com.teldatro.utils.CommonUtils;

import ezy.assist.compat.SettingsCompat;

public class IpcClickSpan extends ClickableSpan {

    private String text;
    private Context context;
    private String deviceUrl;
    private String identity;

    public IpcClickSpan(Context context, String text,String deviceUrl,String identity) {
        this.context = context;
        this.text = text;
        this.deviceUrl = deviceUrl;
        this.identity = identity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is read from resources on each draw state update, so it follows the current
        // configuration.
        ds.setColor(context.getResources().getColor(R.color.tab_manager_redian));
        ds.setUnderlineText(true);
    }

    @Override
    public void onClick(View widget) {
        // Permission is checked with the application context, while the toast and the settings
        // screen use the context given to the constructor.
        if(SuspendedPermissionUtil.hasPermission(BaseApplication.getContext())){
            BackgroundPlayService.startBackgroundService(deviceUrl,identity);
        }else{
            // The app name is passed as the format argument of the permission message.
            CommonUtils.showToast(context,context.getResources().getString(R.string.open_app_float_permission,context.getResources().getString(R.string.app_name)));
            SettingsCompat.manageDrawOverlays(context);
        }
    }
}
