/*
 * Connects the file privilege setting screen to its layout, storing three SettingView rows and an
 * explanation block in the activity's fields. unbind clears all four, once only.
 */
package com.teldatro.libfilemanage.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.settingview.SettingView;

public class FilePrivilegeSettingActivity_ViewBinding implements Unbinder {
    private FilePrivilegeSettingActivity target;

    public FilePrivilegeSettingActivity_ViewBinding(FilePrivilegeSettingActivity target) {
        // The decor view is the lookup root, so call this only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public FilePrivilegeSettingActivity_ViewBinding(FilePrivilegeSettingActivity target, View source) {
        this.target = target;

        // Each row must be a SettingView, so a different widget under the id throws.
        target.controllView =
                Utils.findRequiredViewAsType(source, R.id.settingview_filemanage_controll, "field 'controllView'", SettingView.class);
        target.uploadView =
                Utils.findRequiredViewAsType(source, R.id.settingview_filemanage_upload, "field 'uploadView'", SettingView.class);
        target.seeView =
                Utils.findRequiredViewAsType(source, R.id.settingview_filemanage_see, "field 'seeView'", SettingView.class);
        target.explainRl =
                Utils.findRequiredViewAsType(source, R.id.rl_filemanage_privilege_explain, "field 'explainRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FilePrivilegeSettingActivity target = this.target;
        // A second unbind throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.controllView = null;
        target.uploadView = null;
        target.seeView = null;
        target.explainRl = null;
    }
}
