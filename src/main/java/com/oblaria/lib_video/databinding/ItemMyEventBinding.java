/*
 * Binds the item_my_event layout, a ConstraintLayout root, to five children: two BorderTextViews,
 * two ImageViews and a TextView. Both inflate overloads end in bind. bind searches the children in
 * declaration order and stops at the first one missing, throwing an exception that carries its
 * resource name. Only when all five are found does it build the instance.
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
import com.teldatro.widget.BorderTextView;

public final class ItemMyEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvSet;

  @NonNull
  public final BorderTextView btvTag;

  @NonNull
  public final ImageView ivChoice;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvName;

  private ItemMyEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvSet, @NonNull BorderTextView btvTag, @NonNull ImageView ivChoice,
      @NonNull ImageView ivState, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvSet = btvSet;
    this.btvTag = btvTag;
    this.ivChoice = ivChoice;
    this.ivState = ivState;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand only when asked, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_my_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every break inside follows an assignment to id, which lets the uninitialised id be read
    // after the block.
    missingId: {
      // id is set in the argument, so a break from this point names btv_set.
      BorderTextView btvSet = ViewBindings.findChildViewById(rootView, id = R.id.btv_set);
      if (btvSet == null) {
        break missingId;
      }

      BorderTextView btvTag = ViewBindings.findChildViewById(rootView, id = R.id.btv_tag);
      if (btvTag == null) {
        break missingId;
      }

      id = R.id.iv_choice;
      ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      // Reaching this lookup means btv_set, btv_tag and iv_choice were found; a missing iv_state
      // leaves id at R.id.iv_state for the message.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if item_my_event's root is not a ConstraintLayout.
      return new ItemMyEventBinding((ConstraintLayout) rootView, btvSet, btvTag, ivChoice, ivState,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
