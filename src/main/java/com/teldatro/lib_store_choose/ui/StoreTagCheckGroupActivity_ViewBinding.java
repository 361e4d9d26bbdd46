/*
 * Binds a StoreTagCheckGroupActivity to its layout: the constructor looks up four views by id and
 * writes them into the activity's fields, and unbind() sets those same fields back to null. The
 * activity must keep this object and call unbind() once, because a second call throws.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.WaveSideBar;

public class StoreTagCheckGroupActivity_ViewBinding implements Unbinder {
  private StoreTagCheckGroupActivity target;

  public StoreTagCheckGroupActivity_ViewBinding(StoreTagCheckGroupActivity target) {
    // Searches from the window's decor view, so the content layout must already be set, or every
    // lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public StoreTagCheckGroupActivity_ViewBinding(StoreTagCheckGroupActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, quoting the field description, when the
    // id is missing or the view is not of the given class.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvShopsCount = Utils.findRequiredViewAsType(source, R.id.tv_shops_count, "field 'tvShopsCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    StoreTagCheckGroupActivity target = this.target;
    // Clearing the target first means a repeated unbind() fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.tvShopsCount = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
  }
}
