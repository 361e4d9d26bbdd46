/*
 * Holds typed references to the views of the item_crm_edit_product_content layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout and pass its root to bind. bind looks up
 * the five required child views by ID and builds the binding only if all are present; otherwise it
 * throws with the name of the first missing ID.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ItemCrmEditProductContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCrmPlus;

  @NonNull
  public final ImageView ivCrmReduce;

  @NonNull
  public final ImageView ivCrmSelect;

  @NonNull
  public final TextView tvCrmName;

  @NonNull
  public final TextView tvCrmNums;

  /**
   * Private, so only bind creates instances, after every reference has been checked for null.
   */
  private ItemCrmEditProductContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCrmPlus, @NonNull ImageView ivCrmReduce, @NonNull ImageView ivCrmSelect,
      @NonNull TextView tvCrmName, @NonNull TextView tvCrmNums) {
    this.rootView = rootView;
    this.ivCrmPlus = ivCrmPlus;
    this.ivCrmReduce = ivCrmReduce;
    this.ivCrmSelect = ivCrmSelect;
    this.tvCrmName = tvCrmName;
    this.tvCrmNums = tvCrmNums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmEditProductContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmEditProductContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; adding to parent happens separately, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_crm_edit_product_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a RelativeLayout. The child lookups search only below
   * rootView.
   */
  @NonNull
  public static ItemCrmEditProductContentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Order decides the report: with iv_crm_reduce and tv_crm_nums both missing, id is
      // iv_crm_reduce when the break occurs.
      id = R.id.iv_crm_plus;
      ImageView ivCrmPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivCrmPlus == null) {
        break missingId;
      }

      id = R.id.iv_crm_reduce;
      ImageView ivCrmReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivCrmReduce == null) {
        break missingId;
      }

      id = R.id.iv_crm_select;
      ImageView ivCrmSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivCrmSelect == null) {
        break missingId;
      }

      id = R.id.tv_crm_name;
      TextView tvCrmName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmName == null) {
        break missingId;
      }

      id = R.id.tv_crm_nums;
      TextView tvCrmNums = ViewBindings.findChildViewById(rootView, id);
      if (tvCrmNums == null) {
        break missingId;
      }

      return new ItemCrmEditProductContentBinding((RelativeLayout) rootView, ivCrmPlus, ivCrmReduce,
          ivCrmSelect, tvCrmName, tvCrmNums);
    }
    // id still holds the failed lookup's ID here, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
