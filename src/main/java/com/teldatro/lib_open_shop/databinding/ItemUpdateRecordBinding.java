/*
 * Wraps the item_update_record layout and exposes four TextViews (create time, file name, after
 * and before values) under a LinearLayout root. inflate creates the tree and hands it to bind, and
 * bind finds each child by id and fails fast on the first one missing. After a successful bind,
 * every field holds a non-null view for the lifetime of the binding.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemUpdateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvUpdateAfter;

  @NonNull
  public final TextView tvUpdateBefore;

  private ItemUpdateRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreateTime,
      @NonNull TextView tvFileName, @NonNull TextView tvUpdateAfter,
      @NonNull TextView tvUpdateBefore) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvFileName = tvFileName;
    this.tvUpdateAfter = tvUpdateAfter;
    this.tvUpdateBefore = tvUpdateBefore;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use the root's layout
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from attaching, so it returns the row's root; parent is
    // used for LayoutParams only, and addView runs when requested.
    View root = inflater.inflate(R.layout.item_update_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateRecordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out here with id set to that lookup's id. For example, a layout
    // lacking tv_update_after fails on the third lookup, and tv_update_before is never searched.
    missingId: {
      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_update_after;
      TextView tvUpdateAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAfter == null) {
        break missingId;
      }

      id = R.id.tv_update_before;
      TextView tvUpdateBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBefore == null) {
        break missingId;
      }

      // Reached only when all four lookups found views; the cast requires a LinearLayout root.
      return new ItemUpdateRecordBinding((LinearLayout) rootView, tvCreateTime, tvFileName,
          tvUpdateAfter, tvUpdateBefore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
