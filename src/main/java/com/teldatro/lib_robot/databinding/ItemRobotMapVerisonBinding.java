/*
 * Binds the item_robot_map_verison layout, a ConstraintLayout root with one ImageView and one
 * TextView, to typed fields. inflate creates the view tree and passes it to bind. bind looks up
 * both children by id and constructs the binding only if both are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

public final class ItemRobotMapVerisonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lin1;

  @NonNull
  public final TextView tvFloorMapVersion;

  private ItemRobotMapVerisonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lin1,
      @NonNull TextView tvFloorMapVersion) {
    this.rootView = rootView;
    this.lin1 = lin1;
    this.tvFloorMapVersion = tvFloorMapVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotMapVerisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied after inflation through addView, so when it is true the parent must
   * be non-null.
   */
  @NonNull
  public static ItemRobotMapVerisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robot_map_verison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks lin_1 before tv_floor_map_version, so if both are absent the message names lin_1.
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemRobotMapVerisonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lin_1;
      ImageView lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.tv_floor_map_version;
      TextView tvFloorMapVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorMapVersion == null) {
        break missingId;
      }

      return new ItemRobotMapVerisonBinding((ConstraintLayout) rootView, lin1, tvFloorMapVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
