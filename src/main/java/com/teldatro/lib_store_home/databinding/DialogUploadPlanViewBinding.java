/*
 * Binds the dialog_upload_plan_view layout, rooted in a FrameLayout, to three required child
 * views. inflate builds the tree and passes its root to bind. bind resolves each child by id and
 * builds the binding only when all three are found; otherwise it throws, naming the first absent
 * id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class DialogUploadPlanViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAddUpload;

  @NonNull
  public final ImageView ivAddUpload;

  @NonNull
  public final RecyclerView rvGalleryGrid;

  private DialogUploadPlanViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAddUpload, @NonNull ImageView ivAddUpload,
      @NonNull RecyclerView rvGalleryGrid) {
    this.rootView = rootView;
    this.flAddUpload = flAddUpload;
    this.ivAddUpload = ivAddUpload;
    this.rvGalleryGrid = rvGalleryGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadPlanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadPlanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root and uses parent only for layout params;
    // addView below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_plan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadPlanViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // Checks run in the order fl_add_upload, iv_add_upload, rv_gallery_grid. For example, a
    // missing RecyclerView is reported only after the first two are found.
    missingId: {
      id = R.id.fl_add_upload;
      FrameLayout flAddUpload = ViewBindings.findChildViewById(rootView, id);
      if (flAddUpload == null) {
        break missingId;
      }

      id = R.id.iv_add_upload;
      ImageView ivAddUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUpload == null) {
        break missingId;
      }

      id = R.id.rv_gallery_grid;
      RecyclerView rvGalleryGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryGrid == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; because the cast comes after all lookups, a wrong root
      // type gives ClassCastException rather than the missing-view error.
      return new DialogUploadPlanViewBinding((FrameLayout) rootView, flAddUpload, ivAddUpload,
          rvGalleryGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
