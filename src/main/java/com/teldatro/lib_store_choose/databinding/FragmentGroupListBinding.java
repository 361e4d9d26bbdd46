/*
 * Turns fragment_group_list into a holder of six typed child references, either by inflating the
 * layout or by binding a view tree that already exists. Both inflate overloads lead into bind,
 * which resolves each child by id in a fixed order. bind then returns a fully populated instance
 * or throws naming the first id it failed to find.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds fragment_group_list under a RelativeLayout root. It includes a SmartRefreshLayout and two
 * view types from com.teldatro.widget, each looked up by its own id.
 */
public final class FragmentGroupListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field type is AppCompatTextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etSearch;

  @NonNull
  public final RecyclerView recyclerStoreList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateviewGroupStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaveSideBar wavesiderbarGroupListSelect;

  private FragmentGroupListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView etSearch, @NonNull RecyclerView recyclerStoreList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateviewGroupStatus,
      @NonNull TextView tvTitle, @NonNull WaveSideBar wavesiderbarGroupListSelect) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.recyclerStoreList = recyclerStoreList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateviewGroupStatus = stateviewGroupStatus;
    this.tvTitle = tvTitle;
    this.wavesiderbarGroupListSelect = wavesiderbarGroupListSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the RelativeLayout root itself; with true it
    // would return the parent. The parent argument still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw below can name it. The first missing view
      // ends the search, and views after it are not checked.
      id = R.id.et_search;
      AppCompatTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.stateview_group_status;
      StateView stateviewGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (stateviewGroupStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wavesiderbar_group_list_select;
      WaveSideBar wavesiderbarGroupListSelect = ViewBindings.findChildViewById(rootView, id);
      if (wavesiderbarGroupListSelect == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentGroupListBinding((RelativeLayout) rootView, etSearch, recyclerStoreList,
          smartRefreshLayout, stateviewGroupStatus, tvTitle, wavesiderbarGroupListSelect);
    }
    // The resource name, not the raw integer, is put in the message. For example, a layout lacking
    // smart_refresh_layout is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
