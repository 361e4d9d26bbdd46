/*
 * Binds the view_handover_detail_module layout: a RelativeLayout root holding a WorkCircleGridView
 * and a title TextView. Both inflate overloads end in bind, which looks up the grid first and the
 * title second and throws naming the first one missing.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.WorkCircleGridView;

public final class ViewHandoverDetailModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom WorkCircleGridView type; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final WorkCircleGridView handoverSubModuleGridview;

  /**
   * Same field name and id as in ViewHandoverDetailHeadModuleBinding, but each binding resolves it
   * under its own root.
   */
  @NonNull
  public final TextView tvWorkcircleDetailTitle;

  private ViewHandoverDetailModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull WorkCircleGridView handoverSubModuleGridview,
      @NonNull TextView tvWorkcircleDetailTitle) {
    this.rootView = rootView;
    this.handoverSubModuleGridview = handoverSubModuleGridview;
    this.tvWorkcircleDetailTitle = tvWorkcircleDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHandoverDetailModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandoverDetailModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root; attachToParent true adds it by hand and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_handover_detail_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandoverDetailModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The grid is checked first, so if both children are missing the message names
      // handover_sub_module_gridview.
      id = R.id.handover_sub_module_gridview;
      WorkCircleGridView handoverSubModuleGridview = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubModuleGridview == null) {
        break missingId;
      }

      id = R.id.tv_workcircle_detail_title;
      TextView tvWorkcircleDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkcircleDetailTitle == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException if rootView is not a
      // RelativeLayout.
      return new ViewHandoverDetailModuleBinding((RelativeLayout) rootView,
          handoverSubModuleGridview, tvWorkcircleDetailTitle);
    }
    // id holds whichever of the two ids failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
