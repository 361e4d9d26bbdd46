/*
 * Binds StoreListOfTagActivity to its two recycler views, the grouped side index bar, the tag name
 * and store count texts, and a height container. The constructor fills those fields from the
 * layout, and unbind nulls the same six fields so the views can be released with the activity.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.WithGroupWaveSideBar;

public class StoreListOfTagActivity_ViewBinding implements Unbinder {
  private StoreListOfTagActivity target;

  public StoreListOfTagActivity_ViewBinding(StoreListOfTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required; a missing id or a widget of the wrong class makes construction
   * throw, naming the field.
   */
  public StoreListOfTagActivity_ViewBinding(StoreListOfTagActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'mGroupRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.store_label_side_bar, "field 'mSideBar'", WithGroupWaveSideBar.class);
    target.tagNameTv = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tagNameTv'", TextView.class);
    target.storeNumTv = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'storeNumTv'", TextView.class);
    target.mRlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'mRlHeight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreListOfTagActivity target = this.target;
    // Once target is nulled, a repeated unbind fails with the message above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mGroupRecyclerView = null;
    target.mSideBar = null;
    target.tagNameTv = null;
    target.storeNumTv = null;
    target.mRlHeight = null;
  }
}
