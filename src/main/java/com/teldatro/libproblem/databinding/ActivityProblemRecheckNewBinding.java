/*
 * Wraps the activity_problem_recheck_new layout, a RelativeLayout root with a top bar, a filter
 * container, a tab layout, a view pager and a screen image. The inflate methods inflate the layout
 * and pass the root to bind. bind resolves the five children in order and builds the holder only
 * when none is absent. Otherwise it throws NullPointerException carrying the resource name of the
 * first missing ID.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libproblem.R;

public final class ActivityProblemRecheckNewBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is filled by the cast in bind, which runs only after all five
     * children are found.
     */
    private final RelativeLayout rootView;

    public final LinearLayout llTop;

    public final FrameLayout problemCreateFilterLayout;

    public final CommonTabLayout problemTabLayout;

    public final ViewPager problemViewpager;

    /**
     * An ImageView despite the tv prefix. The lookup in bind assigns to this type, so a view of
     * another class with this ID throws ClassCastException.
     */
    public final ImageView tvScreen;

    private ActivityProblemRecheckNewBinding(RelativeLayout rootView, LinearLayout llTop,
            FrameLayout problemCreateFilterLayout, CommonTabLayout problemTabLayout, ViewPager problemViewpager,
            ImageView tvScreen) {
        this.rootView = rootView;
        this.llTop = llTop;
        this.problemCreateFilterLayout = problemCreateFilterLayout;
        this.problemTabLayout = problemTabLayout;
        this.problemViewpager = problemViewpager;
        this.tvScreen = tvScreen;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProblemRecheckNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProblemRecheckNewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params during inflation. Attaching is done by the addView
        // below, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_problem_recheck_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProblemRecheckNewBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the missing view for the
        // error message.
        int id;
        missingId: {
            id = R.id.ll_top;
            // findChildViewById returns null for an ID not present under rootView. That null
            // triggers the break.
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.problem_create_filter_layout;
            FrameLayout problemCreateFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (problemCreateFilterLayout == null) {
                break missingId;
            }

            id = R.id.problem_tab_layout;
            CommonTabLayout problemTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (problemTabLayout == null) {
                break missingId;
            }

            id = R.id.problem_viewpager;
            ViewPager problemViewpager = ViewBindings.findChildViewById(rootView, id);
            if (problemViewpager == null) {
                break missingId;
            }

            id = R.id.tv_screen;
            ImageView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            // Reached only with all five children found. The RelativeLayout cast fails with
            // ClassCastException for any other root class.
            return new ActivityProblemRecheckNewBinding((RelativeLayout) rootView, llTop, problemCreateFilterLayout,
                    problemTabLayout, problemViewpager, tvScreen);
        }
        // Example: if ll_top and problem_create_filter_layout resolve but problem_tab_layout does
        // not, id keeps R.id.problem_tab_layout. The message names that entry, and the pager and
        // screen image are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
