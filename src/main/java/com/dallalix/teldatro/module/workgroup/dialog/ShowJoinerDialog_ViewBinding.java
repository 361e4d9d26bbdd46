/*
 * Butter Knife binding for ShowJoinerDialog. It finds the grid by id in a source view, stores it
 * in the dialog's mGridView, and nulls it again in unbind.
 */
package com.dallalix.teldatro.module.workgroup.dialog;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ShowJoinerDialog_ViewBinding implements Unbinder {
  private ShowJoinerDialog target;

  @UiThread
  public ShowJoinerDialog_ViewBinding(ShowJoinerDialog target) {
    // With no source view given, searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowJoinerDialog_ViewBinding(ShowJoinerDialog target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.handover_dialog_gridview, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowJoinerDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
