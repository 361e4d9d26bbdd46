/*
 * Sets a SignatureView's four view fields from a source view chosen by the caller, and clears them
 * again in unbind, after which the binding cannot be reused.
 */
package com.teldatro.libmediaviewer.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.teldatro.libmediaviewer.R;

public class SignatureView_ViewBinding implements Unbinder {
  private SignatureView target;

  @UiThread
  public SignatureView_ViewBinding(SignatureView target, View source) {
    this.target = target;

    target.signatureLabel = Utils.findRequiredViewAsType(source, R.id.signature_label, "field 'signatureLabel'", TextView.class);
    target.signatureTvClear = Utils.findRequiredViewAsType(source, R.id.signature_tv_clear, "field 'signatureTvClear'", TextView.class);
    target.signatureTvFinish = Utils.findRequiredViewAsType(source, R.id.signature_tv_finish, "field 'signatureTvFinish'", TextView.class);
    target.signatureSign = Utils.findRequiredViewAsType(source, R.id.signature_sign, "field 'signatureSign'", SignaturePad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureView target = this.target;
    // Clearing target before the fields makes any second unbind throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureLabel = null;
    target.signatureTvClear = null;
    target.signatureTvFinish = null;
    target.signatureSign = null;
  }
}
