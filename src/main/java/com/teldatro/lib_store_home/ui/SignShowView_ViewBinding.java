/*
 * Binds the sign detail title, time and people text views of a SignShowView to its fields and
 * nulls them on unbind.
 */
package com.teldatro.lib_store_home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_home.R;

public class SignShowView_ViewBinding implements Unbinder {
  private SignShowView target;

  @UiThread
  public SignShowView_ViewBinding(SignShowView target) {
    // The view itself serves as the lookup root, so its three child views must exist before this
    // constructor runs.
    this(target, target);
  }

  @UiThread
  public SignShowView_ViewBinding(SignShowView target, View source) {
    this.target = target;

    target.mDetailTitle = Utils.findRequiredViewAsType(source, R.id.sign_detail_title, "field 'mDetailTitle'", TextView.class);
    target.mDetailTime = Utils.findRequiredViewAsType(source, R.id.sign_detail_time, "field 'mDetailTime'", TextView.class);
    target.mDetailPeople = Utils.findRequiredViewAsType(source, R.id.sign_detail_people, "field 'mDetailPeople'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignShowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind throws instead of repeating.
    this.target = null;

    target.mDetailTitle = null;
    target.mDetailTime = null;
    target.mDetailPeople = null;
  }
}
