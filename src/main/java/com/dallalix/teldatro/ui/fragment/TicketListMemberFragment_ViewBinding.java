/*
 * Binds the fragment's list, state view and swipe layout fields to their views by id when
 * constructed with the inflated layout, failing if any view is missing or of another type, and
 * sets those fields back to null in unbind.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.widget.StateView;

public class TicketListMemberFragment_ViewBinding implements Unbinder {
    private TicketListMemberFragment target;

    @UiThread
    public TicketListMemberFragment_ViewBinding(TicketListMemberFragment target, View source) {
        this.target = target;

        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ft_ticket_list_member_list_rv, "field 'mListRv'", PullToRefreshRecycleView.class);
        target.mStateSv = Utils.findRequiredViewAsType(source, R.id.ft_ticket_list_member_state_sv, "field 'mStateSv'", StateView.class);
        target.mLayoutSrl = Utils.findRequiredViewAsType(source, R.id.ft_ticket_list_member_layout_srl, "field 'mLayoutSrl'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketListMemberFragment target = this.target;
        // unbind works only once: the target is cleared first, so a second call throws instead of
        // touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mStateSv = null;
        target.mLayoutSrl = null;
    }
}
