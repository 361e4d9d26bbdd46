/*
 * Binds four views of a FileManageFragment layout into the fragment's fields and clears them
 * again. The constructor looks up each id under the given root view and casts it to the field's
 * type; unbind detaches the fragment, so the binding can be undone only once.
 */
package com.teldatro.libfilemanage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;
import com.teldatro.widget.DragFloatActionButton;

public class FileManageFragment_ViewBinding implements Unbinder {
    private FileManageFragment target;

    /**
     * source must be the inflated fragment root; a missing id or a view of the wrong type fails
     * here, with the quoted field text in the error message.
     */
    public FileManageFragment_ViewBinding(FileManageFragment target, View source) {
        this.target = target;

        target.navigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_file_navigation, "field 'navigationRecyclerView'", RecyclerView.class);
        target.fileListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_file_list, "field 'fileListRecyclerView'", RecyclerView.class);
        target.fileCreateBtn = Utils.findRequiredViewAsType(source, R.id.btn_file_create, "field 'fileCreateBtn'", DragFloatActionButton.class);
        target.moveCopyTv = Utils.findRequiredViewAsType(source, R.id.tv_filemanage_move_copy_info, "field 'moveCopyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FileManageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationRecyclerView = null;
        target.fileListRecyclerView = null;
        target.fileCreateBtn = null;
        target.moveCopyTv = null;
    }
}
