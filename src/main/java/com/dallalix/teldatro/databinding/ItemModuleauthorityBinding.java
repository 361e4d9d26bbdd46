/*
 * Provides typed access to a row of the item_moduleauthority layout, which holds an
 * AppCompatCheckBox and a NoneScrollGridView under a LinearLayout root. inflate creates the row
 * and calls bind, which requires both child IDs, checkbox first, and throws with the resource name
 * of whichever is missing first.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.widgets.NoneScrollGridView;

public final class ItemModuleauthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after R.id.item_moduleauthoriyt_cb; the binding looks the view up under that exact ID
   * spelling.
   */
  @NonNull
  public final AppCompatCheckBox itemModuleauthoriytCb;

  @NonNull
  public final NoneScrollGridView itemModuleauthoriytGv;

  private ItemModuleauthorityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox itemModuleauthoriytCb,
      @NonNull NoneScrollGridView itemModuleauthoriytGv) {
    this.rootView = rootView;
    this.itemModuleauthoriytCb = itemModuleauthoriytCb;
    this.itemModuleauthoriytGv = itemModuleauthoriytGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleauthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleauthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done separately so that bind gets the row
    // root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moduleauthority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleauthorityBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is checked before the grid, so if both are absent the error names
    // item_moduleauthoriyt_cb.
    missingId: {
      id = R.id.item_moduleauthoriyt_cb;
      AppCompatCheckBox itemModuleauthoriytCb = ViewBindings.findChildViewById(rootView, id);
      if (itemModuleauthoriytCb == null) {
        break missingId;
      }

      id = R.id.item_moduleauthoriyt_gv;
      NoneScrollGridView itemModuleauthoriytGv = ViewBindings.findChildViewById(rootView, id);
      if (itemModuleauthoriytGv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws once both children have been found.
      return new ItemModuleauthorityBinding((LinearLayout) rootView, itemModuleauthoriytCb,
          itemModuleauthoriytGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
