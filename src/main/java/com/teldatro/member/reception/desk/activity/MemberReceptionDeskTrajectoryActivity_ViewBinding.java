/*
 * Binds the mShopNameTv text view, a LinearLayout and a list of
 * MemberReceptionDeskTrajectoryActivity, and makes the text view clickable, passing the clicked
 * view to onViewClicked(View). The text view is both a field and a click source, so one lookup
 * feeds both uses, and this binding keeps its own reference to it for unbind. Unbind nulls the
 * three fields, removes the listener, and fails if repeated.
 */
package com.teldatro.member.reception.desk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class MemberReceptionDeskTrajectoryActivity_ViewBinding implements Unbinder {
    private MemberReceptionDeskTrajectoryActivity target;

    private View view7f0b00bd;

    @UiThread
    public MemberReceptionDeskTrajectoryActivity_ViewBinding(MemberReceptionDeskTrajectoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReceptionDeskTrajectoryActivity_ViewBinding(final MemberReceptionDeskTrajectoryActivity target, View source) {
        this.target = target;

        View view;
        // One required lookup covers both uses; castView then checks that the same view is a
        // TextView and throws IllegalStateException if it is not.
        view = Utils.findRequiredView(source, R.id.ay_reception_desk_trajectory_shop_name_tv, "field 'mShopNameTv' and method 'onViewClicked'");
        target.mShopNameTv = Utils.castView(view, R.id.ay_reception_desk_trajectory_shop_name_tv, "field 'mShopNameTv'", TextView.class);
        view7f0b00bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the handler read which view was tapped.
                target.onViewClicked(v);
            }
        });
        // These lookups run after the listener is attached, so a missing id here throws with the
        // click listener already set on the text view.
        target.mSelectLl = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_trajectory_select_ll, "field 'mSelectLl'", LinearLayout.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_reception_desk_trajectory_list_rv, "field 'mListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReceptionDeskTrajectoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShopNameTv = null;
        target.mSelectLl = null;
        target.mListRv = null;

        view7f0b00bd.setOnClickListener(null);
        view7f0b00bd = null;
    }
}
