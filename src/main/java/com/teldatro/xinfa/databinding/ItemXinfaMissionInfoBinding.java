/*
 * Exposes typed references to the item_xinfa_mission_info layout: two CardViews, an image, four
 * text views, a plain View and the LinearLayout root, which is also held as llRoot. Callers obtain
 * an instance from bind, directly or through either inflate overload. bind checks the ids in the
 * order the fields are declared and throws on the first one with no matching descendant, so it
 * fails fast without gathering every missing id.
 */
package com.teldatro.xinfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.xinfa.R;

public final class ItemXinfaMissionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardStateBg;

  @NonNull
  public final CardView cardTimeBg;

  @NonNull
  public final ImageView ivPoint;

  /**
   * Same object as getRoot(), taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as View, so any kind of view with this id binds here.
   */
  @NonNull
  public final View viewDivider;

  private ItemXinfaMissionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardStateBg, @NonNull CardView cardTimeBg, @NonNull ImageView ivPoint,
      @NonNull LinearLayout llRoot, @NonNull TextView tvDeviceName, @NonNull TextView tvState,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cardStateBg = cardStateBg;
    this.cardTimeBg = cardTimeBg;
    this.ivPoint = ivPoint;
    this.llRoot = llRoot;
    this.tvDeviceName = tvDeviceName;
    this.tvState = tvState;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXinfaMissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false); without a parent, the root's layout_ attributes
    // cannot be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXinfaMissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attaching waits
    // for addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_xinfa_mission_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXinfaMissionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_state_bg;
      // A view with this id that is not a CardView throws ClassCastException here, through the
      // generic return of findChildViewById, rather than breaking out as missing.
      CardView cardStateBg = ViewBindings.findChildViewById(rootView, id);
      if (cardStateBg == null) {
        break missingId;
      }

      id = R.id.card_time_bg;
      CardView cardTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeBg == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // The child search covers descendants only, so the root is cast instead; a non-LinearLayout
      // root throws ClassCastException here with ids still unchecked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Being typed as View, this lookup cannot fail a cast; only an absent id breaks out.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemXinfaMissionInfoBinding((LinearLayout) rootView, cardStateBg, cardTimeBg,
          ivPoint, llRoot, tvDeviceName, tvState, tvTag, tvTime, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
