/*
 * Binds the activity_mine_favor_device layout. inflate builds the view tree, bind finds the
 * pull-to-refresh grid and the StateView by id, and the private constructor stores them with the
 * LinearLayout root. bind throws if either view is missing, so a returned instance always has both
 * fields set.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.p2r.PullToRefreshGridView;
import com.teldatro.widget.StateView;

public final class ActivityMineFavorDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshGridView mineFavorDeviceP2rGridview;

  @NonNull
  public final StateView mineFavorDeviceStateview;

  private ActivityMineFavorDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshGridView mineFavorDeviceP2rGridview,
      @NonNull StateView mineFavorDeviceStateview) {
    this.rootView = rootView;
    this.mineFavorDeviceP2rGridview = mineFavorDeviceP2rGridview;
    this.mineFavorDeviceStateview = mineFavorDeviceStateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFavorDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFavorDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_favor_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFavorDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id. The
    // grid is checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.mine_favor_device_p2r_gridview;
      PullToRefreshGridView mineFavorDeviceP2rGridview = ViewBindings.findChildViewById(rootView, id);
      if (mineFavorDeviceP2rGridview == null) {
        break missingId;
      }

      id = R.id.mine_favor_device_stateview;
      StateView mineFavorDeviceStateview = ViewBindings.findChildViewById(rootView, id);
      if (mineFavorDeviceStateview == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ActivityMineFavorDeviceBinding((LinearLayout) rootView, mineFavorDeviceP2rGridview,
          mineFavorDeviceStateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
