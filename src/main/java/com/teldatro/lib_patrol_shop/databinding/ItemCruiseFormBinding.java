/*
 * Holds the item_cruise_form view tree: a ConstraintLayout root, an inner ConstraintLayout
 * cslFormName, three TextViews and an ImageView named tvRightIco. inflate builds the tree and
 * forwards it to bind; bind resolves each child by ID and builds the holder only when all are
 * found, so the public fields are never null.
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

public final class ItemCruiseFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout cslFormName;

  @NonNull
  public final TextView tvFill;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvRightIco;

  @NonNull
  public final TextView tvState;

  private ItemCruiseFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslFormName, @NonNull TextView tvFill, @NonNull TextView tvName,
      @NonNull ImageView tvRightIco, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.cslFormName = cslFormName;
    this.tvFill = tvFill;
    this.tvName = tvName;
    this.tvRightIco = tvRightIco;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the inflated root are not turned into layout
    // params; the container that later receives the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseFormBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's child views and their descendants and returns null
    // when nothing matches, which sends control past the block to the throw.
    missingId: {
      id = R.id.csl_form_name;
      ConstraintLayout cslFormName = ViewBindings.findChildViewById(rootView, id);
      if (cslFormName == null) {
        break missingId;
      }

      id = R.id.tv_fill;
      TextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right_ico;
      ImageView tvRightIco = ViewBindings.findChildViewById(rootView, id);
      if (tvRightIco == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all five children were found; a root of
      // another type then fails with ClassCastException, not with the missing-ID error.
      return new ItemCruiseFormBinding((ConstraintLayout) rootView, cslFormName, tvFill, tvName,
          tvRightIco, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
