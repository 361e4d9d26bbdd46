/*
 * Binds the fragment_open_shop_group_task layout, whose root view is itself a SmartRefreshLayout.
 * bind looks up the RecyclerView and the StateView by ID and reuses the root as the refresh
 * layout, so getRoot and smartRefreshLayout return the same object. If a child is missing, bind
 * throws NullPointerException naming its resource. A root of any other type raises
 * ClassCastException.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOpenShopGroupTaskBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvGroupTask;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentOpenShopGroupTaskBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvGroupTask, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvGroupTask = rvGroupTask;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenShopGroupTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenShopGroupTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_open_shop_group_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenShopGroupTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_group_task;
      RecyclerView rvGroupTask = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupTask == null) {
        break missingId;
      }

      // No lookup is done here because the root is the refresh layout, so id keeps its value and
      // only the two child lookups can reach the error path.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new FragmentOpenShopGroupTaskBinding((SmartRefreshLayout) rootView, rvGroupTask,
          smartRefreshLayout, stateview);
    }
    // id holds whichever of rv_group_task or stateview was not found, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
