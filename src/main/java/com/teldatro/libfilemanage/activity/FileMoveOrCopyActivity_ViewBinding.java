/*
 * Binds the move-or-copy screen from the activity's layout into its fields. These are two recycler
 * views, one for the navigation path and one for the folder list, plus the create and move texts.
 * unbind clears them again.
 */
package com.teldatro.libfilemanage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;

public class FileMoveOrCopyActivity_ViewBinding implements Unbinder {
    private FileMoveOrCopyActivity target;

    public FileMoveOrCopyActivity_ViewBinding(FileMoveOrCopyActivity target) {
        // The search root is the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public FileMoveOrCopyActivity_ViewBinding(FileMoveOrCopyActivity target, View source) {
        this.target = target;

        // Both lists are RecyclerViews told apart only by id, so swapping the ids would bind each
        // field to the other list without any error.
        target.navigationRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerview_file_navigation, "field 'navigationRecyclerView'", RecyclerView.class);
        target.folderListRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerview_file_list, "field 'folderListRecyclerView'", RecyclerView.class);
        target.createTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_create, "field 'createTv'", TextView.class);
        target.moveTv =
                Utils.findRequiredViewAsType(source, R.id.tv_filemanage_move, "field 'moveTv'", TextView.class);
    }

    @Override
    public void unbind() {
        FileMoveOrCopyActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationRecyclerView = null;
        target.folderListRecyclerView = null;
        target.createTv = null;
        target.moveTv = null;
    }
}
