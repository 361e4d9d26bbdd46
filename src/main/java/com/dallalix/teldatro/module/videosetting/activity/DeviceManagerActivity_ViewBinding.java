/*
 * Finds three setting rows by id, assigns them to a device management screen's fields, and nulls
 * those fields on unbind. No click handlers are attached, so unbind only clears fields and rejects
 * a second call.
 */
package com.dallalix.teldatro.module.videosetting.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.settingview.SettingView;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
    private DeviceManagerActivity target;

    public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
        // The window's decor view is the lookup root, so the screen's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target, View source) {
        this.target = target;

        target.sbTags = Utils.findRequiredViewAsType(source, R.id.sb_tags, "field 'sbTags'", SettingView.class);
        target.sbShop = Utils.findRequiredViewAsType(source, R.id.sb_shop, "field 'sbShop'", SettingView.class);
        target.sbInvite = Utils.findRequiredViewAsType(source, R.id.sb_invite, "field 'sbInvite'", SettingView.class);
    }

    @Override
    public void unbind() {
        DeviceManagerActivity target = this.target;
        // Throws on a repeated call, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sbTags = null;
        target.sbShop = null;
        target.sbInvite = null;
    }
}
