/*
 * Binds twenty-four views of ProblemAiCheckDetailActivity's layout into its fields and clears the
 * same set on unbind. Every lookup runs under one root, either the window decor view or a view the
 * caller supplies, and each result is checked against the field's type before it is assigned.
 * Several ids (content_recycle, problem_detail_description, linear_ai_corridor_check,
 * corridor_detail_shop_name, detection_type) match those bound by
 * ProblemAiCaptureDetailsActivity_ViewBinding, so both activities expect those widgets under the
 * same names. No click listeners are set, so unbind has only fields to null.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;
import com.teldatro.widget.DrawableText;
import com.teldatro.widget.TAGImageView;

public class ProblemAiCheckDetailActivity_ViewBinding implements Unbinder {
    private ProblemAiCheckDetailActivity target;

    public ProblemAiCheckDetailActivity_ViewBinding(ProblemAiCheckDetailActivity target) {
        // Form for calls made from the activity itself; it searches the full window, which holds
        // the content view once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public ProblemAiCheckDetailActivity_ViewBinding(ProblemAiCheckDetailActivity target, View source) {
        // The binding holds the activity until unbind, so keeping this object past the activity's
        // life also keeps the activity alive.
        this.target = target;

        target.contentRecycleView = Utils.findRequiredViewAsType(source, R.id.content_recycle, "field 'contentRecycleView'", RecyclerView.class);
        target.problemDetailPeopleName = Utils.findRequiredViewAsType(source, R.id.problem_detail_people_name, "field 'problemDetailPeopleName'", TextView.class);
        target.problemDetailDate = Utils.findRequiredViewAsType(source, R.id.problem_detail_date, "field 'problemDetailDate'", TextView.class);
        target.problemDetailCreator = Utils.findRequiredViewAsType(source, R.id.problem_detail_creator, "field 'problemDetailCreator'", TextView.class);
        target.problemDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.problem_detail_create_time, "field 'problemDetailCreateTime'", TextView.class);
        // line is fetched without a type cast, so any view class at R.id.line is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.problemDetailDescription = Utils.findRequiredViewAsType(source, R.id.problem_detail_description, "field 'problemDetailDescription'", TextView.class);
        target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", LinearLayout.class);
        // problemDetailScrollview is bound as a RecyclerView, so the view at
        // problem_detail_scrollview has to be one, whatever the field name says.
        target.problemDetailScrollview = Utils.findRequiredViewAsType(source, R.id.problem_detail_scrollview, "field 'problemDetailScrollview'", RecyclerView.class);
        target.commonFragmentContainer = Utils.findRequiredViewAsType(source, R.id.common_fragment_container, "field 'commonFragmentContainer'", FrameLayout.class);
        target.mComment = Utils.findRequiredViewAsType(source, R.id.problem_details_comment, "field 'mComment'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.problem_detail_status_text, "field 'mStatus'", TextView.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.problem_detail_status_text_layout, "field 'mStatusLayout'", LinearLayout.class);
        // The three action buttons are DrawableText widgets; only their fields are set here, and
        // this binding attaches no listeners to them.
        target.problemDetailBtSave = Utils.findRequiredViewAsType(source, R.id.problem_detail_bt_save, "field 'problemDetailBtSave'", DrawableText.class);
        target.problemDetailBtForwarding = Utils.findRequiredViewAsType(source, R.id.problem_detail_bt_forwarding, "field 'problemDetailBtForwarding'", DrawableText.class);
        target.problemDetailBtAppeal = Utils.findRequiredViewAsType(source, R.id.problem_detail_bt_appeal, "field 'problemDetailBtAppeal'", DrawableText.class);
        target.mGroupBtn = Utils.findRequiredViewAsType(source, R.id.problem_detail_group_btn, "field 'mGroupBtn'", LinearLayout.class);
        target.problemDetailCommitLayout = Utils.findRequiredViewAsType(source, R.id.problem_detail_commit_layout, "field 'problemDetailCommitLayout'", LinearLayout.class);
        target.tagImageView = Utils.findRequiredViewAsType(source, R.id.tag_image_view, "field 'tagImageView'", TAGImageView.class);
        target.linearAiCorridorCheck = Utils.findRequiredViewAsType(source, R.id.linear_ai_corridor_check, "field 'linearAiCorridorCheck'", LinearLayout.class);
        target.corridorShopName = Utils.findRequiredViewAsType(source, R.id.corridor_detail_shop_name, "field 'corridorShopName'", TextView.class);
        target.detectionType = Utils.findRequiredViewAsType(source, R.id.detection_type, "field 'detectionType'", TextView.class);
        // mCardView needs the androidx CardView class at card_view; any other CardView type there
        // fails the cast check.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
        target.problemNameDescribe = Utils.findRequiredViewAsType(source, R.id.problem_name_describe, "field 'problemNameDescribe'", TextView.class);
    }

    @Override
    public void unbind() {
        ProblemAiCheckDetailActivity target = this.target;
        // A second unbind call finds target already null and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, in the same order, so the activity holds no
        // view references after unbind; a field added above must be cleared here too.
        target.contentRecycleView = null;
        target.problemDetailPeopleName = null;
        target.problemDetailDate = null;
        target.problemDetailCreator = null;
        target.problemDetailCreateTime = null;
        target.line = null;
        target.problemDetailDescription = null;
        target.test = null;
        target.problemDetailScrollview = null;
        target.commonFragmentContainer = null;
        target.mComment = null;
        target.mStatus = null;
        target.mStatusLayout = null;
        target.problemDetailBtSave = null;
        target.problemDetailBtForwarding = null;
        target.problemDetailBtAppeal = null;
        target.mGroupBtn = null;
        target.problemDetailCommitLayout = null;
        target.tagImageView = null;
        target.linearAiCorridorCheck = null;
        target.corridorShopName = null;
        target.detectionType = null;
        target.mCardView = null;
        target.problemNameDescribe = null;
    }
}
