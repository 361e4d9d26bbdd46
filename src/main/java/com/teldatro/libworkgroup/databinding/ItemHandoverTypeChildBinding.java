/*
 * Wraps the item_handover_type_child layout, rooted at a LinearLayout, and holds its two TextView
 * children tv_handover_item and tv_handover_type. bind finds both by id, and inflate only creates
 * the root and calls bind.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemHandoverTypeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHandoverItem;

  @NonNull
  public final TextView tvHandoverType;

  /**
   * Both arguments are TextViews, so their order must match the call in bind. The constructor is
   * private so that only bind, after its null checks, creates instances.
   */
  private ItemHandoverTypeChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHandoverItem, @NonNull TextView tvHandoverType) {
    this.rootView = rootView;
    this.tvHandoverItem = tvHandoverItem;
    this.tvHandoverType = tvHandoverType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handover_type_child, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverTypeChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_handover_item;
      TextView tvHandoverItem = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverItem == null) {
        break missingId;
      }

      id = R.id.tv_handover_type;
      TextView tvHandoverType = ViewBindings.findChildViewById(rootView, id);
      if (tvHandoverType == null) {
        break missingId;
      }

      return new ItemHandoverTypeChildBinding((LinearLayout) rootView, tvHandoverItem,
          tvHandoverType);
    }
    // For example, if tv_handover_item exists but tv_handover_type does not, id is
    // R.id.tv_handover_type and that name ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
