/*
 * Binds a tag list and a StateView of MemberReceptionDeskSelectTagActivity, and sends clicks on
 * the view with id ay_reception_desk_select_all_tv to the activity's onViewClicked(). That view is
 * not stored in the activity, so this binding keeps it in order to remove the listener later.
 * Unbind clears both fields and the listener, and may run only once.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;
import com.teldatro.widget.StateView;

public class MemberReceptionDeskSelectTagActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskSelectTagActivity target;

    /**
     * Holds the clickable view between construction and unbind only.
     */
    private View view7f0b00af;

    @UiThread
    public MemberReceptionDeskSelectTagActivity_ViewBinding(MemberReceptionDeskSelectTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskSelectTagActivity_ViewBinding(final MemberReceptionDeskSelectTagActivity target, View source) {
        this.target = target;

        target.mSelectTagRv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_select_tag_rv, "field 'mSelectTagRv'", RecyclerView.class);
        target.stateview = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateview'", StateView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ay_reception_desk_select_all_tv, "method 'onViewClicked'");
        view7f0b00af = view;
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // activity reachable; unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskSelectTagActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectTagRv = null;
        target.stateview = null;

        view7f0b00af.setOnClickListener(null);
        view7f0b00af = null;
    }
}
