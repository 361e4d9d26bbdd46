/*
 * Binds the download dialog's status text and NumberProgressBar to a PiccenterDownloadDialog and
 * clears them on unbind.
 */
package com.teldatro.lib_picture_center.widget.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.NumberProgressBar;

public class PiccenterDownloadDialog_ViewBinding implements Unbinder {
  private PiccenterDownloadDialog target;

  /**
   * Convenience form that searches the dialog window's decor view, so the window must already hold
   * a layout with tv_load_info and np_progress_bar, or the lookups throw.
   */
  public PiccenterDownloadDialog_ViewBinding(PiccenterDownloadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PiccenterDownloadDialog_ViewBinding(PiccenterDownloadDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_load_info, "field 'tvContent'", TextView.class);
    target.numberProgressBar = Utils.findRequiredViewAsType(source, R.id.np_progress_bar, "field 'numberProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    PiccenterDownloadDialog target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.numberProgressBar = null;
  }
}
