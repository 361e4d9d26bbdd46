/*
 * Binds the grid, upload button and two text views of the enterprise-certification screen onto the
 * activity's fields and clears them on unbind. The activity's addEvents calls
 * ButterKnife.bind(this), which builds this binding from the window's decor view, so those fields
 * are set before any listener is attached to them.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
  private EnterpriseCertificationActivity target;

  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view has another class, so a
    // mismatch shows up when bind runs.
    target.mPicGrideView = Utils.findRequiredViewAsType(source, R.id.enterprise_certification_gv, "field 'mPicGrideView'", GridView.class);
    target.mUploadBtn = Utils.findRequiredViewAsType(source, R.id.enterprise_upload_pictures, "field 'mUploadBtn'", Button.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.enterprise_review_tv, "field 'mDesTv'", TextView.class);
    target.mChangeAcTv = Utils.findRequiredViewAsType(source, R.id.enterprise_change_account, "field 'mChangeAcTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterpriseCertificationActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicGrideView = null;
    target.mUploadBtn = null;
    target.mDesTv = null;
    target.mChangeAcTv = null;
  }
}
