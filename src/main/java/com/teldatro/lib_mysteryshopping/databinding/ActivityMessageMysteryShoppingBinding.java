/*
 * Binds the activity_message_mystery_shopping layout. inflate builds the tree and bind requires
 * three children by id, a RecyclerView, a SmartRefreshLayout and a StateView, checked in that
 * order. The LinearLayout root is exposed only through getRoot, not as a separate field. The first
 * absent child raises a NullPointerException naming its id.
 */
package com.teldatro.lib_mysteryshopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_mysteryshopping.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageMysteryShoppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Private, so construction happens only in bind, after all three lookups succeed.
   */
  private ActivityMessageMysteryShoppingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleview, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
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
  public static ActivityMessageMysteryShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageMysteryShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. When attachToParent
    // is true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.activity_message_mystery_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageMysteryShoppingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // If the view with this id is of another class, the assignment throws ClassCastException
      // instead of returning null.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // Here the root is cast only after all lookups, so a non-LinearLayout root fails only once
      // every child has been found.
      return new ActivityMessageMysteryShoppingBinding((LinearLayout) rootView, recycleview,
          smartRefreshLayout, stateview);
    }
    // id still holds the lookup that failed, so a missing stateview reports the name of
    // R.id.stateview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
