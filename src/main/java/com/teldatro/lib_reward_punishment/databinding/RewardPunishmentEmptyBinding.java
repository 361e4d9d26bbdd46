/*
 * Binds the reward_punishment_empty layout, a RelativeLayout holding a state image and a state
 * text view. inflate creates the layout and passes its root to bind. bind looks up stateview_image
 * and then stateview_text, and returns a binding holding both with the root. If either is absent,
 * bind throws NullPointerException with that view's resource name, and no binding is made.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_reward_punishment.R;

/**
 * 奖惩--空视图
 */
public final class RewardPunishmentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  private RewardPunishmentEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stateviewImage, @NonNull TextView stateviewText) {
    this.rootView = rootView;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root keeps no layout parameters from its XML attributes until the
   * container it is later added to supplies them.
   */
  @NonNull
  public static RewardPunishmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPunishmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only for layout parameters. The flag is handled by
    // the explicit addView below, so bind always sees the RelativeLayout root.
    View root = inflater.inflate(R.layout.reward_punishment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPunishmentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so if both views are missing, the message names
      // stateview_image.
      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new RewardPunishmentEmptyBinding((RelativeLayout) rootView, stateviewImage,
          stateviewText);
    }
    // The failing id's resource name is placed in the exception message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
