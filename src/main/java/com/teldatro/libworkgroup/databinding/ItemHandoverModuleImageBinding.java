/*
 * Wraps the item_handover_module_image layout, whose root is a LinearLayout, and holds its
 * required children as public final fields. Both inflate overloads end in bind. bind finds each
 * child by id in a fixed order and either passes all of them to the private constructor or throws
 * naming the first id it could not find. Callers then read views from the fields and the root from
 * getRoot with no further lookups.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ItemHandoverModuleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handoverSubModuleCamera;

  @NonNull
  public final View handoverSubModuleDivider;

  @NonNull
  public final WorkCircleGridView handoverSubModuleGridview;

  @NonNull
  public final TextView handoverSubModuleTitle;

  private ItemHandoverModuleImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView handoverSubModuleCamera, @NonNull View handoverSubModuleDivider,
      @NonNull WorkCircleGridView handoverSubModuleGridview,
      @NonNull TextView handoverSubModuleTitle) {
    this.rootView = rootView;
    this.handoverSubModuleCamera = handoverSubModuleCamera;
    this.handoverSubModuleDivider = handoverSubModuleDivider;
    this.handoverSubModuleGridview = handoverSubModuleGridview;
    this.handoverSubModuleTitle = handoverSubModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverModuleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverModuleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root, and attaching is done by hand below, so the layout's own root is what gets handed
    // to bind.
    View root = inflater.inflate(R.layout.item_handover_module_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverModuleImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id holding the
    // missing view's id, and the constructor call is skipped.
    missingId: {
      id = R.id.handover_sub_module_camera;
      ImageView handoverSubModuleCamera = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleCamera == null) {
        break missingId;
      }

      id = R.id.handover_sub_module_divider;
      View handoverSubModuleDivider = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleDivider == null) {
        break missingId;
      }

      id = R.id.handover_sub_module_gridview;
      WorkCircleGridView handoverSubModuleGridview = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleGridview == null) {
        break missingId;
      }

      id = R.id.handover_sub_module_title;
      TextView handoverSubModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleTitle == null) {
        break missingId;
      }

      return new ItemHandoverModuleImageBinding((LinearLayout) rootView, handoverSubModuleCamera,
          handoverSubModuleDivider, handoverSubModuleGridview, handoverSubModuleTitle);
    }
    // For example, if the camera is found but the divider is not, id still equals
    // R.id.handover_sub_module_divider, and that id's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
