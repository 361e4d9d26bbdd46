/*
 * Inflates the item_show_out_of_desk_detail layout, or wraps a view already inflated from it, and
 * keeps typed references to its root and six child views. Both inflate overloads build the view
 * tree and then call bind. bind looks up each child by resource id in a fixed order and throws on
 * the first one that is absent, so a returned instance has every field non-null. The root is a
 * LinearLayout that is also exposed as linOutOfDeskItem, so both references point at the same
 * view.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and is
 * set once there.
 */
public final class ItemShowOutOfDeskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself instead of searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout linOutOfDeskItem;

  @NonNull
  public final LinearLayout linOutOfDeskItemAttitude;

  @NonNull
  public final TextView tvOutOfDeskItemAttitude;

  @NonNull
  public final TextView tvOutOfDeskItemCountCheck;

  @NonNull
  public final TextView tvOutOfDeskItemCountOut;

  @NonNull
  public final TextView tvOutOfDeskItemLocation;

  @NonNull
  public final TextView tvOutOfDeskItemName;

  private ItemShowOutOfDeskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linOutOfDeskItem, @NonNull LinearLayout linOutOfDeskItemAttitude,
      @NonNull TextView tvOutOfDeskItemAttitude, @NonNull TextView tvOutOfDeskItemCountCheck,
      @NonNull TextView tvOutOfDeskItemCountOut, @NonNull TextView tvOutOfDeskItemLocation,
      @NonNull TextView tvOutOfDeskItemName) {
    this.rootView = rootView;
    this.linOutOfDeskItem = linOutOfDeskItem;
    this.linOutOfDeskItemAttitude = linOutOfDeskItemAttitude;
    this.tvOutOfDeskItemAttitude = tvOutOfDeskItemAttitude;
    this.tvOutOfDeskItemCountCheck = tvOutOfDeskItemCountCheck;
    this.tvOutOfDeskItemCountOut = tvOutOfDeskItemCountOut;
    this.tvOutOfDeskItemLocation = tvOutOfDeskItemLocation;
    this.tvOutOfDeskItemName = tvOutOfDeskItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowOutOfDeskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is not attached and gets no layout params from a
    // container. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowOutOfDeskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. parent is still given so
    // that the root's layout params are built from it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_show_out_of_desk_detail, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null then, or the call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowOutOfDeskDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is cast rather than looked up. A view that is not a LinearLayout throws
      // ClassCastException before any child lookup runs.
      LinearLayout linOutOfDeskItem = (LinearLayout) rootView;

      // Lookups run in this order. If both the attitude row and the name text are absent, only
      // lin_out_of_desk_item_attitude is named in the exception, because the block is left at the
      // first null.
      id = R.id.lin_out_of_desk_item_attitude;
      LinearLayout linOutOfDeskItemAttitude = ViewBindings.findChildViewById(rootView, id);
      if (linOutOfDeskItemAttitude == null) {
        break missingId;
      }

      id = R.id.tv_out_of_desk_item_attitude;
      TextView tvOutOfDeskItemAttitude = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfDeskItemAttitude == null) {
        break missingId;
      }

      id = R.id.tv_out_of_desk_item_count_check;
      TextView tvOutOfDeskItemCountCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfDeskItemCountCheck == null) {
        break missingId;
      }

      id = R.id.tv_out_of_desk_item_count_out;
      TextView tvOutOfDeskItemCountOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfDeskItemCountOut == null) {
        break missingId;
      }

      id = R.id.tv_out_of_desk_item_location;
      TextView tvOutOfDeskItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfDeskItemLocation == null) {
        break missingId;
      }

      id = R.id.tv_out_of_desk_item_name;
      TextView tvOutOfDeskItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfDeskItemName == null) {
        break missingId;
      }

      return new ItemShowOutOfDeskDetailBinding((LinearLayout) rootView, linOutOfDeskItem,
          linOutOfDeskItemAttitude, tvOutOfDeskItemAttitude, tvOutOfDeskItemCountCheck,
          tvOutOfDeskItemCountOut, tvOutOfDeskItemLocation, tvOutOfDeskItemName);
    }
    // Turns the numeric id recorded at the failing step into its resource name, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
