/*
 * Binds the item_history_child layout, a LinearLayout root with eleven required child views. Some
 * are named left (clLeft1, sivAvatar1, tvContent1) and others right (clRight1, sivAvatarRight1,
 * tvContentRight1). bind resolves all of them by id in a fixed order and stops at the first that
 * is absent. The instance carries every resolved view in final fields, so code holding it can
 * reach any of these views through it without further lookups.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;

/**
 * Combines the children bound by the customer-me and customer-sse-back bindings, less ivCursor,
 * tvStop and tvTimes, and adds viewLine. All of them must be present in this one layout.
 */
public final class ItemHistoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft1;

  @NonNull
  public final ConstraintLayout clRight1;

  @NonNull
  public final ImageView ivCloseExpand;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  @NonNull
  public final ShapeableImageView sivAvatarRight1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContentRight1;

  @NonNull
  public final TextView tvThink;

  @NonNull
  public final TextView tvThinking;

  @NonNull
  public final View viewLine;

  /**
   * The parameter order matters: several parameters share a type, such as two ConstraintLayouts,
   * two ShapeableImageViews and four TextViews. Swapping any same-typed pair would still compile
   * but assign the wrong view.
   */
  private ItemHistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLeft1, @NonNull ConstraintLayout clRight1,
      @NonNull ImageView ivCloseExpand, @NonNull ImageView ivCopy,
      @NonNull ShapeableImageView sivAvatar1, @NonNull ShapeableImageView sivAvatarRight1,
      @NonNull TextView tvContent1, @NonNull TextView tvContentRight1, @NonNull TextView tvThink,
      @NonNull TextView tvThinking, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clLeft1 = clLeft1;
    this.clRight1 = clRight1;
    this.ivCloseExpand = ivCloseExpand;
    this.ivCopy = ivCopy;
    this.sivAvatar1 = sivAvatar1;
    this.sivAvatarRight1 = sivAvatarRight1;
    this.tvContent1 = tvContent1;
    this.tvContentRight1 = tvContentRight1;
    this.tvThink = tvThink;
    this.tvThinking = tvThinking;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the root handed to bind is the inflated item's
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryChildBinding bind(@NonNull View rootView) {
    int id;
    // Eleven checks share one exit, in the order cl_left_1, cl_right_1, iv_close_expand, iv_copy,
    // siv_avatar_1, siv_avatar_right_1, tv_content_1, tv_content_right_1, tv_think, tv_thinking,
    // view_line. For example, if both tv_think and view_line are absent, id still holds tv_think
    // at the break, so only tv_think is named.
    missingId: {
      id = R.id.cl_left_1;
      ConstraintLayout clLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (clLeft1 == null) {
        break missingId;
      }

      id = R.id.cl_right_1;
      ConstraintLayout clRight1 = ViewBindings.findChildViewById(rootView, id);
      if (clRight1 == null) {
        break missingId;
      }

      id = R.id.iv_close_expand;
      ImageView ivCloseExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseExpand == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.siv_avatar_1;
      ShapeableImageView sivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar1 == null) {
        break missingId;
      }

      id = R.id.siv_avatar_right_1;
      ShapeableImageView sivAvatarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatarRight1 == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_right_1;
      TextView tvContentRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight1 == null) {
        break missingId;
      }

      id = R.id.tv_think;
      TextView tvThink = ViewBindings.findChildViewById(rootView, id);
      if (tvThink == null) {
        break missingId;
      }

      id = R.id.tv_thinking;
      TextView tvThinking = ViewBindings.findChildViewById(rootView, id);
      if (tvThinking == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class with this id satisfies the check.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. Adding a view to the layout requires
      // a new lookup above, a new field and a matching parameter here.
      return new ItemHistoryChildBinding((LinearLayout) rootView, clLeft1, clRight1, ivCloseExpand,
          ivCopy, sivAvatar1, sivAvatarRight1, tvContent1, tvContentRight1, tvThink, tvThinking,
          viewLine);
    }
    // The message ends with the resource's full name, for example package:id/tv_think, which
    // identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
