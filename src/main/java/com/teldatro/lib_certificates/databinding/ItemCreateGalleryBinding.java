/*
 * Binds the two views of a gallery row, a RecyclerView grid and a name TextView, to final fields.
 * inflate builds R.layout.item_create_gallery and passes its root to bind. bind checks
 * rv_gallery_grid then tv_gallery_name and throws, naming the first one missing. The root must be
 * a LinearLayout.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemCreateGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGalleryGrid;

  @NonNull
  public final TextView tvGalleryName;

  private ItemCreateGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGalleryGrid, @NonNull TextView tvGalleryName) {
    this.rootView = rootView;
    this.rvGalleryGrid = rvGalleryGrid;
    this.tvGalleryName = tvGalleryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row LayoutParams of the parent's type
    // while returning the row itself.
    View root = inflater.inflate(R.layout.item_create_gallery, parent, false);
    // Only a non-null parent can be attached; the one-argument inflate passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rv_gallery_grid is looked up first, so if both ids are absent only it is named.
    missingId: {
      id = R.id.rv_gallery_grid;
      RecyclerView rvGalleryGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGalleryGrid == null) {
        break missingId;
      }

      id = R.id.tv_gallery_name;
      TextView tvGalleryName = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryName == null) {
        break missingId;
      }

      // Reached once both children exist; a root of another type throws ClassCastException at this
      // cast.
      return new ItemCreateGalleryBinding((LinearLayout) rootView, rvGalleryGrid, tvGalleryName);
    }
    // getResourceName renders the id as package:id/entry, for example package:id/tv_gallery_name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
