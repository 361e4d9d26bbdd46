/*
 * Fills twelve view fields of CheckCenterOperateResultActivity from a root view and empties them
 * on unbind(). The fields are one back button and eleven text views. Every lookup is required, so
 * construction must come after the layout is in place. unbind() nulls the same twelve fields and
 * may run only once per instance.
 */
package com.teldatro.lib_checkcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_checkcenter.R;

public class CheckCenterOperateResultActivity_ViewBinding implements Unbinder {
    private CheckCenterOperateResultActivity target;

    @UiThread
    public CheckCenterOperateResultActivity_ViewBinding(CheckCenterOperateResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCenterOperateResultActivity_ViewBinding(CheckCenterOperateResultActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // under source or the view is not of the given class; one missing view stops the
        // constructor before the later fields are set.
        target.mBackListBtn = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_back_list, "field 'mBackListBtn'", Button.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_title, "field 'mTitle'", TextView.class);
        target.mPointsCount = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_points_count, "field 'mPointsCount'", TextView.class);
        // mItemPoints is bound to the id ending in Check_count; id names and field names do not
        // line up one to one, so match by id when editing the layout.
        target.mItemPoints = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_Check_count, "field 'mItemPoints'", TextView.class);
        target.mFinishedPoints = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_finished_points, "field 'mFinishedPoints'", TextView.class);
        target.mUnFinishedPoints = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_unfinished_points, "field 'mUnFinishedPoints'", TextView.class);
        target.mQualifiedPoints = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_qualified_points, "field 'mQualifiedPoints'", TextView.class);
        target.mNoApplyPoints = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_NoApplyCount_points, "field 'mNoApplyPoints'", TextView.class);
        target.mUnQualifiedPoints = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_unqualified_points, "field 'mUnQualifiedPoints'", TextView.class);
        target.mEvaluationScore = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_evaluation_score, "field 'mEvaluationScore'", TextView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_score, "field 'mScore'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.check_center_operate_result_money, "field 'mMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCenterOperateResultActivity target = this.target;
        // target is cleared before the fields, so a second unbind() hits this null check and
        // throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to these views; any later use
        // of them in the activity throws NullPointerException.
        target.mBackListBtn = null;
        target.mTitle = null;
        target.mPointsCount = null;
        target.mItemPoints = null;
        target.mFinishedPoints = null;
        target.mUnFinishedPoints = null;
        target.mQualifiedPoints = null;
        target.mNoApplyPoints = null;
        target.mUnQualifiedPoints = null;
        target.mEvaluationScore = null;
        target.mScore = null;
        target.mMoney = null;
    }
}
