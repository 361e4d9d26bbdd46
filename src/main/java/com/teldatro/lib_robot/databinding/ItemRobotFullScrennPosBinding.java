/*
 * Binds the item_robot_full_screnn_pos layout, a ConstraintLayout root with one required TextView,
 * tv_point_pos_name. inflate creates the tree and passes it to bind. bind returns a binding, or
 * throws a NullPointerException naming that id when the TextView cannot be found below the root.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemRobotFullScrennPosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child reference. It is set once by the private constructor after bind has
   * checked that it is not null.
   */
  @NonNull
  public final TextView tvPointPosName;

  private ItemRobotFullScrennPosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPointPosName) {
    this.rootView = rootView;
    this.tvPointPosName = tvPointPosName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotFullScrennPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobotFullScrennPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, the root is added
    // with addView, so the parent must not be null.
    View root = inflater.inflate(R.layout.item_robot_full_screnn_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotFullScrennPosBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // This is the single lookup, so a failure can only report tv_point_pos_name. The search
      // covers the root's descendants but not the root itself.
      id = R.id.tv_point_pos_name;
      TextView tvPointPosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemRobotFullScrennPosBinding((ConstraintLayout) rootView, tvPointPosName);
    }
    // The int id is turned into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
