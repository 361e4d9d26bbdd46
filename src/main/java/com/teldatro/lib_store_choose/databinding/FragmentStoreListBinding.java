/*
 * Binds the fragment_store_list layout: two RecyclerViews, a SmartRefreshLayout, a StateView, a
 * watermark TextView and a WaveSideBar, all of them required. inflate builds the layout from
 * resources and forwards its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. The lookups run in a fixed order, and the first absent id aborts with a
 * NullPointerException, so a returned binding never holds a null field. The binding keeps
 * references to these views for as long as the caller holds it.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStoreListBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout so that getRoot can return that type; the cast in bind enforces it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recListSearchList;

  @NonNull
  public final RecyclerView recyclerStoreList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as the StateView class, so the view tagged stateview_store_status in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StateView stateviewStoreStatus;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final WaveSideBar wavesiderbarStoreListSelect;

  /**
   * Private: the only caller is bind, and only after every lookup has returned non-null.
   */
  private FragmentStoreListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recListSearchList, @NonNull RecyclerView recyclerStoreList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateviewStoreStatus,
      @NonNull TextView tvWaterMark, @NonNull WaveSideBar wavesiderbarStoreListSelect) {
    this.rootView = rootView;
    this.recListSearchList = recListSearchList;
    this.recyclerStoreList = recyclerStoreList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateviewStoreStatus = stateviewStoreStatus;
    this.tvWaterMark = tvWaterMark;
    this.wavesiderbarStoreListSelect = wavesiderbarStoreListSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root has no layout params from a container
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so the throw after the block can report it.
    missingId: {
      id = R.id.rec_list_search_list;
      RecyclerView recListSearchList = ViewBindings.findChildViewById(rootView, id);
      if (recListSearchList == null) {
        break missingId;
      }

      id = R.id.recycler_store_list;
      RecyclerView recyclerStoreList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStoreList == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview_store_status;
      StateView stateviewStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (stateviewStoreStatus == null) {
        break missingId;
      }

      // tv_water_mark is resolved within this root only, so the same id used in other layouts does
      // not clash with it.
      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.wavesiderbar_store_list_select;
      WaveSideBar wavesiderbarStoreListSelect = ViewBindings.findChildViewById(rootView, id);
      if (wavesiderbarStoreListSelect == null) {
        break missingId;
      }

      return new FragmentStoreListBinding((RelativeLayout) rootView, recListSearchList,
          recyclerStoreList, smartRefreshLayout, stateviewStoreStatus, tvWaterMark,
          wavesiderbarStoreListSelect);
    }
    // Reached only through a break. For example, if recycler_store_list is absent, the first
    // lookup succeeded, id equals R.id.recycler_store_list and the message ends in
    // "id/recycler_store_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
