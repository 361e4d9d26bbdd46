/*
 * Binds the item_train_task_comment layout to a LinearLayout root and seven required child views,
 * among them a CircleImageView and two nested LinearLayout containers. Construction goes inflate,
 * then bind, then the private constructor; bind can also be called on its own for an
 * already-inflated tree. Any missing child stops bind with an exception naming that child, so
 * callers never see a half-filled binding.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemTrainTaskCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvHeadPhoto;

  /**
   * Typed as plain View, so bind accepts any view type carrying the distance ID.
   */
  @NonNull
  public final View distance;

  @NonNull
  public final LinearLayout llCommentLayout;

  @NonNull
  public final LinearLayout llReplyLayout;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  private ItemTrainTaskCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvHeadPhoto, @NonNull View distance,
      @NonNull LinearLayout llCommentLayout, @NonNull LinearLayout llReplyLayout,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.cvHeadPhoto = cvHeadPhoto;
    this.distance = distance;
    this.llCommentLayout = llCommentLayout;
    this.llReplyLayout = llReplyLayout;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
  }

  /**
   * Returns the root given to bind, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_train_task_comment, parent, false);
    // A true flag with a null parent throws on addView, so parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainTaskCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks follow this order; for example, if ll_reply_layout and tv_comment_time were both
      // absent, the error would name ll_reply_layout, since the block exits at the first null.
      id = R.id.cv_head_photo;
      CircleImageView cvHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadPhoto == null) {
        break missingId;
      }

      id = R.id.distance;
      View distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ll_comment_layout;
      LinearLayout llCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply_layout;
      LinearLayout llReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // All seven lookups passed; the LinearLayout cast throws ClassCastException if the layout's
      // root is of another type.
      return new ItemTrainTaskCommentBinding((LinearLayout) rootView, cvHeadPhoto, distance,
          llCommentLayout, llReplyLayout, tvCommentContent, tvCommentName, tvCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
