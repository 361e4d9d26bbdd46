/*
 * Binds the item_sub_filter layout, a RelativeLayout root with a single TextView found by id.
 * inflate builds the tree and delegates to bind, which fails with a NullPointerException naming
 * the id if the TextView is absent.
 */
package com.teldatro.lib_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_report.R;

public final class ItemSubFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to create an instance, and tvTime is always non-null.
   */
  private ItemSubFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching is controlled by attachToParent below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_sub_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubFilterBinding bind(@NonNull View rootView) {
    // There is only one view and so only one point of failure, so the check throws directly
    // instead of breaking out of a labeled block.
    int id = R.id.tv_time;
    TextView tvTime = ViewBindings.findChildViewById(rootView, id);
    if (tvTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
    return new ItemSubFilterBinding((RelativeLayout) rootView, tvTime);
  }
}
