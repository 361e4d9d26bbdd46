/*
 * Binds an upload RelativeLayout and a LinearLayout container of CrmCreateContractFileFragment,
 * and clears both on unbind. unbind succeeds once and throws on every later call.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.crm.R;

public class CrmCreateContractFileFragment_ViewBinding implements Unbinder {
  private CrmCreateContractFileFragment target;

  @UiThread
  public CrmCreateContractFileFragment_ViewBinding(CrmCreateContractFileFragment target,
      View source) {
    this.target = target;

    // A RelativeLayout is assigned to a field named as a button. The fragment's field type must
    // accept a RelativeLayout for this assignment to compile.
    target.uploadFileBtn = Utils.findRequiredViewAsType(source, R.id.rl_crm_upload, "field 'uploadFileBtn'", RelativeLayout.class);
    target.fileContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_crm_file_container, "field 'fileContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmCreateContractFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same two fields as the constructor, nulled so the fragment stops referencing the old
    // views.
    target.uploadFileBtn = null;
    target.fileContainerLl = null;
  }
}
