/*
 * Binds the fragment_location_list layout to typed fields: its LinearLayout root and its one
 * required child, a RecyclerView. Both inflate overloads inflate detached and end in bind. bind
 * either returns the binding or throws, naming the missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class FragmentLocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocationInfo;

  private FragmentLocationListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLocationInfo) {
    this.rootView = rootView;
    this.rvLocationInfo = rvLocationInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so it can supply layout params, but attaching is left to the explicit
    // addView. This way bind always receives the inflated layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_location_info;
      RecyclerView rvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      // If the RecyclerView is absent, the break skips the return and the error path below reports
      // rv_location_info by name.
      if (rvLocationInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentLocationListBinding((LinearLayout) rootView, rvLocationInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
