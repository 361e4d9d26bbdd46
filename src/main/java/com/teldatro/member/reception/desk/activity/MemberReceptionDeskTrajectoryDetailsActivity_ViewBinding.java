/*
 * Binds the time and pattern text views, a list, a FrameLayout and a DrawerLayout of
 * MemberReceptionDeskTrajectoryDetailsActivity. The two text views share one handler,
 * onViewClicked(View), which receives the tapped view and so must tell the two apart itself, for
 * example by id. This binding keeps its own reference to each clickable view so that unbind can
 * clear both listeners after nulling the five fields.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskTrajectoryDetailsActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskTrajectoryDetailsActivity target;

    /**
     * Click source for mTimeTv, held until unbind.
     */
    private View view7f0b00ba;

    /**
     * Click source for mPatternTv, held until unbind.
     */
    private View view7f0b00b9;

    @UiThread
    public MemberReceptionDeskTrajectoryDetailsActivity_ViewBinding(MemberReceptionDeskTrajectoryDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskTrajectoryDetailsActivity_ViewBinding(
            final MemberReceptionDeskTrajectoryDetailsActivity target, View source) {
        this.target = target;

        // Reused for both clickable lookups; each result is stored in its own field before the
        // variable is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.ay_reception_desk_trajectory_details_time_tv, "field 'mTimeTv' and method 'onViewClicked'");
        target.mTimeTv = Utils.castView(view, R.id.ay_reception_desk_trajectory_details_time_tv, "field 'mTimeTv'", TextView.class);
        view7f0b00ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view variable now moves on to the pattern view, so view7f0b00ba must already hold
        // the time view, as set above.
        view = Utils.findRequiredView(source, R.id.ay_reception_desk_trajectory_details_pattern_tv, "field 'mPatternTv' and method 'onViewClicked'");
        target.mPatternTv = Utils.castView(view, R.id.ay_reception_desk_trajectory_details_pattern_tv, "field 'mPatternTv'", TextView.class);
        view7f0b00b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_trajectory_details_list_rv, "field 'mListRv'", RecyclerView.class);
        // The FrameLayout and the DrawerLayout are bound separately; nothing here links them, so
        // how the drawer uses the frame is up to the activity.
        target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_trajectory_details_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
        target.mLayoutDl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_trajectory_details_layout_dl, "field 'mLayoutDl'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskTrajectoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeTv = null;
        target.mPatternTv = null;
        target.mListRv = null;
        target.mDrawerFl = null;
        target.mLayoutDl = null;

        // Listeners are cleared in the order they were set; until this point each view holds a
        // listener that captures target.
        view7f0b00ba.setOnClickListener(null);
        view7f0b00ba = null;
        view7f0b00b9.setOnClickListener(null);
        view7f0b00b9 = null;
    }
}
