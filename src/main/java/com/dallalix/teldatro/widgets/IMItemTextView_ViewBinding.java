/*
 * Binds tvText of IMItemTextView to the required tv_text view in source and clears it on unbind.
 */
package com.dallalix.teldatro.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class IMItemTextView_ViewBinding implements Unbinder {
  private IMItemTextView target;

  @UiThread
  public IMItemTextView_ViewBinding(IMItemTextView target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMItemTextView target = this.target;
    // Because target is nulled right after this check, unbind can succeed only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
