/*
 * Binds the item_ai_event_replace layout, a ConstraintLayout root holding one ImageFilterView and
 * four TextViews. Either inflate overload inflates the layout and calls bind. bind looks up the
 * five children in a fixed order and returns the binding only if every one exists. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemAiEventReplaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the constraintlayout library's ImageFilterView rather than ImageView. A view with
   * this id of another class fails when it is assigned in bind.
   */
  @NonNull
  public final ImageFilterView ivEventImage;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvShopName;

  private ItemAiEventReplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivEventImage, @NonNull TextView tvEventName,
      @NonNull TextView tvEventTime, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivEventImage = ivEventImage;
    this.tvEventName = tvEventName;
    this.tvEventTime = tvEventTime;
    this.tvSelectedCount = tvSelectedCount;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiEventReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiEventReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout params resolve against it while inflate still returns
    // the layout root. When attachToParent is true, the addView call below needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_ai_event_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiEventReplaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the block exit can report which view failed. The check
      // order decides which id is reported when several are missing.
      id = R.id.iv_event_image;
      ImageFilterView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      // Example: if only tv_shop_name is missing, the four earlier lookups succeed, id stays
      // R.id.tv_shop_name, and its resource name ends the exception message.
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemAiEventReplaceBinding((ConstraintLayout) rootView, ivEventImage, tvEventName,
          tvEventTime, tvSelectedCount, tvShopName);
    }
    // Maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
