/*
 * Binds the fragment_topic_message layout: a LinearLayout root holding comment and favor rows with
 * their icons, two right-side icons, and reply and grade count labels. inflate produces the view
 * and passes it to bind. bind looks up eight children in a fixed order and either builds the
 * binding with all of them or throws naming the first id not found. The fields are public and
 * final, so a caller reads them directly after obtaining a binding and cannot reassign them.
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

public final class FragmentTopicMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which declares LinearLayout as its return type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFavor;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRightIcon;

  @NonNull
  public final RelativeLayout rlTopicComment;

  @NonNull
  public final RelativeLayout rlTopicFavor;

  @NonNull
  public final TextView tvGradeNum;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * Only bind calls this, so every field is non-null by the time any caller sees the binding.
   */
  private FragmentTopicMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgComment, @NonNull ImageView imgFavor, @NonNull ImageView imgRight,
      @NonNull ImageView imgRightIcon, @NonNull RelativeLayout rlTopicComment,
      @NonNull RelativeLayout rlTopicFavor, @NonNull TextView tvGradeNum,
      @NonNull TextView tvReplyNum) {
    this.rootView = rootView;
    this.imgComment = imgComment;
    this.imgFavor = imgFavor;
    this.imgRight = imgRight;
    this.imgRightIcon = imgRightIcon;
    this.rlTopicComment = rlTopicComment;
    this.rlTopicFavor = rlTopicFavor;
    this.tvGradeNum = tvGradeNum;
    this.tvReplyNum = tvReplyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but does not receive the view here; addView below attaches
    // it only on request.
    View root = inflater.inflate(R.layout.fragment_topic_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from img_comment through tv_reply_num. A null at any step jumps past the return
    // to the exception code, with id still set to the view just searched.
    missingId: {
      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_favor;
      ImageView imgFavor = ViewBindings.findChildViewById(rootView, id);
      if (imgFavor == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right_icon;
      ImageView imgRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRightIcon == null) {
        break missingId;
      }

      id = R.id.rl_topic_comment;
      RelativeLayout rlTopicComment = ViewBindings.findChildViewById(rootView, id);
      if (rlTopicComment == null) {
        break missingId;
      }

      id = R.id.rl_topic_favor;
      RelativeLayout rlTopicFavor = ViewBindings.findChildViewById(rootView, id);
      if (rlTopicFavor == null) {
        break missingId;
      }

      id = R.id.tv_grade_num;
      TextView tvGradeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeNum == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eight views were found.
      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      return new FragmentTopicMessageBinding((LinearLayout) rootView, imgComment, imgFavor,
          imgRight, imgRightIcon, rlTopicComment, rlTopicFavor, tvGradeNum, tvReplyNum);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message. Example:
    // if only tv_reply_num is absent, the first seven lookups pass and the message names
    // tv_reply_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
