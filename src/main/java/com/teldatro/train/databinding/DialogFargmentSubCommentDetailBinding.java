/*
 * Binds the inflated dialog_fargment_sub_comment_detail layout to typed fields, so callers reach
 * its views without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind directly on a root that is already inflated.
 * bind resolves each required child by its resource ID. It calls the private constructor only if
 * all of them are present; otherwise it throws, naming the first ID it could not find. All fields
 * are final, so the references never change after construction.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.RatingBar;
import com.teldatro.widget.CircleImageView;
import com.teldatro.widget.StateView;
import com.teldatro.widget.certificate.MaxHeightLinearLayout;

public final class DialogFargmentSubCommentDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed root to MaxHeightLinearLayout, so the
   * layout's outermost element must be of that type.
   */
  @NonNull
  private final MaxHeightLinearLayout rootView;

  @NonNull
  public final TextView etvContent;

  @NonNull
  public final ImageView icoLikeStatus;

  @NonNull
  public final ImageView ivCloseCommit;

  @NonNull
  public final ImageView ivCommentTag;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CircleImageView ivIssueAvatar;

  @NonNull
  public final LinearLayoutCompat llLayoutBottom;

  @NonNull
  public final LinearLayout llLikeLayout;

  /**
   * This is the same object as rootView. bind assigns the root itself here instead of searching
   * for a child, so changes made through either field affect one view.
   */
  @NonNull
  public final MaxHeightLinearLayout llMainContent;

  @NonNull
  public final NestedScrollView nestComment;

  @NonNull
  public final RatingBar rbSatisfaction;

  @NonNull
  public final LinearLayoutCompat rlCurriculumComment;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCommentDes;

  @NonNull
  public final TextView tvCourseAllComment;

  @NonNull
  public final TextView tvIssueUserName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvOrganizeNames;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewDivideLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private DialogFargmentSubCommentDetailBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull TextView etvContent, @NonNull ImageView icoLikeStatus,
      @NonNull ImageView ivCloseCommit, @NonNull ImageView ivCommentTag,
      @NonNull ImageView ivDelete, @NonNull CircleImageView ivIssueAvatar,
      @NonNull LinearLayoutCompat llLayoutBottom, @NonNull LinearLayout llLikeLayout,
      @NonNull MaxHeightLinearLayout llMainContent, @NonNull NestedScrollView nestComment,
      @NonNull RatingBar rbSatisfaction, @NonNull LinearLayoutCompat rlCurriculumComment,
      @NonNull RecyclerView rvCommentList, @NonNull StateView stateview,
      @NonNull TextView tvCommentDes, @NonNull TextView tvCourseAllComment,
      @NonNull TextView tvIssueUserName, @NonNull TextView tvLikeCount,
      @NonNull TextView tvOrganizeNames, @NonNull TextView tvTime, @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.etvContent = etvContent;
    this.icoLikeStatus = icoLikeStatus;
    this.ivCloseCommit = ivCloseCommit;
    this.ivCommentTag = ivCommentTag;
    this.ivDelete = ivDelete;
    this.ivIssueAvatar = ivIssueAvatar;
    this.llLayoutBottom = llLayoutBottom;
    this.llLikeLayout = llLikeLayout;
    this.llMainContent = llMainContent;
    this.nestComment = nestComment;
    this.rbSatisfaction = rbSatisfaction;
    this.rlCurriculumComment = rlCurriculumComment;
    this.rvCommentList = rvCommentList;
    this.stateview = stateview;
    this.tvCommentDes = tvCommentDes;
    this.tvCourseAllComment = tvCourseAllComment;
    this.tvIssueUserName = tvIssueUserName;
    this.tvLikeCount = tvLikeCount;
    this.tvOrganizeNames = tvOrganizeNames;
    this.tvTime = tvTime;
    this.viewDivideLine = viewDivideLine;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFargmentSubCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFargmentSubCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets suitable layout parameters, but attaching is forced
    // off. That way bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_fargment_sub_comment_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFargmentSubCommentDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID of the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the exception. Lookups run in field order, so only the first missing ID
    // is reported. Example: if etv_content exists but ico_like_status does not, id equals
    // R.id.ico_like_status at the break, and the message names that resource.
    missingId: {
      id = R.id.etv_content;
      TextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.ico_like_status;
      ImageView icoLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (icoLikeStatus == null) {
        break missingId;
      }

      id = R.id.iv_close_commit;
      ImageView ivCloseCommit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCommit == null) {
        break missingId;
      }

      id = R.id.iv_comment_tag;
      ImageView ivCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentTag == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_issue_avatar;
      // findChildViewById is generic, so the assignment inserts a cast. A view with this ID but of
      // another class fails with ClassCastException here rather than returning null.
      CircleImageView ivIssueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueAvatar == null) {
        break missingId;
      }

      id = R.id.ll_layout_bottom;
      LinearLayoutCompat llLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_like_layout;
      LinearLayout llLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLikeLayout == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root of another type therefore
      // fails with ClassCastException even if later IDs are missing. id is not updated for this
      // field because nothing is searched.
      MaxHeightLinearLayout llMainContent = (MaxHeightLinearLayout) rootView;

      id = R.id.nest_comment;
      NestedScrollView nestComment = ViewBindings.findChildViewById(rootView, id);
      if (nestComment == null) {
        break missingId;
      }

      id = R.id.rb_satisfaction;
      RatingBar rbSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (rbSatisfaction == null) {
        break missingId;
      }

      id = R.id.rl_curriculum_comment;
      LinearLayoutCompat rlCurriculumComment = ViewBindings.findChildViewById(rootView, id);
      if (rlCurriculumComment == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_comment_des;
      TextView tvCommentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDes == null) {
        break missingId;
      }

      id = R.id.tv_course_all_comment;
      TextView tvCourseAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAllComment == null) {
        break missingId;
      }

      id = R.id.tv_issue_user_name;
      TextView tvIssueUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueUserName == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_organize_names;
      TextView tvOrganizeNames = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeNames == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divide_line;
      View viewDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDivideLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field,
      // yielding the same object as llMainContent.
      return new DialogFargmentSubCommentDetailBinding((MaxHeightLinearLayout) rootView,
          etvContent, icoLikeStatus, ivCloseCommit, ivCommentTag, ivDelete, ivIssueAvatar,
          llLayoutBottom, llLikeLayout, llMainContent, nestComment, rbSatisfaction,
          rlCurriculumComment, rvCommentList, stateview, tvCommentDes, tvCourseAllComment,
          tvIssueUserName, tvLikeCount, tvOrganizeNames, tvTime, viewDivideLine);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so handlers for other exception types will
    // not catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
