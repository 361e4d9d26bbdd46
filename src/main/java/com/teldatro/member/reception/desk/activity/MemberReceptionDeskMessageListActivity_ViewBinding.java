/*
 * Binds the single RecyclerView of MemberReceptionDeskMessageListActivity to its mListRv field and
 * clears it on unbind. Construction must come after the activity's layout is set, and unbind is
 * allowed only once.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskMessageListActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskMessageListActivity target;

    @UiThread
    public MemberReceptionDeskMessageListActivity_ViewBinding(MemberReceptionDeskMessageListActivity target) {
        // Uses the window decor view as the search root, so the lookup covers the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskMessageListActivity_ViewBinding(MemberReceptionDeskMessageListActivity target,
                                                              View source) {
        this.target = target;

        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_member_reception_desk_message_list_rv, "field 'mListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskMessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Reading mListRv in the activity after this point yields null.
        target.mListRv = null;
    }
}
