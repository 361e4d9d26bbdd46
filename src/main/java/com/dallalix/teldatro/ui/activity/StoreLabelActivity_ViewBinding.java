/*
 * Butter Knife binding for StoreLabelActivity. The constructor fetches twelve views by id from the
 * source view, casts each to the field's declared type and stores it on the activity; a missing id
 * or a different view type throws. unbind nulls the same twelve fields, so the activity must not
 * touch them afterwards. The target is nulled before the fields are cleared, so a second unbind
 * throws instead of repeating the work.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.WithGroupWaveSideBar;
import com.teldatro.widget.XEditText;

public class StoreLabelActivity_ViewBinding implements Unbinder {
  private StoreLabelActivity target;

  @UiThread
  public StoreLabelActivity_ViewBinding(StoreLabelActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after the
    // layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLabelActivity_ViewBinding(StoreLabelActivity target, View source) {
    this.target = target;

    target.tvGroupShopName = Utils.findRequiredViewAsType(source, R.id.tv_group_shop_name, "field 'tvGroupShopName'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.contact_label_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    // mName is bound as the project's XEditText, so the layout element must be that class or a
    // subclass for the cast to succeed.
    target.mName = Utils.findRequiredViewAsType(source, R.id.contact_label_name, "field 'mName'", XEditText.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.contact_label_add_members, "field 'mAddBtn'", TextView.class);
    // Two separate RecyclerViews are bound, contact_label_item_list here and group_recyclerview
    // below, each with its own id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_label_item_list, "field 'mRecyclerView'", RecyclerView.class);
    target.removeTagTv = Utils.findRequiredViewAsType(source, R.id.tv_remove_tag, "field 'removeTagTv'", TextView.class);
    target.llInputNonGroupLabel = Utils.findRequiredViewAsType(source, R.id.ll_input_non_group_label, "field 'llInputNonGroupLabel'", LinearLayout.class);
    target.llCreateGroup = Utils.findRequiredViewAsType(source, R.id.ll_create_group, "field 'llCreateGroup'", LinearLayout.class);
    target.llCreateGroupParent = Utils.findRequiredViewAsType(source, R.id.ll_create_group_parent, "field 'llCreateGroupParent'", LinearLayout.class);
    target.groupRecyclerview = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'groupRecyclerview'", RecyclerView.class);
    // The side bar is bound as WithGroupWaveSideBar, so the cast fails if the layout uses a
    // different side bar type.
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.contact_label_side_bar, "field 'mSlider'", WithGroupWaveSideBar.class);
    target.mRlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'mRlHeight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLabelActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the activity.
    target.tvGroupShopName = null;
    target.mHeaderLayout = null;
    target.mName = null;
    target.mAddBtn = null;
    target.mRecyclerView = null;
    target.removeTagTv = null;
    target.llInputNonGroupLabel = null;
    target.llCreateGroup = null;
    target.llCreateGroupParent = null;
    target.groupRecyclerview = null;
    target.mSlider = null;
    target.mRlHeight = null;
  }
}
