/*
 * Binds two TagFlowLayout views of MemberReceptionDeskTagActivity and forwards clicks on the view
 * with id ay_reception_desk_edit_tv to the activity's onViewClicked(). The constructor finds every
 * view before the activity uses them. Unbind reverses this: the fields go to null first, then the
 * stored click view loses its listener.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MemberReceptionDeskTagActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskTagActivity target;

    private View view7f0b00a8;

    @UiThread
    public MemberReceptionDeskTagActivity_ViewBinding(MemberReceptionDeskTagActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskTagActivity_ViewBinding(final MemberReceptionDeskTagActivity target, View source) {
        this.target = target;

        target.mTagFl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_tag_fl, "field 'mTagFl'", TagFlowLayout.class);
        target.mAllTagTfl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_all_tag_tfl, "field 'mAllTagTfl'", TagFlowLayout.class);
        View view;
        // Found without a cast because only its click listener is needed, so any View type is
        // accepted.
        view = Utils.findRequiredView(source, R.id.ay_reception_desk_edit_tv, "method 'onViewClicked'");
        view7f0b00a8 = view;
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
        MemberReceptionDeskTagActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagFl = null;
        target.mAllTagTfl = null;

        // Removing the listener stops a late click from calling onViewClicked() on an activity
        // whose fields are already null.
        view7f0b00a8.setOnClickListener(null);
        view7f0b00a8 = null;
    }
}
