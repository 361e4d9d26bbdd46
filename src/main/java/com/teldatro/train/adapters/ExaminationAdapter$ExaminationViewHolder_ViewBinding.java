/*
 * Fills the four view fields of an ExaminationViewHolder from an item view and clears them again
 * on unbind. The constructor looks up each id and requires a view of the given type, and the
 * quoted field name is used in the error when a view is missing. unbind() drops the target
 * reference and nulls the fields.
 */
package com.teldatro.train.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;

public class ExaminationAdapter$ExaminationViewHolder_ViewBinding implements Unbinder {
  private ExaminationAdapter.ExaminationViewHolder target;

  public ExaminationAdapter$ExaminationViewHolder_ViewBinding(
      ExaminationAdapter.ExaminationViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_examination_layout, "field 'mLayout'", RelativeLayout.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.item_examination_score, "field 'mScore'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_examination_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_examination_time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ExaminationAdapter.ExaminationViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mScore = null;
    target.mTitle = null;
    target.mTime = null;
  }
}
