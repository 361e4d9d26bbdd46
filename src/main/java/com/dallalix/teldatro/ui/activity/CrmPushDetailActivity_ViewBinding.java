/*
 * Sets the content and time TextViews of CrmPushDetailActivity from their resource ids, and unbind
 * nulls both fields again.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class CrmPushDetailActivity_ViewBinding implements Unbinder {
  private CrmPushDetailActivity target;

  public CrmPushDetailActivity_ViewBinding(CrmPushDetailActivity target) {
    // Looks up the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CrmPushDetailActivity_ViewBinding(CrmPushDetailActivity target, View source) {
    this.target = target;

    target.mPushContentTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_push_content, "field 'mPushContentTv'", TextView.class);
    target.mPushTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_push_time, "field 'mPushTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CrmPushDetailActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushContentTv = null;
    target.mPushTimeTv = null;
  }
}
