/*
 * Binds the item_temp_gallery_group layout, whose root is a LinearLayoutCompat holding a
 * RecyclerView and two TextViews. Both inflate overloads end in bind, which resolves the three
 * children in order and stops at the first missing one. When all three are found, it builds the
 * binding through the private constructor.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTempGalleryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupTime;

  private ItemTempGalleryGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvGroupName = tvGroupName;
    this.tvGroupTime = tvGroupTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same root the binding was built on, typed as LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static ItemTempGalleryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempGalleryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens afterwards and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_temp_gallery_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempGalleryGroupBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by id.
    int id;
    // id keeps the last attempted lookup, so after a break it identifies the view that was not
    // found; recyclerView is tried first and so is the one reported when several are missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_time;
      TextView tvGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTime == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root, which the child lookups do not check.
      return new ItemTempGalleryGroupBinding((LinearLayoutCompat) rootView, recyclerView,
          tvGroupName, tvGroupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
