/*
 * Binds the activity_image_picker_detail layout, a RelativeLayout root holding one required
 * GridView. inflate defers to bind, which looks up the grid by id. It returns a binding only when
 * the grid is found and otherwise throws with that id's resource name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityImagePickerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView imagePickerDetailGrid;

  private ActivityImagePickerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView imagePickerDetailGrid) {
    this.rootView = rootView;
    this.imagePickerDetailGrid = imagePickerDetailGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root for bind. Parent, if any, supplies
    // layout params, and addView attaches the root only when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_image_picker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_picker_detail_grid;
      GridView imagePickerDetailGrid = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerDetailGrid == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityImagePickerDetailBinding((RelativeLayout) rootView,
          imagePickerDetailGrid);
    }
    // Only the grid lookup can break here, so the message names image_picker_detail_grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
