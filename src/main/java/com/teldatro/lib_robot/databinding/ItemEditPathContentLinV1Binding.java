/*
 * Binds the item_edit_path_content_lin_v1 layout, a ConstraintLayout root with an ImageView and a
 * TextView. Both inflate overloads produce the view and pass it to bind, which looks up
 * im_choose_right, then tv_path_name, and either constructs the holder or throws naming the first
 * ID not found.
 */
package com.teldatro.lib_robot.databinding;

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

import com.teldatro.lib_robot.R;

public final class ItemEditPathContentLinV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imChooseRight;

  @NonNull
  public final TextView tvPathName;

  private ItemEditPathContentLinV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imChooseRight, @NonNull TextView tvPathName) {
    this.rootView = rootView;
    this.imChooseRight = imChooseRight;
    this.tvPathName = tvPathName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static ItemEditPathContentLinV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPathContentLinV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned view is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_edit_path_content_lin_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPathContentLinV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups share one id variable; its value at a break is what the exception reports.
      id = R.id.im_choose_right;
      ImageView imChooseRight = ViewBindings.findChildViewById(rootView, id);
      if (imChooseRight == null) {
        break missingId;
      }

      id = R.id.tv_path_name;
      TextView tvPathName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathName == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new ItemEditPathContentLinV1Binding((ConstraintLayout) rootView, imChooseRight,
          tvPathName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
