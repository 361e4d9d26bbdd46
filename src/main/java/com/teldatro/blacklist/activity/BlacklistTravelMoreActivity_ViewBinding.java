/*
 * Binds the single list of the travel more screen into the activity and releases it on unbind.
 */
package com.teldatro.blacklist.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistTravelMoreActivity_ViewBinding implements Unbinder {
  private BlacklistTravelMoreActivity target;

  @UiThread
  public BlacklistTravelMoreActivity_ViewBinding(BlacklistTravelMoreActivity target) {
    // Decor view root: the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistTravelMoreActivity_ViewBinding(BlacklistTravelMoreActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.ay_blacklist_travel_more_list_rv, "field 'mListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistTravelMoreActivity target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
  }
}
