/*
 * Wires a StoreLabelActivity to its layout: the constructor resolves twelve view ids, covering a
 * header, a name input, the member and group lists and a side index bar, and stores each in an
 * activity field. unbind reverses this by nulling the same twelve fields and dropping the activity
 * reference. Any field added to the activity must be added to both lists, or it will be left
 * unbound or left holding a view after unbind.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.WithGroupWaveSideBar;
import com.teldatro.widget.XEditText;

public class StoreLabelActivity_ViewBinding implements Unbinder {
  private StoreLabelActivity target;

  /**
   * Falls back to the decor view as the root, which requires setContentView to have run first.
   */
  public StoreLabelActivity_ViewBinding(StoreLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or the view is not of the declared class, with
   * the field named in the message.
   */
  public StoreLabelActivity_ViewBinding(StoreLabelActivity target, View source) {
    this.target = target;

    target.tvGroupShopName = Utils.findRequiredViewAsType(source, R.id.tv_group_shop_name, "field 'tvGroupShopName'", TextView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.contact_label_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.contact_label_name, "field 'mName'", XEditText.class);
    target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.contact_label_add_members, "field 'mAddBtn'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_label_item_list, "field 'mRecyclerView'", RecyclerView.class);
    target.removeTagTv = Utils.findRequiredViewAsType(source, R.id.tv_remove_tag, "field 'removeTagTv'", TextView.class);
    target.llInputNonGroupLabel = Utils.findRequiredViewAsType(source, R.id.ll_input_non_group_label, "field 'llInputNonGroupLabel'", LinearLayout.class);
    target.llCreateGroup = Utils.findRequiredViewAsType(source, R.id.ll_create_group, "field 'llCreateGroup'", LinearLayout.class);
    target.llCreateGroupParent = Utils.findRequiredViewAsType(source, R.id.ll_create_group_parent, "field 'llCreateGroupParent'", LinearLayout.class);
    target.groupRecyclerview = Utils.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'groupRecyclerview'", RecyclerView.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.contact_label_side_bar, "field 'mSlider'", WithGroupWaveSideBar.class);
    target.mRlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'mRlHeight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreLabelActivity target = this.target;
    // Guards against clearing twice; the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
