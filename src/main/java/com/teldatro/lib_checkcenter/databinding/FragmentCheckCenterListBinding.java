/*
 * Binds the fragment_check_center_list layout, a RelativeLayout root with a PullToRefreshListView
 * and a StateView. inflate turns the layout into views and passes the root to bind. bind looks up
 * fragment_check_center_p2r_listview and then state_view, throwing NullPointerException that names
 * the first absent id. Otherwise it returns an object holding the root and both children.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.StateView;

public final class FragmentCheckCenterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both child fields are final and non-null, because bind creates the object only after both
   * lookups succeed.
   */
  @NonNull
  public final PullToRefreshListView fragmentCheckCenterP2rListview;

  @NonNull
  public final StateView stateView;

  private FragmentCheckCenterListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView fragmentCheckCenterP2rListview,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.fragmentCheckCenterP2rListview = fragmentCheckCenterP2rListview;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToParent false, the root gets layout params from parent but
    // stays detached, leaving the attaching to the caller.
    View root = inflater.inflate(R.layout.fragment_check_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckCenterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fragment_check_center_p2r_listview;
      PullToRefreshListView fragmentCheckCenterP2rListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckCenterP2rListview == null) {
        break missingId;
      }

      // Reached only after the list view was found; if state_view is also missing, the exception
      // names state_view.
      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new FragmentCheckCenterListBinding((RelativeLayout) rootView,
          fragmentCheckCenterP2rListview, stateView);
    }
    // id now holds whichever of the two lookups failed, since the break leaves before the next
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
