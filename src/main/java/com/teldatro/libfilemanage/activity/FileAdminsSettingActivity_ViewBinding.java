/*
 * Binds the file admins setting screen's recycler list and state view into the activity, and
 * unbind releases both references.
 */
package com.teldatro.libfilemanage.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.StateView;

public class FileAdminsSettingActivity_ViewBinding implements Unbinder {
    private FileAdminsSettingActivity target;

    public FileAdminsSettingActivity_ViewBinding(FileAdminsSettingActivity target) {
        // Looks up views under the window's decor view, so the layout has to be set before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    public FileAdminsSettingActivity_ViewBinding(FileAdminsSettingActivity target, View source) {
        this.target = target;

        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerview_file_admins_list, "field 'recyclerView'", RecyclerView.class);
        target.stateView =
                Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
    }

    @Override
    public void unbind() {
        FileAdminsSettingActivity target = this.target;
        // Only one unbind is allowed, and a second throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.stateView = null;
    }
}
