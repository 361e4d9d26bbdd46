/*
 * Holds typed references to the LinearLayout root of fragment_lsit_pick, a RecyclerView and a
 * plain View found inside it. bind checks both ids in order and throws a NullPointerException
 * naming the first one missing; both inflate overloads end in bind.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class FragmentLsitPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentListPickList;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View fragmentListPickView;

  private FragmentLsitPickBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentListPickList, @NonNull View fragmentListPickView) {
    this.rootView = rootView;
    this.fragmentListPickList = fragmentListPickList;
    this.fragmentListPickView = fragmentListPickView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLsitPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLsitPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through the explicit addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lsit_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLsitPickBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_list_pick_list;
      RecyclerView fragmentListPickList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListPickList == null) {
        break missingId;
      }

      id = R.id.fragment_list_pick_view;
      // Because the target type is View, any view carrying this id passes, and the check fails
      // only when no such id exists under rootView.
      View fragmentListPickView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListPickView == null) {
        break missingId;
      }

      return new FragmentLsitPickBinding((LinearLayout) rootView, fragmentListPickList,
          fragmentListPickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
