/*
 * Connects the TagFlowLayout of a ReceptionDeskDetailsTagView to its mTagListTfl field, and offers
 * unbind() to clear that field a single time.
 */
package com.teldatro.member.reception.desk.wedgit.deatils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReceptionDeskDetailsTagView_ViewBinding implements Unbinder {
    private ReceptionDeskDetailsTagView target;

    @UiThread
    public ReceptionDeskDetailsTagView_ViewBinding(ReceptionDeskDetailsTagView target, View source) {
        this.target = target;

        // Throws IllegalStateException when the id is missing or refers to a view other than a
        // TagFlowLayout.
        target.mTagListTfl = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_details_tag_list_tfl, "field 'mTagListTfl'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceptionDeskDetailsTagView target = this.target;
        if (target == null) {
            // Reached on a second unbind(), since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTagListTfl = null;
    }
}
