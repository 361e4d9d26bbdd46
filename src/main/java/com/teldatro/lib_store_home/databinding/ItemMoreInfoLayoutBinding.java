/*
 * Binds the item_more_info_layout layout, exposing its LinearLayout root and three child views.
 * inflate builds the tree and passes the root to bind, which resolves the IDs in order and calls
 * the private constructor only when all are found. The first missing ID ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.teldatro.lib_store_home.databinding;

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

import com.teldatro.lib_store_home.R;

public final class ItemMoreInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivTipLayout;

  @NonNull
  public final RecyclerView rvMoreInfo;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Private and called only from bind after every lookup succeeded, so none of the three public
   * fields is ever null.
   */
  private ItemMoreInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivTipLayout, @NonNull RecyclerView rvMoreInfo,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivTipLayout = ivTipLayout;
    this.rvMoreInfo = rvMoreInfo;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the layout's root. A non-null parent
    // still supplies fitting layout parameters, and attachToParent then adds the root by hand.
    View root = inflater.inflate(R.layout.item_more_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup so that a break leaves the failing ID here. For example, a missing
      // rv_more_info leaves R.id.rv_more_info, and tv_item_title is never searched.
      id = R.id.iv_tip_layout;
      LinearLayout ivTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivTipLayout == null) {
        break missingId;
      }

      id = R.id.rv_more_info;
      RecyclerView rvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // pass.
      return new ItemMoreInfoLayoutBinding((LinearLayout) rootView, ivTipLayout, rvMoreInfo,
          tvItemTitle);
    }
    // Reports the layout mismatch as a NullPointerException, using the full resource name of the
    // ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
