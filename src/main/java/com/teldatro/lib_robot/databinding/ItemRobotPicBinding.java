/*
 * Binds the item_robot_pic layout, a ConstraintLayout root with a single RoundedImageView, to a
 * typed field. inflate builds the view and passes it to bind. bind looks up that image view by id
 * and throws a NullPointerException with its resource name if it is absent.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldatro.lib_robot.R;

public final class ItemRobotPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imPic;

  private ItemRobotPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imPic) {
    this.rootView = rootView;
    this.imPic = imPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root is not attached and receives no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemRobotPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobotPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robot_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is only one lookup, so on failure id is always im_pic. The root must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemRobotPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.im_pic;
      RoundedImageView imPic = ViewBindings.findChildViewById(rootView, id);
      if (imPic == null) {
        break missingId;
      }

      return new ItemRobotPicBinding((ConstraintLayout) rootView, imPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
