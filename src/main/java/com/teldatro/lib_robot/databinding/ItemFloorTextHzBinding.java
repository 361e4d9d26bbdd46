/*
 * Binds the item_floor_text_hz layout, which has a ConstraintLayout root and the same two child
 * IDs as item_floor_text: iv_floor_select for an ImageView and tv_floor_name for a TextView. Both
 * inflate overloads route through bind, which resolves the children in declaration order and
 * either returns a fully populated binding or throws a NullPointerException naming the missing ID.
 * getRoot hands back the root that was bound, so callers add that view to a hierarchy when they
 * inflate without attaching.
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

public final class ItemFloorTextHzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFloorSelect;

  @NonNull
  public final TextView tvFloorName;

  private ItemFloorTextHzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFloorSelect, @NonNull TextView tvFloorName) {
    this.rootView = rootView;
    this.ivFloorSelect = ivFloorSelect;
    this.tvFloorName = tvFloorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorTextHzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorTextHzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and when attachToParent is true it is added to parent
    // afterwards, which means parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_floor_text_hz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorTextHzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_floor_select;
      ImageView ivFloorSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFloorSelect == null) {
        break missingId;
      }

      id = R.id.tv_floor_name;
      TextView tvFloorName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorName == null) {
        break missingId;
      }

      return new ItemFloorTextHzBinding((ConstraintLayout) rootView, ivFloorSelect, tvFloorName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
