/*
 * Wraps one inflated item_job_detail layout and keeps direct references to fifteen of its child
 * views, so callers reach them without repeated lookups. Callers can use either inflate method,
 * and both end in bind, or they can pass an already inflated root straight to bind. bind resolves
 * every child id in a fixed order and builds the object only after all of them are found, so every
 * public field is non-null once an instance exists. The layout root must be a LinearLayout,
 * because bind casts it to that type.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemJobDetailBinding implements ViewBinding {
  /**
   * This is the top-level view under which every child field was found. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below points into the same hierarchy as rootView. Each is set once, and only
   * bind sets it, through the private constructor.
   */
  @NonNull
  public final CardView cvAnswer;

  @NonNull
  public final CardView cvAttachment;

  @NonNull
  public final ImageView ivPassStatus;

  @NonNull
  public final LinearLayout llMyAnswerTextInfo;

  @NonNull
  public final LinearLayout llRemarkLayout;

  @NonNull
  public final RecyclerView rvAttachList;

  @NonNull
  public final RecyclerView rvGalleryOpenShop;

  @NonNull
  public final TextView tvAnswerCommitTime;

  @NonNull
  public final TextView tvAnswerTurns;

  @NonNull
  public final TextView tvCommentJobRemark;

  @NonNull
  public final TextView tvCommentRemarkInfo;

  @NonNull
  public final TextView tvCommentTag;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvMyTag;

  @NonNull
  public final TextView tvScoreStatus;

  /**
   * The constructor is private so that instances come only from bind, which null-checks every
   * argument first. The argument order must match the order in which bind passes the views.
   */
  private ItemJobDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAnswer,
      @NonNull CardView cvAttachment, @NonNull ImageView ivPassStatus,
      @NonNull LinearLayout llMyAnswerTextInfo, @NonNull LinearLayout llRemarkLayout,
      @NonNull RecyclerView rvAttachList, @NonNull RecyclerView rvGalleryOpenShop,
      @NonNull TextView tvAnswerCommitTime, @NonNull TextView tvAnswerTurns,
      @NonNull TextView tvCommentJobRemark, @NonNull TextView tvCommentRemarkInfo,
      @NonNull TextView tvCommentTag, @NonNull TextView tvMyAnswer, @NonNull TextView tvMyTag,
      @NonNull TextView tvScoreStatus) {
    this.rootView = rootView;
    this.cvAnswer = cvAnswer;
    this.cvAttachment = cvAttachment;
    this.ivPassStatus = ivPassStatus;
    this.llMyAnswerTextInfo = llMyAnswerTextInfo;
    this.llRemarkLayout = llRemarkLayout;
    this.rvAttachList = rvAttachList;
    this.rvGalleryOpenShop = rvGalleryOpenShop;
    this.tvAnswerCommitTime = tvAnswerCommitTime;
    this.tvAnswerTurns = tvAnswerTurns;
    this.tvCommentJobRemark = tvCommentJobRemark;
    this.tvCommentRemarkInfo = tvCommentRemarkInfo;
    this.tvCommentTag = tvCommentTag;
    this.tvMyAnswer = tvMyAnswer;
    this.tvMyTag = tvMyTag;
    this.tvScoreStatus = tvScoreStatus;
  }

  /**
   * Returning the LinearLayout type instead of View lets callers use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the layout_* attributes on the XML root are not
   * turned into layout params until some container supplies them.
   */
  @NonNull
  public static ItemJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on
   * parent.
   */
  @NonNull
  public static ItemJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params suited
    // to parent while leaving the view detached. It also makes the call return the layout root
    // itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_job_detail, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the value handed to bind the layout root and not
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id when the layout lacks an expected
   * child. Throws ClassCastException when rootView is not a LinearLayout.
   */
  @NonNull
  public static ItemJobDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      // The id is stored before each lookup, so a null result leaves id on the view that was
      // missing. For example, if cv_answer is found but cv_attachment is not, the block is left
      // with id equal to R.id.cv_attachment, and none of the later views are searched.
      id = R.id.cv_answer;
      // ViewBindings.findChildViewById searches the views below rootView for this id and returns
      // null, rather than throwing, when nothing matches.
      CardView cvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cvAnswer == null) {
        break missingId;
      }

      id = R.id.cv_attachment;
      CardView cvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (cvAttachment == null) {
        break missingId;
      }

      id = R.id.iv_pass_status;
      ImageView ivPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPassStatus == null) {
        break missingId;
      }

      id = R.id.ll_my_answer_text_info;
      LinearLayout llMyAnswerTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyAnswerTextInfo == null) {
        break missingId;
      }

      id = R.id.ll_remark_layout;
      LinearLayout llRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkLayout == null) {
        break missingId;
      }

      id = R.id.rv_attach_list;
      RecyclerView rvAttachList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachList == null) {
        break missingId;
      }

      id = R.id.rv_gallery_open_shop;
      RecyclerView rvGalleryOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryOpenShop == null) {
        break missingId;
      }

      id = R.id.tv_answer_commit_time;
      TextView tvAnswerCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCommitTime == null) {
        break missingId;
      }

      id = R.id.tv_answer_turns;
      TextView tvAnswerTurns = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTurns == null) {
        break missingId;
      }

      id = R.id.tv_comment_job_remark;
      TextView tvCommentJobRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentJobRemark == null) {
        break missingId;
      }

      id = R.id.tv_comment_remark_info;
      TextView tvCommentRemarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentRemarkInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_tag;
      TextView tvCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTag == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_my_tag;
      TextView tvMyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTag == null) {
        break missingId;
      }

      id = R.id.tv_score_status;
      TextView tvScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreStatus == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups succeeded. The cast assumes the
      // layout's root element is a LinearLayout.
      return new ItemJobDetailBinding((LinearLayout) rootView, cvAnswer, cvAttachment, ivPassStatus,
          llMyAnswerTextInfo, llRemarkLayout, rvAttachList, rvGalleryOpenShop, tvAnswerCommitTime,
          tvAnswerTurns, tvCommentJobRemark, tvCommentRemarkInfo, tvCommentTag, tvMyAnswer, tvMyTag,
          tvScoreStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message shows the id as declared in the layout instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first one in the lookup order above appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
