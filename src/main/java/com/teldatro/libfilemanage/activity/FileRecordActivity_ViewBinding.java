/*
 * Binds the file record screen from the activity's layout into its fields. These are the record
 * list, the head bar with its select-all, count and cancel texts, and the bottom bar with a delete
 * text. unbind nulls the same seven fields and refuses a second call.
 */
package com.teldatro.libfilemanage.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;

public class FileRecordActivity_ViewBinding implements Unbinder {
    private FileRecordActivity target;

    public FileRecordActivity_ViewBinding(FileRecordActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public FileRecordActivity_ViewBinding(FileRecordActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw, naming the field in the
        // message.
        target.fileRecordRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerview_file_record, "field 'fileRecordRecyclerView'", RecyclerView.class);
        // The file main and file admins screens bind these same head and bottom bar ids, so
        // changing one means changing all those bindings.
        target.headRl =
                Utils.findRequiredViewAsType(source, R.id.rl_filemanage_head, "field 'headRl'", RelativeLayout.class);
        target.bottomRl =
                Utils.findRequiredViewAsType(source, R.id.fl_filemanage_bottom, "field 'bottomRl'", RelativeLayout.class);
        target.selectAllTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectall, "field 'selectAllTv'", TextView.class);
        target.selectNumTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectednum, "field 'selectNumTv'", TextView.class);
        target.selectCancelTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_selectcancel, "field 'selectCancelTv'", TextView.class);
        target.deleteTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_delete, "field 'deleteTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FileRecordActivity target = this.target;
        // target is nulled before the fields are cleared, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fileRecordRecyclerView = null;
        target.headRl = null;
        target.bottomRl = null;
        target.selectAllTv = null;
        target.selectNumTv = null;
        target.selectCancelTv = null;
        target.deleteTv = null;
    }
}
