/*
 * Binds the single RecyclerView of a ReceptionDeskDetailsInfoView into mListRv at construction and
 * clears it in unbind(), which throws on a second call.
 */
package com.teldatro.member.reception.desk.wedgit.deatils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskDetailsInfoView_ViewBinding implements Unbinder {
    private ReceptionDeskDetailsInfoView target;

    @UiThread
    public ReceptionDeskDetailsInfoView_ViewBinding(ReceptionDeskDetailsInfoView target, View source) {
        this.target = target;

        // Fails with IllegalStateException if source lacks the list id or the view is not a
        // RecyclerView.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.view_reception_desk_details_info_list_rv, "field 'mListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceptionDeskDetailsInfoView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the field makes this binding single-use.
        this.target = null;

        target.mListRv = null;
    }
}
