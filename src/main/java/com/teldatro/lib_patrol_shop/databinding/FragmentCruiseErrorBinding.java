/*
 * Binds the fragment_cruise_error layout, whose root is a FrameLayout, to five required child
 * views plus the root. inflate builds the view tree and passes it to bind. bind finds each child
 * by id and either returns the binding or throws an exception naming the first missing id. The
 * fragment then reaches the views through the final fields and getRoot.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.recyclerview.SwipeRecyclerView;

public final class FragmentCruiseErrorBinding implements ViewBinding {
  /**
   * Kept private. Callers get it through getRoot, typed as the concrete FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cruiseShopLayout;

  /**
   * The lookup result is assigned to this declared type without an explicit cast, so the layout
   * must declare a StateView under this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StateView cruiseShopLayoutStateView;

  @NonNull
  public final SwipeRecyclerView swipeRecyclerView;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView tvTitle;

  private FragmentCruiseErrorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cruiseShopLayout, @NonNull StateView cruiseShopLayoutStateView,
      @NonNull SwipeRecyclerView swipeRecyclerView, @NonNull RelativeLayout topRl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cruiseShopLayout = cruiseShopLayout;
    this.cruiseShopLayoutStateView = cruiseShopLayoutStateView;
    this.swipeRecyclerView = swipeRecyclerView;
    this.topRl = topRl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCruiseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. With attachToParent true it must be
   * non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentCruiseErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cruise_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCruiseErrorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id still set to that view's id, and the code
    // after the block reports it. A complete run returns from inside the block.
    missingId: {
      id = R.id.cruise_shop_layout;
      LinearLayout cruiseShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopLayout == null) {
        break missingId;
      }

      id = R.id.cruise_shop_layout_stateView;
      StateView cruiseShopLayoutStateView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopLayoutStateView == null) {
        break missingId;
      }

      id = R.id.swipe_recycler_view;
      SwipeRecyclerView swipeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is some
      // other type.
      return new FragmentCruiseErrorBinding((FrameLayout) rootView, cruiseShopLayout,
          cruiseShopLayoutStateView, swipeRecyclerView, topRl, tvTitle);
    }
    // Resolves the failing id to its resource name so that the exception text names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
