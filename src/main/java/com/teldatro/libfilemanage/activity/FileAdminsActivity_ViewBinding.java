/*
 * Wires the file admins screen to its layout. Seven required views are looked up by id and stored
 * in the activity's fields: the list, the head and bottom bars, and their select-all, count,
 * cancel and move texts. No click listeners are attached here, so any handling of these views
 * lives in the activity. unbind clears the same fields and may run only once.
 */
package com.teldatro.libfilemanage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;

public class FileAdminsActivity_ViewBinding implements Unbinder {
    private FileAdminsActivity target;

    public FileAdminsActivity_ViewBinding(FileAdminsActivity target) {
        // The decor view is the lookup root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public FileAdminsActivity_ViewBinding(FileAdminsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view found is not of the
        // given class. The quoted field name appears in that error.
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerview_file_admins_list, "field 'recyclerView'", RecyclerView.class);
        target.bottom =
                Utils.findRequiredViewAsType(source, R.id.fl_filemanage_bottom, "field 'bottom'", RelativeLayout.class);
        target.move =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_move, "field 'move'", TextView.class);
        target.head =
                Utils.findRequiredViewAsType(source, R.id.rl_filemanage_head, "field 'head'", RelativeLayout.class);
        target.selectAll =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectall, "field 'selectAll'", TextView.class);
        target.selectNum =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectednum, "field 'selectNum'", TextView.class);
        target.selectCancel =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectcancel, "field 'selectCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        FileAdminsActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.bottom = null;
        target.move = null;
        target.head = null;
        target.selectAll = null;
        target.selectNum = null;
        target.selectCancel = null;
    }
}
