/*
 * Binds a StoreToTagListActivity to seven views: two RecyclerViews, a WithGroupWaveSideBar, a
 * checked text view, two TextViews and a RelativeLayout. The constructor assigns each to the
 * activity's field of the same name, and unbind() nulls them again. Fields are valid only between
 * binding and the single allowed unbind() call.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.WithGroupWaveSideBar;

public class StoreToTagListActivity_ViewBinding implements Unbinder {
  private StoreToTagListActivity target;

  public StoreToTagListActivity_ViewBinding(StoreToTagListActivity target) {
    // Passes the decor view as root, so setContentView must have run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public StoreToTagListActivity_ViewBinding(StoreToTagListActivity target, View source) {
    this.target = target;

    // Each lookup requires the id and the class shown, otherwise IllegalStateException names the
    // quoted field, for example a plain TextView at store_label_select_all would fail the cast to
    // AppCompatCheckedTextView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.store_label_side_bar, "field 'mSideBar'", WithGroupWaveSideBar.class);
    target.tvSlectAll = Utils.findRequiredViewAsType(source, R.id.store_label_select_all, "field 'tvSlectAll'", AppCompatCheckedTextView.class);
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'mGroupRecyclerView'", RecyclerView.class);
    target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tagNameTv'", TextView.class);
    target.storeNumTv = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'storeNumTv'", TextView.class);
    // Bound as RelativeLayout, so the view at rl_height must be a RelativeLayout or a subclass of
    // it.
    target.mRlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'mRlHeight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreToTagListActivity target = this.target;
    // The target is cleared before the fields, so a second unbind() throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSideBar = null;
    target.tvSlectAll = null;
    target.mGroupRecyclerView = null;
    target.tagNameTv = null;
    target.storeNumTv = null;
    target.mRlHeight = null;
  }
}
