/*
 * Holds the root LinearLayout of item_cruise_detail_rules with its ImageView ivSelect and TextView
 * tvRule, so item code can set them without searching. inflate creates the view tree and passes it
 * to bind, which resolves both children and only then builds the holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseDetailRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvRule;

  private ItemCruiseDetailRulesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseDetailRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout_* attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseDetailRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_detail_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseDetailRulesBinding bind(@NonNull View rootView) {
    int id;
    // If iv_select is missing, the block is left at once and the error names iv_select, even when
    // tv_rule is missing too.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given root is not a LinearLayout.
      return new ItemCruiseDetailRulesBinding((LinearLayout) rootView, ivSelect, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
