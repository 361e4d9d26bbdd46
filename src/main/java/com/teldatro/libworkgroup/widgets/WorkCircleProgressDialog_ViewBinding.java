/*
 * Binds the grid and tab layout of a WorkCircleProgressDialog by searching the dialog window's
 * decor view, and releases both on unbind.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.teldatro.libworkgroup.R;

public final class WorkCircleProgressDialog_ViewBinding implements Unbinder {
  private WorkCircleProgressDialog target;

  @UiThread
  public WorkCircleProgressDialog_ViewBinding(WorkCircleProgressDialog target) {
    // The decor view is the root that gets searched, so the dialog's content view must be set
    // before this constructor, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCircleProgressDialog_ViewBinding(WorkCircleProgressDialog target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.handover_dialog_gridview, "field 'mGridView'", GridView.class);
    // mTab is a Material TabLayout; a view of any other class under this id fails the cast check.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.handover_dialog_tablayout, "field 'mTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    WorkCircleProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mTab = null;
  }
}
