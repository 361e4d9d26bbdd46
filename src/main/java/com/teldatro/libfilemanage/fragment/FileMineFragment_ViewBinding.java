/*
 * Wires the header image, the name text and two SettingView rows of a FileMineFragment layout into
 * the fragment's fields, then clears them on unbind.
 */
package com.teldatro.libfilemanage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.settingview.SettingView;

public class FileMineFragment_ViewBinding implements Unbinder {
    private FileMineFragment target;

    public FileMineFragment_ViewBinding(FileMineFragment target, View source) {
        this.target = target;

        // Each lookup casts to the stated type, so changing a widget's class in the layout without
        // changing it here fails at bind time.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_filename_head, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_filemanage_name, "field 'nameTv'", TextView.class);
        target.downloadSv = Utils.findRequiredViewAsType(source, R.id.sv_filemanage_download, "field 'downloadSv'", SettingView.class);
        target.shareSv = Utils.findRequiredViewAsType(source, R.id.sv_filemanage_share, "field 'shareSv'", SettingView.class);
    }

    @Override
    public void unbind() {
        FileMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind call hit the exception above instead of
        // nulling the fields twice.
        this.target = null;

        target.headIv = null;
        target.nameTv = null;
        target.downloadSv = null;
        target.shareSv = null;
    }
}
