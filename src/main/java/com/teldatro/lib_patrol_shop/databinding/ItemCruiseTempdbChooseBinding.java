/*
 * Binds the item_cruise_tempdb_choose layout, a ConstraintLayout root with six children. The
 * children are a CircularProgress, three image views, a LinearLayout named llState and a text
 * view. This layout shares the item_img and item_play ids with item_cruise_tempdb, so code written
 * against itemImg and itemPlay reads the same in both bindings. bind requires all six children.
 * inflate always goes through bind, so an inflated binding has every field set.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.CircularProgress;

public final class ItemCruiseTempdbChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgress cpInvalid;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ImageView itemPlay;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView tvInvalid;

  private ItemCruiseTempdbChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgress cpInvalid, @NonNull ImageView itemImg,
      @NonNull ImageView itemPlay, @NonNull ImageView itemSelect,
      @NonNull LinearLayout llState, @NonNull TextView tvInvalid) {
    this.rootView = rootView;
    this.cpInvalid = cpInvalid;
    this.itemImg = itemImg;
    this.itemPlay = itemPlay;
    this.itemSelect = itemSelect;
    this.llState = llState;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseTempdbChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseTempdbChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is false, so the inflater returns this root
    // for bind.
    View root = inflater.inflate(R.layout.item_cruise_tempdb_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseTempdbChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The CircularProgress is looked up through the same generic call. A view with this id of
      // another class fails with ClassCastException at this assignment, not with the missing-view
      // exception.
      id = R.id.cp_invalid;
      CircularProgress cpInvalid = ViewBindings.findChildViewById(rootView, id);
      if (cpInvalid == null) {
        break missingId;
      }

      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_play;
      ImageView itemPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPlay == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. The root is cast only after all six
      // lookups succeed.
      return new ItemCruiseTempdbChooseBinding((ConstraintLayout) rootView, cpInvalid, itemImg,
          itemPlay, itemSelect, llState, tvInvalid);
    }
    // If, for instance, tv_invalid is absent, id still equals R.id.tv_invalid here, and the
    // message ends in package:id/tv_invalid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
