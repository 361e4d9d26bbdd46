/*
 * Binds HandOverActivity's state view, recycler view and frame layout to views found by id, and
 * sends clicks on the hand_over_go_work_tv view to target.onViewClicked. The constructor does
 * every lookup at once. unbind must then be called exactly once to null those fields and remove
 * the click listener.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class HandOverActivity_ViewBinding implements Unbinder {
    private HandOverActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view7f0a063b;

    public HandOverActivity_ViewBinding(HandOverActivity target) {
        // Uses the window's decor view as the lookup root, so views anywhere in the activity's
        // layout can be found.
        this(target,target.getWindow().getDecorView());
    }

    public HandOverActivity_ViewBinding(final HandOverActivity target, View source){
        this.target = target;

        View view;

        target.mStateView = Utils.findRequiredViewAsType(source, R.id.hand_over_stateview, "field 'mStateView'", StateView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.hand_over_recyclerview,"field 'mRecyclerView'",RecyclerView.class);
        target.mGoWorkFl = Utils.findRequiredViewAsType(source, R.id.hand_over_go_work_fl,"field 'mGoWorkFl'",FrameLayout.class);

        view = Utils.findRequiredView(source,R.id.hand_over_go_work_tv,"method 'onViewClicked'");
        view7f0a063b = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HandOverActivity temp = target;
        // target is nulled on the first call, so a second unbind lands here and throws instead of
        // clearing twice.
        if (temp == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        temp.mStateView = null;
        temp.mRecyclerView = null;
        temp.mGoWorkFl = null;

        view7f0a063b.setOnClickListener(null);
        view7f0a063b = null;
    }
}
