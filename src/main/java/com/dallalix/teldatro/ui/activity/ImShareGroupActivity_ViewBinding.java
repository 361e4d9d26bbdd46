/*
 * Binds ImShareGroupActivity's list, state view and search field to views by id, and nulls them in
 * unbind. It looks up the same recyclerview, stateview and et_im_share_search ids as
 * ImShareActivity's binding.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class ImShareGroupActivity_ViewBinding implements Unbinder {
    private ImShareGroupActivity target;

    public ImShareGroupActivity_ViewBinding(ImShareGroupActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ImShareGroupActivity_ViewBinding(ImShareGroupActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class, so a bad layout
        // fails here at construction.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_im_share_search, "field 'searchEt'", EditText.class);
    }

    @Override
    public void unbind() {
        ImShareGroupActivity temp = target;
        // Throws if unbind already ran, since the first call nulls target.
        if (temp == null)
            throw new IllegalStateException("Bindings already cleared.");

        target = null;

        temp.recyclerView = null;
        temp.stateView = null;
        temp.searchEt = null;
    }
}
