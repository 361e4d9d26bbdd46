/*
 * Gives typed access to an ExpandIconView and two TextViews under the LinearLayout root of the
 * item_cruise_shop_category layout. The inflate overloads create the tree and pass it to bind,
 * attaching it to a parent only when asked. bind finds each view by ID in a fixed order, throwing
 * on the first one missing, and only then casts the root and builds the binding.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ExpandIconView;

public final class ItemCruiseShopCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandIconView pickUpIcon;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvTitle;

  private ItemCruiseShopCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandIconView pickUpIcon, @NonNull TextView tvProportion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pickUpIcon = pickUpIcon;
    this.tvProportion = tvProportion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can produce layout params for it, but attaching is always
    // left to the check below.
    View root = inflater.inflate(R.layout.item_cruise_shop_category, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseShopCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order pick_up_icon, tv_proportion, tv_title; any null breaks out, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.pick_up_icon;
      // findChildViewById searches the views under rootView and returns null when this ID is not
      // found.
      ExpandIconView pickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickUpIcon == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException.
      return new ItemCruiseShopCategoryBinding((LinearLayout) rootView, pickUpIcon, tvProportion,
          tvTitle);
    }
    // id still holds the ID of the failed lookup; its resource name goes into the
    // NullPointerException message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
