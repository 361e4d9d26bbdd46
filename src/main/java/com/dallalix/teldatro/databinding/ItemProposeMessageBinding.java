/*
 * Binds item_propose_message, a ConstraintLayout row with a CircleImageView avatarIv, the
 * TextViews tvShopName, tvStatus and tvTitle, and the ImageViews tvStatusIv and unreadRedPoint.
 * The itemShopTagContainer field is the root itself, not a child. bind looks up the six children
 * in order and throws with the first missing id's resource name; otherwise it returns a binding
 * whose fields are all non-null. Both inflate overloads reach bind.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleImageView;

public final class ItemProposeMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  /**
   * Refers to rootView, so getRoot() and this field return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemShopTagContainer;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView tvStatusIv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView unreadRedPoint;

  private ItemProposeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarIv, @NonNull ConstraintLayout itemShopTagContainer,
      @NonNull TextView tvShopName, @NonNull TextView tvStatus, @NonNull ImageView tvStatusIv,
      @NonNull TextView tvTitle, @NonNull ImageView unreadRedPoint) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.itemShopTagContainer = itemShopTagContainer;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvStatusIv = tvStatusIv;
    this.tvTitle = tvTitle;
    this.unreadRedPoint = unreadRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root, not parent, comes back for bind; when a parent is
    // given, it still produces the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_propose_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProposeMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_iv;
      CircleImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is cast instead; bind
      // therefore needs a ConstraintLayout root, or ClassCastException is thrown.
      ConstraintLayout itemShopTagContainer = (ConstraintLayout) rootView;

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_iv;
      ImageView tvStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.unread_red_point;
      ImageView unreadRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (unreadRedPoint == null) {
        break missingId;
      }

      return new ItemProposeMessageBinding((ConstraintLayout) rootView, avatarIv,
          itemShopTagContainer, tvShopName, tvStatus, tvStatusIv, tvTitle, unreadRedPoint);
    }
    // Only reached through a break, with id holding the failed lookup; if unread_red_point is
    // missing, the other five were found and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
