/*
 * Connects the fragment's seven view fields to the views with matching IDs inside the given source
 * view, and clears them again on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type, naming the field in its message.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class TicketListPosFragment_ViewBinding implements Unbinder {
  private TicketListPosFragment target;

  @UiThread
  public TicketListPosFragment_ViewBinding(TicketListPosFragment target, View source) {
    this.target = target;

    // These fields are set only once the layout has been inflated into source, so initScreen and
    // initRecyclerView can use them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.mAllTicketLayout = Utils.findRequiredViewAsType(source, R.id.rl_ticket_all, "field 'mAllTicketLayout'", RelativeLayout.class);
    target.mAllCheckBox = Utils.findRequiredViewAsType(source, R.id.ticket_all_checkbox, "field 'mAllCheckBox'", CheckBox.class);
    target.mAbnormalTicketLayout = Utils.findRequiredViewAsType(source, R.id.rl_ticket_abnormal, "field 'mAbnormalTicketLayout'", RelativeLayout.class);
    target.mAbnormalCheckBox = Utils.findRequiredViewAsType(source, R.id.ticket_abnormal_checkbox, "field 'mAbnormalCheckBox'", CheckBox.class);
    target.mNormalTicketLayout = Utils.findRequiredViewAsType(source, R.id.rl_ticket_normal, "field 'mNormalTicketLayout'", RelativeLayout.class);
    target.mNormalCheckBox = Utils.findRequiredViewAsType(source, R.id.ticket_normal_checkbox, "field 'mNormalCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListPosFragment target = this.target;
    // Each binding can be unbound once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so any code using them afterwards gets
    // null.
    target.recyclerView = null;
    target.mAllTicketLayout = null;
    target.mAllCheckBox = null;
    target.mAbnormalTicketLayout = null;
    target.mAbnormalCheckBox = null;
    target.mNormalTicketLayout = null;
    target.mNormalCheckBox = null;
  }
}
