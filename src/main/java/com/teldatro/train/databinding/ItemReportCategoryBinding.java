/*
 * Binds the item_report_category layout, a FrameLayout root with a single TextView child. inflate
 * creates the tree and hands the root to bind, which finds that one child by id. bind then returns
 * the binding, or throws a NullPointerException naming the id if the child is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemReportCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSubNameChange;

  private ItemReportCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSubNameChange) {
    this.rootView = rootView;
    this.tvSubNameChange = tvSubNameChange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root reaches bind. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_report_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCategoryBinding bind(@NonNull View rootView) {
    // With only one lookup, the check and the throw sit inline, with no labeled block to break out
    // of.
    int id = R.id.tv_sub_name_change;
    TextView tvSubNameChange = ViewBindings.findChildViewById(rootView, id);
    if (tvSubNameChange == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws a ClassCastException.
    return new ItemReportCategoryBinding((FrameLayout) rootView, tvSubNameChange);
  }
}
