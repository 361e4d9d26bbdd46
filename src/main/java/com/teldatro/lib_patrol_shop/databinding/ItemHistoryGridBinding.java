/*
 * Holds the item_history_grid layout's RelativeLayout root and its single child TextView,
 * itemDragOtherName. inflate creates the tree and calls bind, which does one lookup and throws at
 * once if the child is absent.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemHistoryGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDragOtherName;

  private ItemHistoryGridBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDragOtherName) {
    this.rootView = rootView;
    this.itemDragOtherName = itemDragOtherName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout parameters. Attaching, if requested, happens next and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryGridBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline rather than a labeled block. A null result
    // throws NullPointerException whose message carries the resource name of item_drag_other_name.
    int id = R.id.item_drag_other_name;
    TextView itemDragOtherName = ViewBindings.findChildViewById(rootView, id);
    if (itemDragOtherName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or the cast throws ClassCastException.
    return new ItemHistoryGridBinding((RelativeLayout) rootView, itemDragOtherName);
  }
}
