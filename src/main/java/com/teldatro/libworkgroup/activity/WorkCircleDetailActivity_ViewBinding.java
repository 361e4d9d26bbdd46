/*
 * Attaches 43 views from the detail screen's layout to fields of WorkCircleDetailActivity, and
 * detaches them again through ButterKnife's Unbinder contract. Either constructor looks up every
 * view by resource ID under a root view and stores it on the activity, so those fields are usable
 * once construction returns. unbind later nulls the same 43 fields. The one field kept here,
 * target, links the two phases: it is set during binding and cleared on unbind, and its null value
 * marks a binding that may not be cleared twice.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

public final class WorkCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind reads it to know which activity to
   * clear and then nulls it, so the binding holds no reference to the activity afterwards.
   */
  private WorkCircleDetailActivity target;

  /**
   * Uses the window's decor view as the root. That view holds the layout's views only after the
   * activity has called setContentView, so calling this earlier makes the first lookup throw.
   */
  @UiThread
  public WorkCircleDetailActivity_ViewBinding(WorkCircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run against an inflated subtree; every ID below
   * must resolve to source or one of its descendants.
   */
  @UiThread
  public WorkCircleDetailActivity_ViewBinding(WorkCircleDetailActivity target, View source) {
    // Stored before any lookup, so if a lookup throws, target is already set and the fields
    // assigned up to that point stay on the activity.
    this.target = target;

    // Each call finds the view by ID under source and casts it to the given class. ButterKnife
    // throws IllegalStateException, quoting the field description, when the ID is absent or the
    // view has another type. The order of these lookups does not matter, since none depends on
    // another.
    target.mFavorList = Utils.findRequiredViewAsType(source, R.id.handover_detail_favor_list, "field 'mFavorList'", TextView.class);
    target.mFavorNumber = Utils.findRequiredViewAsType(source, R.id.handover_detail_favor_number, "field 'mFavorNumber'", TextView.class);
    target.mReadStatus = Utils.findRequiredViewAsType(source, R.id.handover_detail_read_complete_status, "field 'mReadStatus'", TextView.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.handover_detail_comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.handover_comment_icon, "field 'mComment'", ImageView.class);
    target.mAttachmentLayout = Utils.findRequiredViewAsType(source, R.id.handover_detail_attachment_layout, "field 'mAttachmentLayout'", LinearLayout.class);
    target.mModuleName = Utils.findRequiredViewAsType(source, R.id.handover_detail_modulename, "field 'mModuleName'", TextView.class);
    target.mOnlyImage = Utils.findRequiredViewAsType(source, R.id.handover_detail_one_image_only, "field 'mOnlyImage'", ImageView.class);
    // WorkCircleGridView is a project widget, so the layout must declare that class or a subclass
    // at this ID for the cast to succeed.
    target.mGrid = Utils.findRequiredViewAsType(source, R.id.handover_detail_grid, "field 'mGrid'", WorkCircleGridView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.handover_detail_content, "field 'mContent'", TextView.class);
    target.mCreatedTime = Utils.findRequiredViewAsType(source, R.id.handover_detail_create_time, "field 'mCreatedTime'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.handover_detail_username, "field 'mUserName'", TextView.class);
    // Both avatar views, the CircleTextView here and the AppCompatImageView below, are required,
    // so the layout must contain each of them.
    target.mUserImageText = Utils.findRequiredViewAsType(source, R.id.handover_detail_user_image_text, "field 'mUserImageText'", CircleTextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.handover_detail_user_image, "field 'mUserImage'", AppCompatImageView.class);
    target.mCommentNumber = Utils.findRequiredViewAsType(source, R.id.handover_comment_number, "field 'mCommentNumber'", TextView.class);
    target.mSubItemLayout = Utils.findRequiredViewAsType(source, R.id.handover_detail_subitem_layout, "field 'mSubItemLayout'", LinearLayout.class);
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.handover_deptname, "field 'mDeptName'", TextView.class);
    target.mFavor = Utils.findRequiredViewAsType(source, R.id.handover_detail_favour, "field 'mFavor'", ImageView.class);
    target.mAtMeRead = Utils.findRequiredViewAsType(source, R.id.handover_detail_at_me_read, "field 'mAtMeRead'", TextView.class);
    // The ID is referenced exactly as spelled in R; renaming the layout ID without changing this
    // line makes the lookup fail at runtime.
    target.mCommentBottomLayout = Utils.findRequiredViewAsType(source, R.id.handover_detial_comment_bottom_layout, "field 'mCommentBottomLayout'", LinearLayout.class);
    target.mApproveLayout = Utils.findRequiredViewAsType(source, R.id.ll_handover_approve, "field 'mApproveLayout'", LinearLayout.class);
    target.mUserImageLayout = Utils.findRequiredViewAsType(source, R.id.handover_detail_user_image_layout, "field 'mUserImageLayout'", FrameLayout.class);
    target.mViewIcon = Utils.findRequiredViewAsType(source, R.id.handover_view_icon, "field 'mViewIcon'", ImageView.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.handover_view, "field 'mView'", TextView.class);
    target.mViewLayout = Utils.findRequiredViewAsType(source, R.id.handover_view_layout, "field 'mViewLayout'", LinearLayout.class);
    // These three share-link IDs use a different prefix from the handover_ ones, yet must still be
    // present under the same root.
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.workcircle_create_share_url_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.workcircle_create_share_url_image, "field 'mShareImage'", ImageView.class);
    target.mShareTitle = Utils.findRequiredViewAsType(source, R.id.workcircle_create_share_url_title, "field 'mShareTitle'", TextView.class);
    // The approval actions are looked up unconditionally, like every other view here; this class
    // has no optional lookups.
    target.changeApprove = Utils.findRequiredViewAsType(source, R.id.tv_handover_change_approve, "field 'changeApprove'", TextView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.tv_handover_agree, "field 'agree'", TextView.class);
    target.refuse = Utils.findRequiredViewAsType(source, R.id.tv_handover_refuse, "field 'refuse'", TextView.class);
    target.approveStatus = Utils.findRequiredViewAsType(source, R.id.handover_detail_approve_status, "field 'approveStatus'", TextView.class);
    // Every appreciation view from here to the end is required even when that section is not
    // displayed, because only findRequiredViewAsType is used.
    target.rlGoldAppreciation = Utils.findRequiredViewAsType(source, R.id.rl_gold_appreciation, "field 'rlGoldAppreciation'", RelativeLayout.class);
    target.tvAdmiredperson = Utils.findRequiredViewAsType(source, R.id.tv_handover_admiredperson, "field 'tvAdmiredperson'", TextView.class);
    target.tvMonthTimes = Utils.findRequiredViewAsType(source, R.id.tv_month_times, "field 'tvMonthTimes'", TextView.class);
    target.tvGoldCoins = Utils.findRequiredViewAsType(source, R.id.tv_gold_coins, "field 'tvGoldCoins'", TextView.class);
    target.tvAppreciationReason = Utils.findRequiredViewAsType(source, R.id.handover_appreciation_reason, "field 'tvAppreciationReason'", TextView.class);
    target.tvAppreciationRefuse = Utils.findRequiredViewAsType(source, R.id.tv_appreciation_refuse, "field 'tvAppreciationRefuse'", TextView.class);
    target.llAppreciationButtonArea = Utils.findRequiredViewAsType(source, R.id.ll_appreciation_buttons, "field 'llAppreciationButtonArea'", LinearLayout.class);
    target.llAppreciationRefusePass = Utils.findRequiredViewAsType(source, R.id.ll_appreciation_refuse_pass, "field 'llAppreciationRefusePass'", LinearLayout.class);
    target.llAppreciationRefuse = Utils.findRequiredViewAsType(source, R.id.ll_appreciation_refuse, "field 'llAppreciationRefuse'", LinearLayout.class);
    target.llAppreciationPass = Utils.findRequiredViewAsType(source, R.id.ll_appreciation_pass, "field 'llAppreciationPass'", LinearLayout.class);
    target.llAppreciationPunish = Utils.findRequiredViewAsType(source, R.id.ll_appreciation_punish, "field 'llAppreciationPunish'", LinearLayout.class);
  }

  /**
   * Meant to be called at most once. After it returns, the activity's fields no longer point at
   * the layout's views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the binding's own reference can be dropped before the activity's fields
    // are cleared.
    WorkCircleDetailActivity target = this.target;
    // A second call reaches this check with target already null and fails fast instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 43 fields the constructor set, in the same order; any code on the activity
    // that reads these fields after unbind gets null.
    target.mFavorList = null;
    target.mFavorNumber = null;
    target.mReadStatus = null;
    target.mCommentLayout = null;
    target.mComment = null;
    target.mAttachmentLayout = null;
    target.mModuleName = null;
    target.mOnlyImage = null;
    target.mGrid = null;
    target.mContent = null;
    target.mCreatedTime = null;
    target.mUserName = null;
    target.mUserImageText = null;
    target.mUserImage = null;
    target.mCommentNumber = null;
    target.mSubItemLayout = null;
    target.mDeptName = null;
    target.mFavor = null;
    target.mAtMeRead = null;
    target.mCommentBottomLayout = null;
    target.mApproveLayout = null;
    target.mUserImageLayout = null;
    target.mViewIcon = null;
    target.mView = null;
    target.mViewLayout = null;
    target.mShareLayout = null;
    target.mShareImage = null;
    target.mShareTitle = null;
    target.changeApprove = null;
    target.agree = null;
    target.refuse = null;
    target.approveStatus = null;
    target.rlGoldAppreciation = null;
    target.tvAdmiredperson = null;
    target.tvMonthTimes = null;
    target.tvGoldCoins = null;
    target.tvAppreciationReason = null;
    target.tvAppreciationRefuse = null;
    target.llAppreciationButtonArea = null;
    target.llAppreciationRefusePass = null;
    target.llAppreciationRefuse = null;
    target.llAppreciationPass = null;
    target.llAppreciationPunish = null;
  }
}
