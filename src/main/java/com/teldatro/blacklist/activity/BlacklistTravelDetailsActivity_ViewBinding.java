/*
 * Binds the travel details screen's list, drawer frame and root drawer layout into the activity
 * and clears them on unbind; no clicks are handled.
 */
package com.teldatro.blacklist.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistTravelDetailsActivity_ViewBinding implements Unbinder {
  private BlacklistTravelDetailsActivity target;

  @UiThread
  public BlacklistTravelDetailsActivity_ViewBinding(BlacklistTravelDetailsActivity target) {
    // Requires the content view to be set already, since lookups run under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistTravelDetailsActivity_ViewBinding(BlacklistTravelDetailsActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, so the layout must provide all
    // three ids with matching view types.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_travel_details_list_rv, "field 'mListRv'", RecyclerView.class);
    target.mDrawerFl = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_travel_details_drawer_fl, "field 'mDrawerFl'", FrameLayout.class);
    target.mRootDl = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_travel_details_root_dl, "field 'mRootDl'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistTravelDetailsActivity target = this.target;
    // Guards against a second unbind; target is nulled before the fields so the check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mDrawerFl = null;
    target.mRootDl = null;
  }
}
