/*
 * Binds the grid view of a ShowJoinerDialog, searching the dialog window's decor view, and
 * releases it on unbind.
 */
package com.teldatro.libworkgroup.widgets;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libworkgroup.R;

public final class ShowJoinerDialog_ViewBinding implements Unbinder {
  private ShowJoinerDialog target;

  @UiThread
  public ShowJoinerDialog_ViewBinding(ShowJoinerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowJoinerDialog_ViewBinding(ShowJoinerDialog target, View source) {
    this.target = target;

    // Unlike the required lookups elsewhere, this one leaves mGridView null when the id is absent
    // instead of throwing, so readers of the field can see null.
    target.mGridView = Utils.findOptionalViewAsType(source, R.id.handover_dialog_gridview, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    ShowJoinerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
