/*
 * Binds the item_cusom_list_bottom layout. It inflates the layout, then finds a cancel text, a
 * confirm text, a list RecyclerView and a title text under the root LinearLayout, and holds them
 * in final fields. Both inflate methods end in bind, so a view obtained elsewhere gets the same
 * checks. bind looks up the four ids in a fixed order and builds the binding once all are found.
 * The first id it cannot find is reported by resource name in a NullPointerException.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class ItemCusomListBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCustomListCancelTv;

  @NonNull
  public final TextView itemCustomListConfirmTv;

  @NonNull
  public final RecyclerView itemCustomListListRv;

  @NonNull
  public final TextView itemCustomListTitleTv;

  private ItemCusomListBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCustomListCancelTv, @NonNull TextView itemCustomListConfirmTv,
      @NonNull RecyclerView itemCustomListListRv, @NonNull TextView itemCustomListTitleTv) {
    this.rootView = rootView;
    this.itemCustomListCancelTv = itemCustomListCancelTv;
    this.itemCustomListConfirmTv = itemCustomListConfirmTv;
    this.itemCustomListListRv = itemCustomListListRv;
    this.itemCustomListTitleTv = itemCustomListTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCusomListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCusomListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent. parent, when given, still supplies layout params, and attaching is done by hand
    // below so bind receives the right view.
    View root = inflater.inflate(R.layout.item_cusom_list_bottom, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCusomListBottomBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // cancel is found but confirm is not, the message names item_custom_list_confirm_tv.
    int id;
    missingId: {
      id = R.id.item_custom_list_cancel_tv;
      TextView itemCustomListCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomListCancelTv == null) {
        break missingId;
      }

      id = R.id.item_custom_list_confirm_tv;
      TextView itemCustomListConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomListConfirmTv == null) {
        break missingId;
      }

      id = R.id.item_custom_list_list_rv;
      RecyclerView itemCustomListListRv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomListListRv == null) {
        break missingId;
      }

      id = R.id.item_custom_list_title_tv;
      TextView itemCustomListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomListTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemCusomListBottomBinding((LinearLayout) rootView, itemCustomListCancelTv,
          itemCustomListConfirmTv, itemCustomListListRv, itemCustomListTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
