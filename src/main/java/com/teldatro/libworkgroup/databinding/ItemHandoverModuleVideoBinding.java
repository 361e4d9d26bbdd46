/*
 * Wraps the item_handover_module_video layout, rooted at a LinearLayout, and keeps its three
 * required children as public final fields. inflate produces the root, and bind looks up each
 * child by id. bind either constructs the binding or throws with the name of the first missing id.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ItemHandoverModuleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handoverSubModuleCount;

  @NonNull
  public final WorkCircleGridView handoverSubModuleGridview;

  @NonNull
  public final TextView handoverSubModuleTitle;

  private ItemHandoverModuleVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView handoverSubModuleCount,
      @NonNull WorkCircleGridView handoverSubModuleGridview,
      @NonNull TextView handoverSubModuleTitle) {
    this.rootView = rootView;
    this.handoverSubModuleCount = handoverSubModuleCount;
    this.handoverSubModuleGridview = handoverSubModuleGridview;
    this.handoverSubModuleTitle = handoverSubModuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoverModuleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form, the same as passing a null parent and false, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoverModuleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handover_module_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoverModuleVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, on a break out of this block, it still identifies
    // the view that could not be found.
    missingId: {
      id = R.id.handover_sub_module_count;
      TextView handoverSubModuleCount = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleCount == null) {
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

      // Reached only when all three lookups returned non-null views; the cast also demands that
      // the root be a LinearLayout.
      return new ItemHandoverModuleVideoBinding((LinearLayout) rootView, handoverSubModuleCount,
          handoverSubModuleGridview, handoverSubModuleTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable. For example, the name ends in "id/handover_sub_module_count" when the first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
