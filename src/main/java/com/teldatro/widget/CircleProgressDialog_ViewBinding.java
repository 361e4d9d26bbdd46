/*
 * Fills a CircleProgressDialog's progress view and four TextView fields by looking up their ids
 * under a source view, and nulls them all again on unbind.
 */
package com.teldatro.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;
import com.teldatro.widget.newCicleProgressView.CircleProgressView;

public class CircleProgressDialog_ViewBinding implements Unbinder {
  private CircleProgressDialog target;

  /**
   * Searches the dialog window's decor view, so the dialog's content must already be set and
   * contain every id when this runs.
   */
  public CircleProgressDialog_ViewBinding(CircleProgressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleProgressDialog_ViewBinding(CircleProgressDialog target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has the wrong type.
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_dialog_circle_view, "field 'circleProgressView'", CircleProgressView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.progress_dialog_title, "field 'titleTv'", TextView.class);
    target.currentNumTv = Utils.findRequiredViewAsType(source, R.id.circle_progress_current_num_tv, "field 'currentNumTv'", TextView.class);
    target.summaryNumTv = Utils.findRequiredViewAsType(source, R.id.circle_progress_summary_num_tv, "field 'summaryNumTv'", TextView.class);
    target.semicolonTv = Utils.findRequiredViewAsType(source, R.id.circle_progress_semicolon_tv, "field 'semicolonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleProgressDialog target = this.target;
    // A cleared binding has a null target, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressView = null;
    target.titleTv = null;
    target.currentNumTv = null;
    target.summaryNumTv = null;
    target.semicolonTv = null;
  }
}
