/*
 * Binds the fragment_approve_list layout, a ConstraintLayout root with three required children: a
 * RecyclerView, a SmartRefreshLayout and a StateView. Callers either inflate the layout through
 * one of the two inflate methods, which finish in bind, or call bind directly on an inflated root.
 * bind finds all three children by id before it constructs the object, and it throws a
 * NullPointerException naming the first missing id. The fields are final, so they keep the views
 * found at bind time.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentApproveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTypeTaskItem;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentApproveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTypeTaskItem, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvTypeTaskItem = rvTypeTaskItem;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApproveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApproveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the return value is the layout root; parent only
    // shapes its layout params here.
    View root = inflater.inflate(R.layout.fragment_approve_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, and the root is appended after
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run list, refresh layout, then state view, and only the first id missing in that order
   * is reported.
   */
  @NonNull
  public static FragmentApproveListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_type_task_item;
      // findChildViewById searches beneath rootView's children, so each id must sit below the root
      // and not on the root itself.
      RecyclerView rvTypeTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeTaskItem == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child was found; a root of another type
      // throws ClassCastException.
      return new FragmentApproveListBinding((ConstraintLayout) rootView, rvTypeTaskItem,
          smartRefreshLayout, stateview);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message shows a
    // readable name such as the smart_refresh_layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
