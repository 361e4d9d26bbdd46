/*
 * Attaches a RecyclerView and a StateView of MemberReceptionDeskMergeActivity to its fields by id
 * and drops them on unbind, so the activity holds no view references after that.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;
import com.teldatro.widget.StateView;

public class MemberReceptionDeskMergeActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskMergeActivity target;

    @UiThread
    public MemberReceptionDeskMergeActivity_ViewBinding(MemberReceptionDeskMergeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskMergeActivity_ViewBinding(MemberReceptionDeskMergeActivity target, View source) {
        this.target = target;

        // A missing id, or a view that is not a RecyclerView, throws IllegalStateException with
        // the quoted field name in the message.
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_merge_list_rv, "field 'mListRv'", RecyclerView.class);
        target.mStateviewSv = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_merge_state_rv, "field 'mStateviewSv'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskMergeActivity target = this.target;
        // Guards against a double unbind, which would otherwise quietly null fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mStateviewSv = null;
    }
}
