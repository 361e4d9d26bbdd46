/*
 * Provides typed access to the views of the activity_material_download layout, whose root is a
 * RelativeLayout. inflate builds the unattached tree, adds it to a parent only on request, and
 * passes the root to bind. bind finds five required children in order, throws naming the first one
 * absent, and otherwise builds the binding through the private constructor.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;

public final class ActivityMaterialDownloadBinding implements ViewBinding {
  /**
   * Unlike a LinearLayoutCompat root, this root is a RelativeLayout, and getRoot and the cast in
   * bind both use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlManageBottom;

  @NonNull
  public final RecyclerView rvDownloadTask;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvMaterialRemove;

  @NonNull
  public final TextView tvMaterialSelectAll;

  private ActivityMaterialDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlManageBottom, @NonNull RecyclerView rvDownloadTask,
      @NonNull StateView stateview, @NonNull TextView tvMaterialRemove,
      @NonNull TextView tvMaterialSelectAll) {
    this.rootView = rootView;
    this.rlManageBottom = rlManageBottom;
    this.rvDownloadTask = rvDownloadTask;
    this.stateview = stateview;
    this.tvMaterialRemove = tvMaterialRemove;
    this.tvMaterialSelectAll = tvMaterialSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view to attach or display.
    return rootView;
  }

  @NonNull
  public static ActivityMaterialDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_material_download, parent, false);
    // A null parent with attachToParent set makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialDownloadBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    missingId: {
      // Assigning id first means a break leaves it naming this view; with several ids absent, only
      // the earliest in this order is reported.
      id = R.id.rl_manage_bottom;
      RelativeLayout rlManageBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlManageBottom == null) {
        break missingId;
      }

      id = R.id.rv_download_task;
      RecyclerView rvDownloadTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadTask == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_material_remove;
      TextView tvMaterialRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialRemove == null) {
        break missingId;
      }

      id = R.id.tv_material_select_all;
      TextView tvMaterialSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialSelectAll == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityMaterialDownloadBinding((RelativeLayout) rootView, rlManageBottom,
          rvDownloadTask, stateview, tvMaterialRemove, tvMaterialSelectAll);
    }
    // Resolves the failing id to its package:type/entry name so the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
