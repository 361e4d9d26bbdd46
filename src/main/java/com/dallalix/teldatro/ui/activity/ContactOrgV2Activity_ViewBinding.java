/*
 * Looks up the five views that ContactOrgV2Activity declares with @BindView by resource id and
 * assigns them to its fields, and unbind nulls them again.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public class ContactOrgV2Activity_ViewBinding implements Unbinder {
  private ContactOrgV2Activity target;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public ContactOrgV2Activity_ViewBinding(ContactOrgV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactOrgV2Activity_ViewBinding(ContactOrgV2Activity target, View source) {
    this.target = target;

    target.rvOrgTitle = Utils.findRequiredViewAsType(source, R.id.contact_org_title_rv, "field 'rvOrgTitle'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.contact_org_stateview, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_org_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrgTitle = Utils.findRequiredViewAsType(source, R.id.contact_org_title, "field 'mOrgTitle'", AppCompatTextView.class);
    target.llAllChoose = Utils.findRequiredViewAsType(source, R.id.item_contact_org_ll_all_choose, "field 'llAllChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactOrgV2Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrgTitle = null;
    target.mStateView = null;
    target.mRecyclerView = null;
    target.mOrgTitle = null;
    target.llAllChoose = null;
  }
}
