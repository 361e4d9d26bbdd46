/*
 * Binds fragment_process_list, whose root view doubles as the SmartRefreshLayout. bind finds the
 * RecyclerView and the StateView by ID and takes the root itself as the refresh layout. Because of
 * this, smartRefreshLayout and getRoot refer to one object. A missing child ends bind with
 * NullPointerException naming its resource. A root of any other type raises ClassCastException.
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

public final class FragmentProcessListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvProcessItem;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentProcessListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvProcessItem, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvProcessItem = rvProcessItem;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessListBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done below when attachToParent is
    // true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_process_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names rv_process_item.
      id = R.id.rv_process_item;
      RecyclerView rvProcessItem = ViewBindings.findChildViewById(rootView, id);
      if (rvProcessItem == null) {
        break missingId;
      }

      // The root is used directly and id is left unchanged, since no lookup can fail for the
      // refresh layout.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new FragmentProcessListBinding((SmartRefreshLayout) rootView, rvProcessItem,
          smartRefreshLayout, stateview);
    }
    // Only rv_process_item or stateview can be named here; getResourceName gives the text form of
    // the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
