/*
 * Binds the label list activity's state view and recycler view from its layout, and nulls both
 * fields on unbind.
 */
package com.teldatro.lib_contacts.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;

public class ContactLabelListActivity_ViewBinding implements Unbinder {
    private ContactLabelListActivity target;

    /**
     * Uses the decor view as the search root, so the activity's content must already be set when
     * this runs.
     */
    public ContactLabelListActivity_ViewBinding(ContactLabelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactLabelListActivity_ViewBinding(ContactLabelListActivity target, View source) {
        this.target = target;

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.contact_label_list_stateview, "field 'mStateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_label_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactLabelListActivity target = this.target;
        // Unbinding is one-shot; a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateView = null;
        target.mRecyclerView = null;
    }
}
