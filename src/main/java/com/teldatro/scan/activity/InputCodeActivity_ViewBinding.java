/*
 * Fills five view fields of an InputCodeActivity from its layout by id and sets them back to null
 * in unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.teldatro.scan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Uses the decor view as the root, so call it only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    this.target = target;

    target.changeTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_change, "field 'changeTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.tv_scan_confirm, "field 'confirmTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.et_input_scan, "field 'inputEt'", EditText.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_scan_back, "field 'backIv'", ImageView.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_scan_pic, "field 'picIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeTv = null;
    target.confirmTv = null;
    target.inputEt = null;
    target.backIv = null;
    target.picIv = null;
  }
}
