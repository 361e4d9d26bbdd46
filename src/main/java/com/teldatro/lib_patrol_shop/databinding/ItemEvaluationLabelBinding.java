/*
 * Inflates or wraps the item_evaluation_label layout, a LinearLayout root with a single required
 * child of the library bordered-text class. inflate builds the view and calls bind, which finds
 * that child by id or throws a NullPointerException naming it.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;

public final class ItemEvaluationLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvName;

  private ItemEvaluationLabelBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvName) {
    this.rootView = rootView;
    this.btvName = btvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent, so the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_evaluation_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationLabelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block to report its resource name.
    int id;
    // With only one child to check, a break here can only report btv_name.
    missingId: {
      id = R.id.btv_name;
      BorderTextView btvName = ViewBindings.findChildViewById(rootView, id);
      if (btvName == null) {
        break missingId;
      }

      return new ItemEvaluationLabelBinding((LinearLayout) rootView, btvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
