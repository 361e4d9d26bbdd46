/*
 * Binds ReceptionDeskCustomerGenderView to its layout with ButterKnife. Nine views are stored on
 * the target: two plain line views, a FrameLayout, four TextViews and two click views. Only the
 * two click views also get DebouncingOnClickListeners that forward to target.onViewClicked. Those
 * two are kept in this binder as well, so unbind can detach their listeners after clearing all
 * nine target fields; unbind may run only once.
 */
package com.teldatro.member.reception.desk.wedgit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.member.reception.desk.R;

public class ReceptionDeskCustomerGenderView_ViewBinding implements Unbinder {
  private ReceptionDeskCustomerGenderView target;

  private View femaleClickView;

  private View maleClickView;

  @UiThread
  public ReceptionDeskCustomerGenderView_ViewBinding(ReceptionDeskCustomerGenderView target,
      View view) {
    this.target = target;

    View view1;
    // These two are stored as plain View, so no type check is made; the five lookups after them
    // throw IllegalStateException if the view is not the requested class.
    target.mLineFemaleV = Utils.findRequiredView(view, R.id.view_desk_sex_line_female_v, "field 'mLineFemaleV'");
    target.mLineMaleV = Utils.findRequiredView(view, R.id.view_desk_sex_line_male_v, "field 'mLineMaleV'");
    target.mLineFl = Utils.findRequiredViewAsType(view, R.id.view_desk_sex_line_fl, "field 'mLineFl'", FrameLayout.class);
    target.mMaleNumberTv = Utils.findRequiredViewAsType(view, R.id.view_desk_sex_male_number_tv, "field 'mMaleNumberTv'", TextView.class);
    target.mMalePercentTv = Utils.findRequiredViewAsType(view, R.id.view_desk_sex_male_percent_tv, "field 'mMalePercentTv'", TextView.class);
    target.mFemalePercentTv = Utils.findRequiredViewAsType(view, R.id.view_desk_sex_female_percent_tv, "field 'mFemalePercentTv'", TextView.class);
    target.mFemaleNumberTv = Utils.findRequiredViewAsType(view, R.id.view_desk_sex_female_number_tv, "field 'mFemaleNumberTv'", TextView.class);
    // The click views are kept both on the target and in this binder; the binder's copy is what
    // unbind uses to remove the listener.
    view1 = Utils.findRequiredView(view, R.id.view_desk_sex_female_click, "field 'mFemaleClick' and method 'onViewClicked'");
    target.mFemaleClick = view1;
    femaleClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.view_desk_sex_male_click, "field 'mMaleClick' and method 'onViewClicked'");
    target.mMaleClick = view1;
    maleClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionDeskCustomerGenderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineFemaleV = null;
    target.mLineMaleV = null;
    target.mLineFl = null;
    target.mMaleNumberTv = null;
    target.mMalePercentTv = null;
    target.mFemalePercentTv = null;
    target.mFemaleNumberTv = null;
    // Clearing the target's references alone would leave the listeners holding target, which is
    // why the two listener removals follow.
    target.mFemaleClick = null;
    target.mMaleClick = null;

    femaleClickView.setOnClickListener(null);
    femaleClickView = null;
    maleClickView.setOnClickListener(null);
    maleClickView = null;
  }
}
