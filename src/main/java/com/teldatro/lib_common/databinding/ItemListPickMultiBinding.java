/*
 * Binds the item_list_pick_multi layout, a RelativeLayout root, to typed references for its arrow
 * image and AppCompatTextView label. Its child IDs, arrow_iv and item_list_pick_item, match those
 * bound by ItemListPickBinding, so code reading either binding sees the same field names and
 * types. Both inflate overloads end in bind, which throws a NullPointerException naming the first
 * required ID it cannot find.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemListPickMultiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final AppCompatTextView itemListPickItem;

  private ItemListPickMultiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull AppCompatTextView itemListPickItem) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.itemListPickItem = itemListPickItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPickMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPickMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root joins parent solely through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_pick_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPickMultiBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.item_list_pick_item;
      AppCompatTextView itemListPickItem = ViewBindings.findChildViewById(rootView, id);
      if (itemListPickItem == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast needs the root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new ItemListPickMultiBinding((RelativeLayout) rootView, arrowIv, itemListPickItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
