/*
 * Binds the seven views of one visit-history list row into a VisitHistoryViewHolder's fields,
 * looking each up by its R.id within the row view. Every lookup is required, so a row layout
 * missing any of these ids fails at bind time. unbind nulls all seven fields, and after the first
 * call any further call throws.
 */
package com.teldatro.librealproperty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.librealproperty.R;

public class VisitHistoryAdapter$VisitHistoryViewHolder_ViewBinding implements Unbinder {
  private VisitHistoryAdapter.VisitHistoryViewHolder target;

  /**
   * There is no single-argument form, because a holder has no window, so the caller supplies the
   * row view as source.
   */
  @UiThread
  public VisitHistoryAdapter$VisitHistoryViewHolder_ViewBinding(
      VisitHistoryAdapter.VisitHistoryViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view has a different
    // type.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvVisitNum'", TextView.class);
    target.tvPreviousVisitInfo = Utils.findRequiredViewAsType(source, R.id.tv_previous_visit_info, "field 'tvPreviousVisitInfo'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitHistoryAdapter.VisitHistoryViewHolder target = this.target;
    // Guards against a second unbind by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released with the holder.
    target.ivSelect = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvVisitNum = null;
    target.tvPreviousVisitInfo = null;
    target.tvOwnerName = null;
    target.tvTime = null;
  }
}
