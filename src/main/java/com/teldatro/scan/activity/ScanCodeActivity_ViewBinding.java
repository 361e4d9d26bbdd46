/*
 * Links a ScanCodeActivity's viewfinderView, radioGroup, inputTv, backIv and picIv to views in its
 * layout, then releases them in unbind. backIv and picIv use the same ids, iv_scan_back and
 * iv_scan_pic, as InputCodeActivity's fields of those names.
 */
package com.teldatro.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;
import com.teldatro.scan.view.ViewfinderView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null, so after construction every bound
    // field is non-null until unbind.
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderView'", ViewfinderView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_scan, "field 'radioGroup'", RadioGroup.class);
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.tv_code_input, "field 'inputTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_scan_back, "field 'backIv'", ImageView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_scan_pic, "field 'picIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at once.
    this.target = null;

    target.viewfinderView = null;
    target.radioGroup = null;
    target.inputTv = null;
    target.backIv = null;
    target.picIv = null;
  }
}
