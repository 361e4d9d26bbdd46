/*
 * Wraps the inflated item_topic_detail_content layout and keeps one typed reference for each
 * required child view, so callers use fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind can also be called on a view tree that
 * already exists. It resolves each id in a fixed order, and only when every child is found does it
 * construct an instance. As a result, all public fields are non-null from construction on and are
 * never reassigned.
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

public final class ItemTopicDetailContentBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot, which returns it typed as the LinearLayout
   * the layout starts with.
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
  public final LinearLayout llHasTop;

  @NonNull
  public final LinearLayout llWorkGroupComment;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCancelTop;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopicCommentNum;

  @NonNull
  public final TextView tvTopicFavorNum;

  @NonNull
  public final TextView tvTopicPublishContent;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkGroupCircleLikeList;

  @NonNull
  public final View viewDivide;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores them.
   */
  private ItemTopicDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleTextView ctvHead, @NonNull WorkCircleGridView gvAttachList,
      @NonNull ImageView imgComment, @NonNull ImageView imgHead, @NonNull ImageView imgLike,
      @NonNull LinearLayout llHasTop, @NonNull LinearLayout llWorkGroupComment,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvCancelTop, @NonNull TextView tvExpand,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTop, @NonNull TextView tvTopicCommentNum,
      @NonNull TextView tvTopicFavorNum, @NonNull TextView tvTopicPublishContent,
      @NonNull TextView tvUserName, @NonNull TextView tvWorkGroupCircleLikeList,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.ctvHead = ctvHead;
    this.gvAttachList = gvAttachList;
    this.imgComment = imgComment;
    this.imgHead = imgHead;
    this.imgLike = imgLike;
    this.llHasTop = llHasTop;
    this.llWorkGroupComment = llWorkGroupComment;
    this.rlHead = rlHead;
    this.tvCancelTop = tvCancelTop;
    this.tvExpand = tvExpand;
    this.tvPublishTime = tvPublishTime;
    this.tvTop = tvTop;
    this.tvTopicCommentNum = tvTopicCommentNum;
    this.tvTopicFavorNum = tvTopicFavorNum;
    this.tvTopicPublishContent = tvTopicPublishContent;
    this.tvUserName = tvUserName;
    this.tvWorkGroupCircleLikeList = tvWorkGroupCircleLikeList;
    this.viewDivide = viewDivide;
  }

  /**
   * Returns the same root object on every call; when inflate ran with attachToParent true, this is
   * the view that was added to the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; callers must add getRoot to a hierarchy themselves.
   */
  @NonNull
  public static ItemTopicDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attachment is forced off. This makes inflate
    // return the layout root itself rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_topic_detail_content, parent, false);
    // Attaching here, after inflation, keeps root pointing at the new layout while still placing
    // it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere, such as a recycled item view, as long as every
   * required id is present below it.
   */
  @NonNull
  public static ItemTopicDetailContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the exception names the first
      // one. For example, with ctv_head present but gv_attach_list and tv_top both absent, id
      // holds R.id.gv_attach_list when the block is left.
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

      id = R.id.ll_has_top;
      LinearLayout llHasTop = ViewBindings.findChildViewById(rootView, id);
      if (llHasTop == null) {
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

      id = R.id.tv_cancel_top;
      TextView tvCancelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTop == null) {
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

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after every child lookup has succeeded.
      return new ItemTopicDetailContentBinding((LinearLayout) rootView, ctvHead, gvAttachList,
          imgComment, imgHead, imgLike, llHasTop, llWorkGroupComment, rlHead, tvCancelTop, tvExpand,
          tvPublishTime, tvTop, tvTopicCommentNum, tvTopicFavorNum, tvTopicPublishContent,
          tvUserName, tvWorkGroupCircleLikeList, viewDivide);
    }
    // Reached only through a break, so id holds the resource that was not found; getResourceName
    // expands it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
