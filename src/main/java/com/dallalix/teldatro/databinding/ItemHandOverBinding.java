/*
 * Binds item_hand_over, a LinearLayout root holding an icon inside a FrameLayout, a CircleTextView
 * and three TextViews, with the root also exposed as itemHandOverLayout. inflate creates the tree
 * without attaching and hands it to bind. bind looks up each child by id in field order and casts
 * the root in between. A missing child raises a NullPointerException that names it, so a returned
 * binding has all seven fields set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;

public final class ItemHandOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemHandOverIcon;

  @NonNull
  public final FrameLayout itemHandOverIconLayout;

  @NonNull
  public final CircleTextView itemHandOverIconNo;

  /**
   * Same object as the root returned by getRoot, not a nested layout.
   */
  @NonNull
  public final LinearLayout itemHandOverLayout;

  @NonNull
  public final TextView itemHandOverMsg;

  @NonNull
  public final TextView itemHandOverTime;

  @NonNull
  public final TextView itemHandOverTitle;

  private ItemHandOverBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemHandOverIcon, @NonNull FrameLayout itemHandOverIconLayout,
      @NonNull CircleTextView itemHandOverIconNo, @NonNull LinearLayout itemHandOverLayout,
      @NonNull TextView itemHandOverMsg, @NonNull TextView itemHandOverTime,
      @NonNull TextView itemHandOverTitle) {
    this.rootView = rootView;
    this.itemHandOverIcon = itemHandOverIcon;
    this.itemHandOverIconLayout = itemHandOverIconLayout;
    this.itemHandOverIconNo = itemHandOverIconNo;
    this.itemHandOverLayout = itemHandOverLayout;
    this.itemHandOverMsg = itemHandOverMsg;
    this.itemHandOverTime = itemHandOverTime;
    this.itemHandOverTitle = itemHandOverTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; attaching happens on the next lines and
    // fails at addView if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_hand_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandOverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first missing child in this order is the one reported: a tree without
      // item_hand_over_icon and item_hand_over_msg names only item_hand_over_icon.
      id = R.id.item_hand_over_icon;
      AppCompatImageView itemHandOverIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHandOverIcon == null) {
        break missingId;
      }

      id = R.id.item_hand_over_icon_layout;
      FrameLayout itemHandOverIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHandOverIconLayout == null) {
        break missingId;
      }

      id = R.id.item_hand_over_icon_no;
      CircleTextView itemHandOverIconNo = ViewBindings.findChildViewById(rootView, id);
      if (itemHandOverIconNo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id keeps item_hand_over_icon_no until the next
      // lookup resets it; a root of another type fails here with ClassCastException.
      LinearLayout itemHandOverLayout = (LinearLayout) rootView;

      id = R.id.item_hand_over_msg;
      TextView itemHandOverMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemHandOverMsg == null) {
        break missingId;
      }

      id = R.id.item_hand_over_time;
      TextView itemHandOverTime = ViewBindings.findChildViewById(rootView, id);
      if (itemHandOverTime == null) {
        break missingId;
      }

      id = R.id.item_hand_over_title;
      TextView itemHandOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHandOverTitle == null) {
        break missingId;
      }

      return new ItemHandOverBinding((LinearLayout) rootView, itemHandOverIcon,
          itemHandOverIconLayout, itemHandOverIconNo, itemHandOverLayout, itemHandOverMsg,
          itemHandOverTime, itemHandOverTitle);
    }
    // getResourceName converts the id held at the break into the name that ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
