/*
 * Binds ProblemChangeActivity's container, tab layout, pager and top button into fields, and
 * routes clicks on the top, select and sort buttons to the activity's onViewClicked. The clicked
 * views are also kept in this object's own fields, so unbind can remove each listener after
 * clearing the activity fields.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.libproblem.R;

public class ProblemChangeActivity_ViewBinding implements Unbinder {
    private ProblemChangeActivity target;

    /**
     * Kept so unbind can detach the listener; the select and sort buttons have no activity field,
     * so these fields are their only references here.
     */
    private View topBtnView;

    private View selectBtnView;

    private View sortBtnView;

    public ProblemChangeActivity_ViewBinding(ProblemChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it.
     */
    public ProblemChangeActivity_ViewBinding(final ProblemChangeActivity target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.problem_create_filter_layout, "field 'mContainer'", FrameLayout.class);
        View view;
        // The description names both a field and a method, since this view backs mTopBtn and a
        // click handler; castView then checks that it is a CircularImageView.
        view = Utils.findRequiredView(source, R.id.problem_top_btn, "field 'mTopBtn' and method 'onViewClicked'");
        target.mTopBtn = Utils.castView(view, R.id.problem_top_btn, "field 'mTopBtn'", CircularImageView.class);
        topBtnView = view;
        // DebouncingOnClickListener forwards to doClick but drops clicks that arrive in quick
        // succession, so rapid taps do not reach onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.problem_tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.problem_viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.problem_select_btn, "method 'onViewClicked'");
        selectBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.problem_sort_btn, "method 'onViewClicked'");
        sortBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ProblemChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mTopBtn = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // The listeners hold the activity through the captured target, so they are removed before
        // the view fields are dropped.
        topBtnView.setOnClickListener(null);
        topBtnView = null;
        selectBtnView.setOnClickListener(null);
        selectBtnView = null;
        sortBtnView.setOnClickListener(null);
        sortBtnView = null;
    }
}
