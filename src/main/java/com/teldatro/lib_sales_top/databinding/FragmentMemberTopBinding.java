/*
 * Holds typed references to the views of the fragment_member_top layout, whose root is a
 * SmartRefreshLayout containing a RecyclerView and a StateView. The inflate overloads inflate the
 * layout and pass it to bind. bind looks up the two children by ID and throws if either is absent.
 * The root is stored twice, as rootView and as smartRefreshLayout, and both refer to the same
 * object.
 */
package com.teldatro.lib_sales_top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sales_top.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMemberTopBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvEmployeeTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentMemberTopBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvEmployeeTop, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvEmployeeTop = rvEmployeeTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind casts to
    // SmartRefreshLayout; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_member_top, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTopBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error can name the one that was missing.
    int id;
    missingId: {
      id = R.id.rv_employee_top;
      RecyclerView rvEmployeeTop = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployeeTop == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID. The cast runs after the RecyclerView check,
      // so a missing rv_employee_top is reported before a wrong root type would be.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // Reached only when both rv_employee_top and stateview were found.
      return new FragmentMemberTopBinding((SmartRefreshLayout) rootView, rvEmployeeTop,
          smartRefreshLayout, stateview);
    }
    // Resolves the integer ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
