/*
 * Looks up the record RecyclerView of a ReceptionDeskDetailsRecordView and stores it in mRecordRv.
 * unbind() reverses this once, and any later call throws IllegalStateException.
 */
package com.teldatro.member.reception.desk.wedgit.deatils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskDetailsRecordView_ViewBinding implements Unbinder {
    private ReceptionDeskDetailsRecordView target;

    @UiThread
    public ReceptionDeskDetailsRecordView_ViewBinding(ReceptionDeskDetailsRecordView target, View source) {
        this.target = target;

        // The layout must contain this id as a RecyclerView, or construction throws.
        target.mRecordRv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_details_record_rv, "field 'mRecordRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceptionDeskDetailsRecordView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the target no longer keeps the RecyclerView through this field.
        target.mRecordRv = null;
    }
}
