/*
 * Binds the empty view and create button fields of a CalendarListFragment to views found by id in
 * its layout, and clears them on unbind.
 */
package com.teldatro.libtask.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libtask.R;

public class CalendarListFragment_ViewBinding implements Unbinder {
  private CalendarListFragment target;

  @UiThread
  public CalendarListFragment_ViewBinding(CalendarListFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.mCreate = Utils.findRequiredViewAsType(source, R.id.create_task, "field 'mCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarListFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.mCreate = null;
  }
}
