/*
 * Binds an edit text, an image view and a SettingButton of PresetUploadActivity to the activity's
 * fields, and nulls them on unbind(). The activity's layout must contain all three ids before
 * construction.
 */
package com.teldatro.lib_checkcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.settingview.SettingButton;

public class PresetUploadActivity_ViewBinding implements Unbinder {
    private PresetUploadActivity target;

    @UiThread
    public PresetUploadActivity_ViewBinding(PresetUploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresetUploadActivity_ViewBinding(PresetUploadActivity target, View source) {
        this.target = target;

        // The class argument is the cast target, so changing a view's type in the layout needs the
        // matching change here and on the field.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.preset_upload_edit, "field 'mEditText'", EditText.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.preset_upload_image, "field 'mImage'", ImageView.class);
        target.mSettingBtn = Utils.findRequiredViewAsType(source, R.id.preset_upload_select, "field 'mSettingBtn'", SettingButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PresetUploadActivity target = this.target;
        // Guards against unbinding twice; target doubles as the bound-or-not flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mImage = null;
        target.mSettingBtn = null;
    }
}
