/*
 * Binds the item_sub_category layout, a FrameLayout root holding one TextView, tvTaskTypeChange.
 * Both inflate overloads end in bind, which finds that TextView or throws a NullPointerException
 * naming its id, so a returned object never holds a null reference.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class ItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTaskTypeChange;

  private ItemSubCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTaskTypeChange) {
    this.rootView = rootView;
    this.tvTaskTypeChange = tvTaskTypeChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that bind always receives the inflated FrameLayout,
    // never the parent.
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_task_type_change;
      TextView tvTaskTypeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTypeChange == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type fails this cast with
      // ClassCastException.
      return new ItemSubCategoryBinding((FrameLayout) rootView, tvTaskTypeChange);
    }
    // Here id is always tv_task_type_change, since that is the only lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
