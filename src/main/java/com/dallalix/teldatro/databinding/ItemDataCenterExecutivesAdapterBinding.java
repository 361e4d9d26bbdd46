/*
 * Holds the views of the item_data_center_executives_adapter layout as final fields: a
 * LinearLayout root with two TextViews. Callers reach the views without repeated lookups. Both
 * inflate methods pass the new tree to bind. bind finds each child by id and throws a
 * NullPointerException naming the first id it cannot find. Only then does it call the private
 * constructor, so every field of a returned instance is non-null.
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

public final class ItemDataCenterExecutivesAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDataCenterManagerTvName;

  @NonNull
  public final TextView itemDataCenterManagerTvNum;

  private ItemDataCenterExecutivesAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDataCenterManagerTvName, @NonNull TextView itemDataCenterManagerTvNum) {
    this.rootView = rootView;
    this.itemDataCenterManagerTvName = itemDataCenterManagerTvName;
    this.itemDataCenterManagerTvNum = itemDataCenterManagerTvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataCenterExecutivesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams from a container, so its layout_ width and
    // height attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataCenterExecutivesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here. Attaching happens below, and
    // attachToParent set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_data_center_executives_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataCenterExecutivesAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_data_center_manager_tv_name;
      TextView itemDataCenterManagerTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemDataCenterManagerTvName == null) {
        break missingId;
      }

      id = R.id.item_data_center_manager_tv_num;
      TextView itemDataCenterManagerTvNum = ViewBindings.findChildViewById(rootView, id);
      if (itemDataCenterManagerTvNum == null) {
        break missingId;
      }

      return new ItemDataCenterExecutivesAdapterBinding((LinearLayout) rootView,
          itemDataCenterManagerTvName, itemDataCenterManagerTvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
