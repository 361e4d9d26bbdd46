/*
 * Binds the item_specialkeyword layout, which has a nested LinearLayout and a TextView, to typed
 * fields. inflate creates the tree and defers to bind. bind checks each ID in order, throws naming
 * the first one not found, and otherwise builds the binding with rootView cast to LinearLayout.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

/**
 * 专题关键词
 */
public final class ItemSpecialkeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItemLivelistRoot;

  @NonNull
  public final TextView tvItemSpecialkeywordName;

  private ItemSpecialkeywordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemLivelistRoot, @NonNull TextView tvItemSpecialkeywordName) {
    this.rootView = rootView;
    this.listItemLivelistRoot = listItemLivelistRoot;
    this.tvItemSpecialkeywordName = tvItemSpecialkeywordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialkeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialkeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the inflated top view. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_specialkeyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialkeywordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break from either check skips the return and reaches the throw.
    missingId: {
      id = R.id.list_item_livelist_root;
      LinearLayout listItemLivelistRoot = rootView.findViewById(id);
      if (listItemLivelistRoot == null) {
        missingId = "listItemLivelistRoot";
        break missingId;
      }

      id = R.id.tv_item_specialkeyword_name;
      TextView tvItemSpecialkeywordName = rootView.findViewById(id);
      if (tvItemSpecialkeywordName == null) {
        missingId = "tvItemSpecialkeywordName";
        break missingId;
      }

      // The top view of the layout must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new ItemSpecialkeywordBinding((LinearLayout) rootView, listItemLivelistRoot,
          tvItemSpecialkeywordName);
    }
    // Names only the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
