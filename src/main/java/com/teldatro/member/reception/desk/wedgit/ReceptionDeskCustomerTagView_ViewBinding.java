/*
 * Looks up the RecyclerView with the tag-number id inside the given root view and stores it in the
 * target's mTagNumRv field; unbind sets that field back to null.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskCustomerTagView_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; null afterwards marks the binding as spent.
     */
    private ReceptionDeskCustomerTagView target;

    @UiThread
    public ReceptionDeskCustomerTagView_ViewBinding(ReceptionDeskCustomerTagView target, View source) {
        this.target = target;

        // Throws, with the quoted description in the message, if the id is absent from source or
        // the view is not a RecyclerView.
        target.mTagNumRv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_customer_tag_num_rv, "field 'mTagNumRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceptionDeskCustomerTagView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTagNumRv = null;
    }
}
