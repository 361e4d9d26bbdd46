/*
 * Looks up the views of the problem detail screen by resource id and stores each one in a field of
 * the given ProblemDetailActivity, then clears those fields again on unbind. Either constructor
 * fills all 28 fields in one pass. A missing id or a view of the wrong class makes the lookup
 * throw, so the layout must already contain every id listed. The target reference is the only
 * state shared between binding and unbinding, and unbind may run once per binding object.
 */
package com.teldatro.libproblem.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;
import com.teldatro.widget.DrawableText;
import com.teldatro.widget.recyclerviewbanner.VideoControlSliding;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null here means this binding has already
   * been released.
   */
  private ProblemDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs; otherwise the ids are not found and the first lookup throws.
   */
  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every id below, such as an inflated root passed in
   * directly. The quoted strings only name the field in the exception message when a lookup fails.
   */
  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target, View source) {
    this.target = target;

    target.mTopRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mTopRecycleView'", RecyclerView.class);
    target.mSmallPhoto = Utils.findRequiredViewAsType(source, R.id.problem_detail_small_photo, "field 'mSmallPhoto'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.problem_detail_shop_name, "field 'mShopName'", TextView.class);
    target.mVideoBtn = Utils.findRequiredViewAsType(source, R.id.problem_oprate_play_video, "field 'mVideoBtn'", ImageButton.class);
    target.mPeopleName = Utils.findRequiredViewAsType(source, R.id.problem_detail_people_name, "field 'mPeopleName'", TextView.class);
    target.mFromWhere = Utils.findRequiredViewAsType(source, R.id.problem_detail_from_where, "field 'mFromWhere'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.problem_detail_date, "field 'mDate'", TextView.class);
    target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.problem_detail_category_name, "field 'mCategoryName'", TextView.class);
    target.mCategorySimple = Utils.findRequiredViewAsType(source, R.id.problem_detail_category_simple, "field 'mCategorySimple'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.problem_detail_description, "field 'mDescription'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.problem_detail_content_layout, "field 'mContentLayout'", LinearLayout.class);
    // mRecyclerView is looked up from problem_detail_scrollview, so the element with that id must
    // itself be a RecyclerView or the class check throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.problem_detail_scrollview, "field 'mRecyclerView'", RecyclerView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.problem_details_comment, "field 'mComment'", TextView.class);
    // The three action fields use the DrawableText class, so the elements with these ids must be
    // DrawableText or a subclass for the check to pass.
    target.mBtSave = Utils.findRequiredViewAsType(source, R.id.problem_detail_bt_save, "field 'mBtSave'", DrawableText.class);
    target.mBtForwarding = Utils.findRequiredViewAsType(source, R.id.problem_detail_bt_forwarding, "field 'mBtForwarding'", DrawableText.class);
    target.mAppealBtn = Utils.findRequiredViewAsType(source, R.id.problem_appeal_action_dt, "field 'mAppealBtn'", DrawableText.class);
    target.mCommitLayout = Utils.findRequiredViewAsType(source, R.id.problem_detail_commit_layout, "field 'mCommitLayout'", LinearLayout.class);
    target.mNoPicture = Utils.findRequiredViewAsType(source, R.id.problem_detail_nopicture, "field 'mNoPicture'", ImageView.class);
    target.mGroupBtn = Utils.findRequiredViewAsType(source, R.id.problem_detail_group_btn, "field 'mGroupBtn'", LinearLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.problem_detail_status_text_layout, "field 'mStatusLayout'", LinearLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.problem_detail_status_text, "field 'mStatus'", TextView.class);
    target.mStatusTagTv = Utils.findRequiredViewAsType(source, R.id.problem_status_tag_text, "field 'mStatusTagTv'", TextView.class);
    target.llCreatePersonLayout = Utils.findRequiredViewAsType(source, R.id.ll_create_person_layout, "field 'llCreatePersonLayout'", LinearLayout.class);
    target.netProblemDetail = Utils.findRequiredViewAsType(source, R.id.net_problem_detail, "field 'netProblemDetail'", NestedScrollView.class);
    target.mBannerTv = Utils.findRequiredViewAsType(source, R.id.bannerTitle, "field 'mBannerTv'", TextView.class);
    target.mControlSliding = Utils.findRequiredViewAsType(source, R.id.video_control_slide, "field 'mControlSliding'", VideoControlSliding.class);
    target.mDRLinearLayout = Utils.findRequiredViewAsType(source, R.id.detail_rule_layout, "field 'mDRLinearLayout'", LinearLayout.class);
    target.mDRRecycleView = Utils.findRequiredViewAsType(source, R.id.detail_rule_recycle, "field 'mDRRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before the field is cleared, so the nulling below still reaches the
    // activity after this binding drops its own reference.
    ProblemDetailActivity target = this.target;
    // A second call finds null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding these views; any later use of the fields
    // sees null.
    target.mTopRecycleView = null;
    target.mSmallPhoto = null;
    target.mShopName = null;
    target.mVideoBtn = null;
    target.mPeopleName = null;
    target.mFromWhere = null;
    target.mDate = null;
    target.mCategoryName = null;
    target.mCategorySimple = null;
    target.mDescription = null;
    target.mContentLayout = null;
    target.mRecyclerView = null;
    target.mComment = null;
    target.mBtSave = null;
    target.mBtForwarding = null;
    target.mAppealBtn = null;
    target.mCommitLayout = null;
    target.mNoPicture = null;
    target.mGroupBtn = null;
    target.mStatusLayout = null;
    target.mStatus = null;
    target.mStatusTagTv = null;
    target.llCreatePersonLayout = null;
    target.netProblemDetail = null;
    target.mBannerTv = null;
    target.mControlSliding = null;
    target.mDRLinearLayout = null;
    target.mDRRecycleView = null;
  }
}
