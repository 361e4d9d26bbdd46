/*
 * Binds item_map_study_type, a LinearLayoutCompat row with two TextViews and an ImageView held in
 * viewTypeColor. Both inflate overloads funnel into bind, which checks the three IDs in order and
 * only then calls the private constructor. As a result, each public field is non-null for the life
 * of the object. Callers that already hold an inflated row can call bind directly.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemMapStudyTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTypeKey;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Declared as ImageView. A different widget class under view_type_color fails in bind, when the
   * lookup result is assigned to this type.
   */
  @NonNull
  public final ImageView viewTypeColor;

  private ItemMapStudyTypeBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvTypeKey,
      @NonNull TextView tvTypeValue, @NonNull ImageView viewTypeColor) {
    this.rootView = rootView;
    this.tvTypeKey = tvTypeKey;
    this.tvTypeValue = tvTypeValue;
    this.viewTypeColor = viewTypeColor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapStudyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapStudyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_study_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapStudyTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // The order is tv_type_key, tv_type_value, then view_type_color. If several are missing, the
    // first absent one is the only one reported.
    missingId: {
      id = R.id.tv_type_key;
      TextView tvTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.view_type_color;
      ImageView viewTypeColor = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeColor == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. The checks above cover the children, not the root's
      // class.
      return new ItemMapStudyTypeBinding((LinearLayoutCompat) rootView, tvTypeKey, tvTypeValue,
          viewTypeColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
