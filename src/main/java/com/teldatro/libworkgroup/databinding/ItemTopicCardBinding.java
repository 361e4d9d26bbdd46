/*
 * Binds the item_topic_card layout: a LinearLayout root plus thirteen public view fields, twelve
 * found by id and one, llTopicCard, that is the root itself. The inflate methods create the root
 * and pass it to bind. bind checks each id in turn and stops at the first absent view with a
 * NullPointerException naming it; otherwise it calls the private constructor. The result holds
 * fixed references only and sets no text, images or listeners.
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

public final class ItemTopicCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgTopicCardBg;

  /**
   * Not a separate child: bind fills it by casting the root, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llTopicCard;

  @NonNull
  public final RelativeLayout rlThreeUserHead;

  @NonNull
  public final RelativeLayout rlUserHead;

  @NonNull
  public final TextView tvTopicAttendNum;

  @NonNull
  public final TextView tvTopicCommentNum;

  @NonNull
  public final TextView tvTopicFavorNum;

  @NonNull
  public final TextView tvTopicIsHot;

  @NonNull
  public final TextView tvTopicPublishTime;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvTopicUserName;

  /**
   * Takes rootView and llTopicCard as two parameters, although bind passes the same object for
   * both.
   */
  private ItemTopicCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgComment,
      @NonNull ImageView imgLike, @NonNull ImageView imgTopicCardBg,
      @NonNull LinearLayout llTopicCard, @NonNull RelativeLayout rlThreeUserHead,
      @NonNull RelativeLayout rlUserHead, @NonNull TextView tvTopicAttendNum,
      @NonNull TextView tvTopicCommentNum, @NonNull TextView tvTopicFavorNum,
      @NonNull TextView tvTopicIsHot, @NonNull TextView tvTopicPublishTime,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvTopicUserName) {
    this.rootView = rootView;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgTopicCardBg = imgTopicCardBg;
    this.llTopicCard = llTopicCard;
    this.rlThreeUserHead = rlThreeUserHead;
    this.rlUserHead = rlUserHead;
    this.tvTopicAttendNum = tvTopicAttendNum;
    this.tvTopicCommentNum = tvTopicCommentNum;
    this.tvTopicFavorNum = tvTopicFavorNum;
    this.tvTopicIsHot = tvTopicIsHot;
    this.tvTopicPublishTime = tvTopicPublishTime;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTopicUserName = tvTopicUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so at inflation time the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens at most once. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each lookup so that, when a lookup returns null, the break carries
    // that lookup's id to the error path below.
    missingId: {
      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_topic_card_bg;
      ImageView imgTopicCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopicCardBg == null) {
        break missingId;
      }

      // This step sets no id and cannot break. A root of another class fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout llTopicCard = (LinearLayout) rootView;

      // rl_three_user_head and rl_user_head are both required, and either one missing stops the
      // binding.
      id = R.id.rl_three_user_head;
      RelativeLayout rlThreeUserHead = ViewBindings.findChildViewById(rootView, id);
      if (rlThreeUserHead == null) {
        break missingId;
      }

      id = R.id.rl_user_head;
      RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHead == null) {
        break missingId;
      }

      id = R.id.tv_topic_attend_num;
      TextView tvTopicAttendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAttendNum == null) {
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

      id = R.id.tv_topic_is_hot;
      TextView tvTopicIsHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicIsHot == null) {
        break missingId;
      }

      id = R.id.tv_topic_publish_time;
      TextView tvTopicPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_user_name;
      TextView tvTopicUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicUserName == null) {
        break missingId;
      }

      // Passes the root twice: once cast as rootView and once as the already-cast llTopicCard.
      return new ItemTopicCardBinding((LinearLayout) rootView, imgComment, imgLike, imgTopicCardBg,
          llTopicCard, rlThreeUserHead, rlUserHead, tvTopicAttendNum, tvTopicCommentNum,
          tvTopicFavorNum, tvTopicIsHot, tvTopicPublishTime, tvTopicTitle, tvTopicUserName);
    }
    // For instance, if only img_like is missing, img_comment is found, id holds R.id.img_like and
    // the message names that resource. img_topic_card_bg and every later id are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses String.concat, so the message is the fixed prefix followed directly by the
    // package:id/name form that getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
