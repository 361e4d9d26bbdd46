/*
 * Holds the two TextViews of the item_sevenalldata_adapter layout under a LinearLayout root.
 * inflate builds the view tree and passes it to bind. bind looks up item_sevenalldata_data and
 * then item_sevenalldata_des, and constructs the holder only once both exist. A missing view
 * produces a NullPointerException carrying its resource name, and the data view is checked first.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemSevenalldataAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSevenalldataData;

  @NonNull
  public final TextView itemSevenalldataDes;

  /**
   * Private, so every instance comes from bind and holds views already confirmed present.
   */
  private ItemSevenalldataAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSevenalldataData, @NonNull TextView itemSevenalldataDes) {
    this.rootView = rootView;
    this.itemSevenalldataData = itemSevenalldataData;
    this.itemSevenalldataDes = itemSevenalldataDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenalldataAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenalldataAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sevenalldata_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenalldataAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.item_sevenalldata_data;
      TextView itemSevenalldataData = ViewBindings.findChildViewById(rootView, id);
      if (itemSevenalldataData == null) {
        break missingId;
      }

      id = R.id.item_sevenalldata_des;
      TextView itemSevenalldataDes = ViewBindings.findChildViewById(rootView, id);
      if (itemSevenalldataDes == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new ItemSevenalldataAdapterBinding((LinearLayout) rootView, itemSevenalldataData,
          itemSevenalldataDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
