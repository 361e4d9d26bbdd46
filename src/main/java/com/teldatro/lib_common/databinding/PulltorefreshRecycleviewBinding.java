/*
 * Binds a layout whose views are inflated straight into a container the caller supplies, and the
 * container itself serves as the binding's root. inflate attaches the layout to parent and then
 * binds parent. bind looks up the recycler view, refresh layout and state view by id and throws on
 * the first that is absent. There is no parent-less inflate, because the container always becomes
 * the root.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PulltorefreshRecycleviewBinding implements ViewBinding {
  /**
   * Plain View with no cast, because bind accepts whatever container holds the layout's children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private PulltorefreshRecycleviewBinding(@NonNull View rootView,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime; this check fails fast with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent
    // rather than the returned view and finds the children beneath it.
    inflater.inflate(R.layout.pulltorefresh_recycleview, parent);
    return bind(parent);
  }

  @NonNull
  public static PulltorefreshRecycleviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order is recycler view, refresh layout, state view; id at a break names the first
      // one not found.
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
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

      // rootView is stored as given, so getRoot() returns the container passed to bind or inflate.
      return new PulltorefreshRecycleviewBinding(rootView, recycleview, smartRefreshLayout,
          stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
