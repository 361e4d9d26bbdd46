/*
 * Connects the filter panel's reset and commit buttons, four text views, scene row and check list
 * to a PicCenterFilterView, looking each up by id in the given source view, and releases those
 * references in unbind. No listeners are attached here; only field references are set and cleared.
 */
package com.teldatro.lib_picture_center.widget.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_picture_center.R;

/**
 * 组件视图绑定
 */
public class PicCenterFilterView_ViewBinding implements Unbinder {
  private PicCenterFilterView target;

  public PicCenterFilterView_ViewBinding(PicCenterFilterView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different class throws, so
    // construction stops before any later field is assigned.
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvScene = Utils.findRequiredViewAsType(source, R.id.tv_scene, "field 'tvScene'", TextView.class);
    target.tvDataStart = Utils.findRequiredViewAsType(source, R.id.tv_data_start, "field 'tvDataStart'", TextView.class);
    target.tvDataEnd = Utils.findRequiredViewAsType(source, R.id.tv_data_end, "field 'tvDataEnd'", TextView.class);
    target.sceneLl = Utils.findRequiredViewAsType(source, R.id.ll_scene_sel, "field 'sceneLl'", LinearLayout.class);
    target.recycleCheck = Utils.findRequiredViewAsType(source, R.id.recycle_check, "field 'recycleCheck'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PicCenterFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets means a repeated unbind throws instead of touching
    // the view's fields again.
    this.target = null;

    target.btnReset = null;
    target.btnCommit = null;
    target.tvOrganization = null;
    target.tvScene = null;
    target.tvDataStart = null;
    target.tvDataEnd = null;
    target.sceneLl = null;
    target.recycleCheck = null;
  }
}
