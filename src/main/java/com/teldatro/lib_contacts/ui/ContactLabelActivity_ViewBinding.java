/*
 * Fills the label-editing activity's view fields from its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, so it only works after the
 * activity has set its content view. The two-argument constructor accepts any root view that
 * contains the same ids. unbind gives up the binder's hold on the activity before it nulls the
 * fields, so the instance cannot be reused.
 */
package com.teldatro.lib_contacts.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;
import com.teldatro.widget.XEditText;

public class ContactLabelActivity_ViewBinding implements Unbinder {
    private ContactLabelActivity target;

    public ContactLabelActivity_ViewBinding(ContactLabelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactLabelActivity_ViewBinding(ContactLabelActivity target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id or the view is not of the
        // requested class. The quoted text names the field in that error, so a layout that lacks
        // any one of these eight ids stops construction at that point.
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.contact_label_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.contact_label_name, "field 'mName'", XEditText.class);
        target.mMemberNum = Utils.findRequiredViewAsType(source, R.id.contact_label_members, "field 'mMemberNum'", TextView.class);
        target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.contact_label_add_members, "field 'mAddBtn'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_label_item_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mSlider = Utils.findRequiredViewAsType(source, R.id.contact_label_side_bar, "field 'mSlider'", WaveSideBar.class);
        target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.contact_label_select_all, "field 'mSelectAll'", AppCompatCheckedTextView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.contact_label_stateview, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        ContactLabelActivity target = this.target;
        // Called twice, this throws rather than acting on an activity that has already been
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields after unbind means any later use of these views in the activity fails
        // fast with a NullPointerException rather than touching views from a torn-down window.
        target.mHeaderLayout = null;
        target.mName = null;
        target.mMemberNum = null;
        target.mAddBtn = null;
        target.mRecyclerView = null;
        target.mSlider = null;
        target.mSelectAll = null;
        target.mStateView = null;
    }
}
