/*
 * Binds the item_sevenalldata layout, a RelativeLayout root holding an ImageView, a RecyclerView
 * and a TextView. inflate produces the view tree and delegates to bind, which finds the three
 * children by ID in field order and throws a NullPointerException naming the first missing one.
 * The holder only keeps references; it sets no adapter, data or visibility, so callers configure
 * these views after bind returns.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ItemSevenalldataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sevenallIvNodata;

  /**
   * Only referenced here; this class sets no adapter or layout manager, so the caller must supply
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView sevenallRecycleview;

  @NonNull
  public final TextView sevenallTvNodata;

  private ItemSevenalldataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sevenallIvNodata, @NonNull RecyclerView sevenallRecycleview,
      @NonNull TextView sevenallTvNodata) {
    this.rootView = rootView;
    this.sevenallIvNodata = sevenallIvNodata;
    this.sevenallRecycleview = sevenallRecycleview;
    this.sevenallTvNodata = sevenallTvNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSevenalldataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSevenalldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_sevenalldata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSevenalldataBinding bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.sevenall_iv_nodata;
      ImageView sevenallIvNodata = ViewBindings.findChildViewById(rootView, id);
      if (sevenallIvNodata == null) {
        break missingId;
      }

      id = R.id.sevenall_recycleview;
      // Assigning the result to a RecyclerView local means a view of another type under
      // sevenall_recycleview throws ClassCastException rather than taking the missing-ID path.
      RecyclerView sevenallRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (sevenallRecycleview == null) {
        break missingId;
      }

      id = R.id.sevenall_tv_nodata;
      TextView sevenallTvNodata = ViewBindings.findChildViewById(rootView, id);
      if (sevenallTvNodata == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or it throws ClassCastException after the lookups.
      return new ItemSevenalldataBinding((RelativeLayout) rootView, sevenallIvNodata,
          sevenallRecycleview, sevenallTvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
