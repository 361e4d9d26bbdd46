/*
 * Binds the layout_common_tab_viewpager layout, a CoordinatorLayout with an app bar, a toolbar,
 * title text, a title action icon, a title row, a tab strip and a pager. inflate creates the root
 * and passes it to bind, which resolves seven children in a fixed order and builds the binding
 * only when all exist. The first child not found stops the lookups, and its ID's resource name
 * goes into a NullPointerException. The fields are final, so each binding keeps the views from its
 * one bind call.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.lib_common.R;
import com.teldatro.widget.ExpandIconView;

/**
 * Tab+ViewPager 布局
 */
public final class LayoutCommonTabViewpagerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CommonTabLayout commonTabLayout;

    @NonNull
    public final NoneScrollPager commonViewpager;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final ExpandIconView toolbarTitleAction;

    @NonNull
    public final LinearLayout toolbarTitleLayout;

    private LayoutCommonTabViewpagerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CommonTabLayout commonTabLayout,
            @NonNull NoneScrollPager commonViewpager, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView toolbarTitle, @NonNull ExpandIconView toolbarTitleAction,
            @NonNull LinearLayout toolbarTitleLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.commonTabLayout = commonTabLayout;
        this.commonViewpager = commonViewpager;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleAction = toolbarTitleAction;
        this.toolbarTitleLayout = toolbarTitleLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonTabViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonTabViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params to the CoordinatorLayout root without adding it. addView runs
        // only when attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_common_tab_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonTabViewpagerBinding bind(@NonNull View rootView) {
        // id is set before each of the seven lookups, from app_bar_layout through
        // toolbar_title_layout, so after a break it holds the first missing ID. For example, with
        // toolbar absent, the later title views are never searched.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.common_tab_layout;
            CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonTabLayout == null) {
                break missingId;
            }

            id = R.id.common_viewpager;
            NoneScrollPager commonViewpager = ViewBindings.findChildViewById(rootView, id);
            if (commonViewpager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            // Typed as AppCompatTextView, so the view with ID toolbar_title must be that class or
            // a subclass, or the assignment from the generic lookup throws ClassCastException.
            AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title_action;
            ExpandIconView toolbarTitleAction = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleAction == null) {
                break missingId;
            }

            id = R.id.toolbar_title_layout;
            LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleLayout == null) {
                break missingId;
            }

            // The root cast to CoordinatorLayout happens after all seven lookups, so a missing
            // child is reported before a wrong root type.
            return new LayoutCommonTabViewpagerBinding((CoordinatorLayout) rootView, appBarLayout,
                    commonTabLayout, commonViewpager, toolbar, toolbarTitle, toolbarTitleAction,
                    toolbarTitleLayout);
        }
        // Reached only via break. getResourceName turns the numeric id into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
