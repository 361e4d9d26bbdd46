/*
 * Binds a StoreTagFragment to six views under a given root: a manage label, icon and row, a
 * StateView, a RecyclerView and a watermark TextView. The constructor stores each in the
 * fragment's field and unbind() clears them. Every lookup is required, and unbind() works only
 * once per binding.
 */
package com.teldatro.lib_store_choose.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.StateView;

public class StoreTagFragment_ViewBinding implements Unbinder {
  private StoreTagFragment target;

  /**
   * The source view must be the inflated fragment layout, since all six ids are searched at once.
   */
  public StoreTagFragment_ViewBinding(StoreTagFragment target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws IllegalStateException with the quoted field in the
    // message.
    target.storeTagManageTv = Utils.findRequiredViewAsType(source, R.id.tv_store_tag_manage, "field 'storeTagManageTv'", TextView.class);
    target.storeTagManageIv = Utils.findRequiredViewAsType(source, R.id.iv_store_tag_manage, "field 'storeTagManageIv'", ImageView.class);
    target.mStoreLabelListStateview = Utils.findRequiredViewAsType(source, R.id.stateview_store_tag, "field 'mStoreLabelListStateview'", StateView.class);
    target.mStoreLabelList = Utils.findRequiredViewAsType(source, R.id.recycler_store_list, "field 'mStoreLabelList'", RecyclerView.class);
    // The field takes a RelativeLayout, so the view at rl_store_tag1 must be one or a subclass.
    target.storeTagManageRl = Utils.findRequiredViewAsType(source, R.id.rl_store_tag1, "field 'storeTagManageRl'", RelativeLayout.class);
    target.tvWaterMark = Utils.findRequiredViewAsType(source, R.id.tv_water_mark, "field 'tvWaterMark'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreTagFragment target = this.target;
    // The first unbind() sets the target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so fragment code running after unbind() must not touch them.
    target.storeTagManageTv = null;
    target.storeTagManageIv = null;
    target.mStoreLabelListStateview = null;
    target.mStoreLabelList = null;
    target.storeTagManageRl = null;
    target.tvWaterMark = null;
  }
}
