/*
 * Binds the item_pos_event layout, a ConstraintLayout root, to three ImageViews and three
 * TextViews. inflate gives bind a root that is either detached or already added to the parent.
 * bind looks the six children up in order and builds the instance only when all exist; otherwise
 * it throws with the first missing id's name.
 */
package com.oblaria.lib_video.databinding;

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

import com.oblaria.lib_video.R;

public final class ItemPosEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so callers reach only ImageView methods through this field.
   */
  @NonNull
  public final ImageView ifvPic;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTime;

  private ItemPosEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ifvPic,
      @NonNull ImageView ivCode, @NonNull ImageView ivTime, @NonNull TextView tvCode,
      @NonNull TextView tvPlayTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ifvPic = ifvPic;
    this.ivCode = ivCode;
    this.ivTime = ivTime;
    this.tvCode = tvCode;
    this.tvPlayTime = tvPlayTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPosEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPosEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The manual addView below is the only attaching step, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_pos_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPosEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ifv_pic;
      // The generic result is cast to ImageView at this assignment, so a view with this id of
      // another type throws ClassCastException instead of breaking.
      ImageView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // tv_time is checked last, so when only it is missing every earlier lookup has run and the
      // message names tv_time.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemPosEventBinding((ConstraintLayout) rootView, ifvPic, ivCode, ivTime, tvCode,
          tvPlayTime, tvTime);
    }
    // Reached only through a break; the id left from the last assignment is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
