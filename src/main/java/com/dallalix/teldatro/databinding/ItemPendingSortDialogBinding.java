/*
 * Binds the item_pending_sort_dialog row, a LinearLayout root with an ImageView imgOrder and a
 * TextView tvOrderName, so a caller can fill both from one object. inflate produces the tree and
 * bind resolves the two ids, img_order first. If either is absent, bind throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemPendingSortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final TextView tvOrderName;

  private ItemPendingSortDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOrder, @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root; attaching through addView afterwards
    // avoids getting parent back, which bind would then search and cast instead of the row.
    View root = inflater.inflate(R.layout.item_pending_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingSortDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_order;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPendingSortDialogBinding((LinearLayout) rootView, imgOrder, tvOrderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
