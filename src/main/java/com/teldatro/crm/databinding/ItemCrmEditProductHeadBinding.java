/*
 * Holds typed references to the two child views of the item_crm_edit_product_head layout, whose
 * root is a RelativeLayout. inflate creates the layout and passes its root to bind. bind finds the
 * select image and the name text by ID and throws with the missing ID's name if either is absent.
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

public final class ItemCrmEditProductHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCrmSelect;

  @NonNull
  public final TextView tvCrmName;

  private ItemCrmEditProductHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCrmSelect, @NonNull TextView tvCrmName) {
    this.rootView = rootView;
    this.ivCrmSelect = ivCrmSelect;
    this.tvCrmName = tvCrmName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmEditProductHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmEditProductHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it is added to separately and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_crm_edit_product_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the cast in the return to succeed.
   */
  @NonNull
  public static ItemCrmEditProductHeadBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // iv_crm_select is checked first, so if both views are missing, its ID is the one reported.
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

      // Reached only when both lookups returned non-null views.
      return new ItemCrmEditProductHeadBinding((RelativeLayout) rootView, ivCrmSelect, tvCrmName);
    }
    // getResourceName turns the ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
