/*
 * Binds the sex-analysis widget's female and male line views, their frame container and the two
 * count labels. None of these views take clicks. unbind nulls all five fields and rejects a second
 * call.
 */
package com.teldatro.blacklist.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.blacklist.R;

public class BlacklistSexAnalyseView_ViewBinding implements Unbinder {
  private BlacklistSexAnalyseView target;

  @UiThread
  public BlacklistSexAnalyseView_ViewBinding(BlacklistSexAnalyseView target, View source) {
    this.target = target;

    // The two line views are bound as plain Views with no type check, while the frame and the
    // labels are cast by findRequiredViewAsType.
    target.mLineFemaleV = Utils.findRequiredView(source, R.id.view_blacklist_sex_line_female_v, "field 'mLineFemaleV'");
    target.mLineMaleV = Utils.findRequiredView(source, R.id.view_blacklist_sex_line_male_v, "field 'mLineMaleV'");
    target.mLineFl = Utils.findRequiredViewAsType(source, R.id.view_blacklist_sex_line_fl, "field 'mLineFl'", FrameLayout.class);
    target.mMaleNumberTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_sex_male_number_tv, "field 'mMaleNumberTv'", TextView.class);
    target.mFemaleNumberTv = Utils.findRequiredViewAsType(source, R.id.view_blacklist_sex_female_number_tv, "field 'mFemaleNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistSexAnalyseView target = this.target;
    // A second unbind call finds target null here and throws before clearing any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineFemaleV = null;
    target.mLineMaleV = null;
    target.mLineFl = null;
    target.mMaleNumberTv = null;
    target.mFemaleNumberTv = null;
  }
}
