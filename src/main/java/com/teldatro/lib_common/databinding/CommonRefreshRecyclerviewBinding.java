/*
 * Binds the refresh-list layout, whose RelativeLayout root holds a SwipeRecyclerView, a
 * SmartRefreshLayout and a StateView. inflate creates the tree from
 * R.layout.common_refresh_recyclerview and passes the root to bind. bind resolves the three
 * children by id in a fixed order and throws on the first one it cannot find. Callers reach the
 * widgets through public final fields, which are set once and are non-null after construction.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.recyclerview.SwipeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private CommonRefreshRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the root's layout params from parent and leaves attaching to
    // attachToParent; with true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // The search order is recyclerview, smart_refresh_layout, stateview; if both the refresh
    // layout and the state view are absent, only smart_refresh_layout is reported.
    missingId: {
      id = R.id.recyclerview;
      SwipeRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CommonRefreshRecyclerviewBinding((RelativeLayout) rootView, recyclerview,
          smartRefreshLayout, stateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
