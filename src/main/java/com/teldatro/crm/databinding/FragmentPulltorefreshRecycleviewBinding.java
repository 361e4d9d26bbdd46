/*
 * Binds the fragment_pulltorefresh_recycleview layout to a holder with a RecyclerView, a
 * SmartRefreshLayout and a StateView, plus a field that refers to the root itself. inflate creates
 * the tree and calls bind, which resolves three children by id in a fixed order. It returns the
 * holder only when all three are found, and otherwise throws an exception naming the first missing
 * one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPulltorefreshRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object that getRoot returns; bind takes it from the root
   * instead of looking it up, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout pulltorefreshRecycleview;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentPulltorefreshRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pulltorefreshRecycleview, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.pulltorefreshRecycleview = pulltorefreshRecycleview;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPulltorefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPulltorefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the root is added to parent only by the addView below;
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_pulltorefresh_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPulltorefreshRecycleviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any child is searched for.
      LinearLayout pulltorefreshRecycleview = (LinearLayout) rootView;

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

      // rootView is cast a second time for the root argument, so both the first and second
      // constructor arguments are the same object.
      return new FragmentPulltorefreshRecycleviewBinding((LinearLayout) rootView,
          pulltorefreshRecycleview, recycleview, smartRefreshLayout, stateview);
    }
    // Only recycleview, smart_refresh_layout and stateview can reach this point, because the
    // root-derived field has no lookup that could fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
