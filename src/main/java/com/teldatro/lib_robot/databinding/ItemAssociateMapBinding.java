/*
 * Binds the item_associate_map layout, rooted in a ConstraintLayout, to a check image, a Material
 * ShapeableImageView and two text views. Inflation and binding follow the same path as the other
 * bindings: inflate builds the tree, and bind finds the four children by id and throws on the
 * first one missing. If all four are found, the private constructor stores them in final fields.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatro.lib_robot.R;

public final class ItemAssociateMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ShapeableImageView sivMap;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  private ItemAssociateMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ShapeableImageView sivMap, @NonNull TextView tvName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.sivMap = sivMap;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from one, which suits a caller that adds or
    // measures the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root itself. A true attachToParent
    // adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_associate_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return with id naming the first view not found.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.siv_map;
      // The result is typed as ShapeableImageView, so a plain ImageView carrying siv_map makes the
      // assignment throw ClassCastException.
      ShapeableImageView sivMap = ViewBindings.findChildViewById(rootView, id);
      if (sivMap == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another class fails here, after all four
      // lookups have succeeded.
      return new ItemAssociateMapBinding((ConstraintLayout) rootView, ivCheck, sivMap, tvName,
          tvVersion);
    }
    // Builds the error text from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
