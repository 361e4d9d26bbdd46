/*
 * Binds item_cruise_message_unred: a ConstraintLayout root with two ImageViews and three
 * TextViews, plus the root again as itemMessageLayout. inflate builds the tree and forwards it to
 * bind, which runs the ID lookups in order, casts the root, and builds the holder only once all
 * five children are found.
 */
package com.teldatro.lib_patrol_shop.databinding;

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

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseMessageUnredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flAvatar;

  /**
   * Same object as the private rootView and as getRoot's result, not a separate inner layout.
   */
  @NonNull
  public final ConstraintLayout itemMessageLayout;

  @NonNull
  public final TextView itemMessageMsg;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final TextView itemMessageTitle;

  @NonNull
  public final ImageView unredIv;

  private ItemCruiseMessageUnredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flAvatar, @NonNull ConstraintLayout itemMessageLayout,
      @NonNull TextView itemMessageMsg, @NonNull TextView itemMessageTime,
      @NonNull TextView itemMessageTitle, @NonNull ImageView unredIv) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.itemMessageLayout = itemMessageLayout;
    this.itemMessageMsg = itemMessageMsg;
    this.itemMessageTime = itemMessageTime;
    this.itemMessageTitle = itemMessageTitle;
    this.unredIv = unredIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseMessageUnredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied; the container that later
    // receives getRoot supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseMessageUnredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_message_unred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseMessageUnredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_avatar is checked before the root cast, so a missing avatar is reported even when the
      // root is also of the wrong type.
      id = R.id.fl_avatar;
      ImageView flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      // Cast instead of a lookup because findChildViewById only searches below the root; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout itemMessageLayout = (ConstraintLayout) rootView;

      id = R.id.item_message_msg;
      TextView itemMessageMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageMsg == null) {
        break missingId;
      }

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.unred_iv;
      ImageView unredIv = ViewBindings.findChildViewById(rootView, id);
      if (unredIv == null) {
        break missingId;
      }

      // rootView appears twice in the call, once as the root and once as itemMessageLayout.
      return new ItemCruiseMessageUnredBinding((ConstraintLayout) rootView, flAvatar, itemMessageLayout, itemMessageMsg, itemMessageTime, itemMessageTitle, unredIv);
    }
    // The exception carries the resource name of the first child not found; for example, if
    // unred_iv alone is absent, the message ends in id/unred_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
