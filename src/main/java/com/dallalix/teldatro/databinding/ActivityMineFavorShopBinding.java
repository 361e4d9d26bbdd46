/*
 * Binds the activity_mine_favor_shop layout, which pairs a pull-to-refresh list with a StateView
 * under a LinearLayout root. The views come either from inflate, which builds the layout and then
 * calls bind, or from calling bind on a root inflated elsewhere. bind throws NullPointerException
 * naming the first missing id, so no instance is made with a null field.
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
import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.widget.StateView;

public final class ActivityMineFavorShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshListView mineFavorShopP2rListview;

  @NonNull
  public final StateView mineFavorShopStateview;

  private ActivityMineFavorShopBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView mineFavorShopP2rListview,
      @NonNull StateView mineFavorShopStateview) {
    this.rootView = rootView;
    this.mineFavorShopP2rListview = mineFavorShopP2rListview;
    this.mineFavorShopStateview = mineFavorShopStateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFavorShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFavorShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, which is what bind expects. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_mine_favor_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFavorShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id set to the lookup that returned null.
    missingId: {
      id = R.id.mine_favor_shop_p2r_listview;
      PullToRefreshListView mineFavorShopP2rListview = ViewBindings.findChildViewById(rootView, id);
      if (mineFavorShopP2rListview == null) {
        break missingId;
      }

      id = R.id.mine_favor_shop_stateview;
      StateView mineFavorShopStateview = ViewBindings.findChildViewById(rootView, id);
      if (mineFavorShopStateview == null) {
        break missingId;
      }

      return new ActivityMineFavorShopBinding((LinearLayout) rootView, mineFavorShopP2rListview,
          mineFavorShopStateview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
