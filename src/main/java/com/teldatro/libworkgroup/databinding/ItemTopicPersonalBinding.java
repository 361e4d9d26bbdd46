/*
 * Wraps the inflated item_topic_personal layout and exposes each required child view as a typed
 * field. The inflate overloads create the view tree and hand it to bind, which looks up every id
 * in a fixed order and builds the instance only after all lookups succeed. Because of that single
 * path, no public field is ever null and none changes after construction. The layout shares most
 * ids with the topic detail item but adds tv_topic_name and has no top-marking views.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;

public final class ItemTopicPersonalBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextView ctvHead;

  @NonNull
  public final WorkCircleGridView gvAttachList;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final LinearLayout llWorkGroupComment;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTopicCommentNum;

  @NonNull
  public final TextView tvTopicFavorNum;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicPublishContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkGroupCircleLikeList;

  @NonNull
  public final View viewDivide;

  /**
   * Private, so every instance passes through bind's null checks before its fields are set.
   */
  private ItemTopicPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextView ctvHead, @NonNull WorkCircleGridView gvAttachList,
      @NonNull ImageView imgComment, @NonNull ImageView imgHead, @NonNull ImageView imgLike,
      @NonNull LinearLayout llWorkGroupComment, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvExpand, @NonNull TextView tvPublishTime,
      @NonNull TextView tvTopicCommentNum, @NonNull TextView tvTopicFavorNum,
      @NonNull TextView tvTopicName, @NonNull TextView tvTopicPublishContent,
      @NonNull TextView tvUserName, @NonNull TextView tvWorkGroupCircleLikeList,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.ctvHead = ctvHead;
    this.gvAttachList = gvAttachList;
    this.imgComment = imgComment;
    this.imgHead = imgHead;
    this.imgLike = imgLike;
    this.llWorkGroupComment = llWorkGroupComment;
    this.rlHead = rlHead;
    this.tvExpand = tvExpand;
    this.tvPublishTime = tvPublishTime;
    this.tvTopicCommentNum = tvTopicCommentNum;
    this.tvTopicFavorNum = tvTopicFavorNum;
    this.tvTopicName = tvTopicName;
    this.tvTopicPublishContent = tvTopicPublishContent;
    this.tvUserName = tvUserName;
    this.tvWorkGroupCircleLikeList = tvWorkGroupCircleLikeList;
    this.viewDivide = viewDivide;
  }

  /**
   * Always the same object; if the binding was attached by inflate, this is the child added to the
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given container layout parameters; the
   * caller places getRoot where it belongs.
   */
  @NonNull
  public static ItemTopicPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflation so that root is the layout itself; the parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_topic_personal, parent, false);
    // Adding the view afterwards gives the attached result without losing the reference to the
    // inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing view tree, for instance a recycled list item, provided every required id
   * is found beneath it.
   */
  @NonNull
  public static ItemTopicPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If tv_topic_name and tv_user_name
      // are both missing, the exception names tv_topic_name, because it is looked up first.
      id = R.id.ctv_head;
      CircleTextView ctvHead = ViewBindings.findChildViewById(rootView, id);
      if (ctvHead == null) {
        break missingId;
      }

      id = R.id.gv_attach_list;
      WorkCircleGridView gvAttachList = ViewBindings.findChildViewById(rootView, id);
      if (gvAttachList == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.ll_work_group_comment;
      LinearLayout llWorkGroupComment = ViewBindings.findChildViewById(rootView, id);
      if (llWorkGroupComment == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_comment_num;
      TextView tvTopicCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_favor_num;
      TextView tvTopicFavorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicFavorNum == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_publish_content;
      TextView tvTopicPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicPublishContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_work_group_circle_like_list;
      TextView tvWorkGroupCircleLikeList = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkGroupCircleLikeList == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException, even
      // though every child was found.
      return new ItemTopicPersonalBinding((LinearLayout) rootView, ctvHead, gvAttachList, imgComment,
          imgHead, imgLike, llWorkGroupComment, rlHead, tvExpand, tvPublishTime, tvTopicCommentNum,
          tvTopicFavorNum, tvTopicName, tvTopicPublishContent, tvUserName, tvWorkGroupCircleLikeList,
          viewDivide);
    }
    // id still holds the resource of the failed lookup, and getResourceName turns it into a
    // readable full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a returned binding never carries a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
