/*
 * Binds the item_layout_list_store_tag_group layout, rooted at a LinearLayout, to one RecyclerView
 * field and one TextView field. inflate hands the inflated root to bind, which finds both by id
 * and throws a NullPointerException naming the first one missing.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;

public final class ItemLayoutListStoreTagGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupRecyclerview;

  @NonNull
  public final TextView tvGroupForA;

  private ItemLayoutListStoreTagGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupRecyclerview, @NonNull TextView tvGroupForA) {
    this.rootView = rootView;
    this.groupRecyclerview = groupRecyclerview;
    this.tvGroupForA = tvGroupForA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutListStoreTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutListStoreTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root that bind needs. The next lines attach it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_list_store_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutListStoreTagGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The RecyclerView is checked first, so if neither view exists the message names
    // group_recyclerview.
    missingId: {
      id = R.id.group_recyclerview;
      RecyclerView groupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_group_for_a;
      TextView tvGroupForA = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupForA == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ItemLayoutListStoreTagGroupBinding((LinearLayout) rootView, groupRecyclerview,
          tvGroupForA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
