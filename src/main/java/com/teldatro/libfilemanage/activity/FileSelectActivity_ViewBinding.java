/*
 * Binds the file select screen's navigation list, file list and confirm text from the activity's
 * layout into its fields, and unbind clears them again.
 */
package com.teldatro.libfilemanage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libfilemanage.R;

public class FileSelectActivity_ViewBinding implements Unbinder {
    private FileSelectActivity target;

    public FileSelectActivity_ViewBinding(FileSelectActivity target) {
        // Uses the window's decor view, so the content view must be set first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public FileSelectActivity_ViewBinding(FileSelectActivity target, View source) {
        this.target = target;

        // The two RecyclerViews are told apart only by id, and each must exist in the layout.
        target.navigationRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerview_file_select_navigation, "field 'navigationRecyclerView'", RecyclerView.class);
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.recyclerview_file_select_list, "field 'recyclerView'", RecyclerView.class);
        target.confirmBtn =
                Utils.findRequiredViewAsType(source, R.id.tv_file_select_confirm, "field 'confirmBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        FileSelectActivity target = this.target;
        // Throws if unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationRecyclerView = null;
        target.recyclerView = null;
        target.confirmBtn = null;
    }
}
