/*
 * Binds the views of ProblemCategoryActivity's layout: three lists with their StateViews, a
 * SwipeItemLayout, and a template-choice row with its label. Each id is looked up under one root
 * and type-checked before it is assigned to the activity's field. unbind drops the activity
 * reference and nulls the same nine fields, so no views are kept afterwards.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.SwipeItemLayout;

public class ProblemCategoryActivity_ViewBinding implements Unbinder {
    private ProblemCategoryActivity target;

    public ProblemCategoryActivity_ViewBinding(ProblemCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProblemCategoryActivity_ViewBinding(ProblemCategoryActivity target, View source) {
        this.target = target;

        // The three lists (main, detail, detail rules) each have a matching StateView id, and
        // every one of these ids must exist in the layout or binding fails.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.problem_category_list_view, "field 'mListView'", ListView.class);
        target.mListStateView = Utils.findRequiredViewAsType(source, R.id.problem_category_list_layout_stateView, "field 'mListStateView'", StateView.class);
        target.mDetailStateView = Utils.findRequiredViewAsType(source, R.id.problem_category_list_view_detail_stateView, "field 'mDetailStateView'", StateView.class);
        target.mRulesStateView = Utils.findRequiredViewAsType(source, R.id.problem_category_list_view_detail_rules_state, "field 'mRulesStateView'", StateView.class);
        target.mDetailListView = Utils.findRequiredViewAsType(source, R.id.problem_category_list_view_detail, "field 'mDetailListView'", ListView.class);
        target.mRulesListView = Utils.findRequiredViewAsType(source, R.id.problem_category_list_view_detail_rules, "field 'mRulesListView'", ListView.class);
        // mSwipeLayout must be the SwipeItemLayout widget class; any other layout type at that id
        // fails the cast check.
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.problem_category_list_swipe_layout, "field 'mSwipeLayout'", SwipeItemLayout.class);
        target.chooseTemplateRl = Utils.findRequiredViewAsType(source, R.id.rl_problem_choose_template, "field 'chooseTemplateRl'", RelativeLayout.class);
        target.chooseTemplateTv = Utils.findRequiredViewAsType(source, R.id.tv_problem_choose_template, "field 'chooseTemplateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ProblemCategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind throws instead of running again.
        this.target = null;

        // Field order mirrors the constructor; keep both lists in step when adding a view.
        target.mListView = null;
        target.mListStateView = null;
        target.mDetailStateView = null;
        target.mRulesStateView = null;
        target.mDetailListView = null;
        target.mRulesListView = null;
        target.mSwipeLayout = null;
        target.chooseTemplateRl = null;
        target.chooseTemplateTv = null;
    }
}
