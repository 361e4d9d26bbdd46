/*
 * Wraps the item_customer layout, holding paired ConstraintLayout, ShapeableImageView and TextView
 * references plus one more TextView under a LinearLayout root. inflate creates the tree and
 * forwards the root to bind. bind performs seven ID lookups in declaration order and throws on the
 * first absent child. All seven found views go to the private constructor, so each public field of
 * a returned instance refers to a view in this root's tree.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.im.R;

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft1;

  @NonNull
  public final ConstraintLayout clRight1;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  @NonNull
  public final ShapeableImageView sivAvatarRight1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContentRight1;

  @NonNull
  public final TextView tvNewTopConversation;

  private ItemCustomerBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clLeft1,
      @NonNull ConstraintLayout clRight1, @NonNull ShapeableImageView sivAvatar1,
      @NonNull ShapeableImageView sivAvatarRight1, @NonNull TextView tvContent1,
      @NonNull TextView tvContentRight1, @NonNull TextView tvNewTopConversation) {
    this.rootView = rootView;
    this.clLeft1 = clLeft1;
    this.clRight1 = clRight1;
    this.sivAvatar1 = sivAvatar1;
    this.sivAvatarRight1 = sivAvatarRight1;
    this.tvContent1 = tvContent1;
    this.tvContentRight1 = tvContentRight1;
    this.tvNewTopConversation = tvNewTopConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent, which bind
    // requires. Attaching is done separately only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run in this order. If cl_right_1 and tv_content_right_1 are both missing, the
      // search stops at cl_right_1, the second lookup, and only that ID appears in the message.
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

      id = R.id.tv_new_top_conversation;
      TextView tvNewTopConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTopConversation == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast requires a LinearLayout root,
      // and another root class throws ClassCastException rather than the missing-view error.
      return new ItemCustomerBinding((LinearLayout) rootView, clLeft1, clRight1, sivAvatar1,
          sivAvatarRight1, tvContent1, tvContentRight1, tvNewTopConversation);
    }
    // id still names the lookup that failed, since every step overwrites it immediately before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
