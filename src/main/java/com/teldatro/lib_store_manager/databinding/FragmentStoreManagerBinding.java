/*
 * Binds the fragment_store_manager layout, whose LinearLayout root holds a text view, a
 * SmartRefreshLayout and a RecyclerView. bind looks the three up by id in order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. Both inflate overloads end in bind.
 */
package com.teldatro.lib_store_manager.databinding;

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

import com.teldatro.lib_store_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoreManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddStore;

  /**
   * The lookup in bind is generic, so the view with id refreshLayout must really be a
   * SmartRefreshLayout, or the typed assignment there throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStore;

  private FragmentStoreManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddStore, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvStore) {
    this.rootView = rootView;
    this.btnAddStore = btnAddStore;
    this.refreshLayout = refreshLayout;
    this.rvStore = rvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_manager, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_store;
      TextView btnAddStore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStore == null) {
        break missingId;
      }

      // R.id.refreshLayout and R.id.rv_store are also looked up in search_store_layout; each
      // search runs only under this rootView, so the shared ids cannot pick up views from the
      // other layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentStoreManagerBinding((LinearLayout) rootView, btnAddStore, refreshLayout,
          rvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
