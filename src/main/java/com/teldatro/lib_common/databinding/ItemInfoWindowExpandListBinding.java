/*
 * Binds the item_info_window_expand_list layout to typed references for its text, selection image
 * and RecyclerView children, with llItem standing for the LinearLayout root itself. Both inflate
 * overloads end in bind, which can also be handed a view inflated elsewhere. bind resolves the
 * children in a fixed order and throws a NullPointerException naming the first missing ID, so no
 * field of a returned binding is null.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemInfoWindowExpandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemInfoListItem;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Holds the same object as rootView, because bind assigns the root to it rather than looking up
   * a child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView tflTag;

  private ItemInfoWindowExpandListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemInfoListItem, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llItem, @NonNull RecyclerView tflTag) {
    this.rootView = rootView;
    this.itemInfoListItem = itemInfoListItem;
    this.ivSelect = ivSelect;
    this.llItem = llItem;
    this.tflTag = tflTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoWindowExpandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoWindowExpandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. The view is added to it
    // only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_info_window_expand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoWindowExpandListBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.item_info_list_item;
      TextView itemInfoListItem = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoListItem == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot hit the missing-ID path. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tfl_tag;
      RecyclerView tflTag = ViewBindings.findChildViewById(rootView, id);
      if (tflTag == null) {
        break missingId;
      }

      return new ItemInfoWindowExpandListBinding((LinearLayout) rootView, itemInfoListItem,
          ivSelect, llItem, tflTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
