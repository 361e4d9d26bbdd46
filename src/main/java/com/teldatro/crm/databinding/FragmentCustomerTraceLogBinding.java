/*
 * Binds the fragment_customer_trace_log layout to a holder with its RecyclerView and StateView,
 * rooted at a LinearLayout. inflate builds the view tree and always goes through bind, which
 * resolves recycleview and then stateview by id. It returns a holder only when both are found, and
 * otherwise throws an exception that names the missing one.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.StateView;

public final class FragmentCustomerTraceLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final StateView stateview;

  private FragmentCustomerTraceLogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerTraceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerTraceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params; attaching happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_customer_trace_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerTraceLogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      return new FragmentCustomerTraceLogBinding((LinearLayout) rootView, recycleview, stateview);
    }
    // getResourceName turns the stored int back into a package:type/entry string, so a missing
    // stateview is reported with a name ending in id/stateview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
