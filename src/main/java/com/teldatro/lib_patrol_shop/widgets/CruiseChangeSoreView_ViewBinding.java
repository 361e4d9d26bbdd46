/*
 * Connects the score-adjusting widget to its child views. The constructor finds the title, minus
 * button, decimal edit field, plus button and sum text under a source view and stores them in the
 * widget's fields. It also hooks both buttons to the widget's single onViewClicked handler. unbind
 * reverses all of this and may run only once per binding.
 */
package com.teldatro.lib_patrol_shop.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class CruiseChangeSoreView_ViewBinding implements Unbinder {
  private CruiseChangeSoreView target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after the target
   * reference has been dropped.
   */
  private View viewScoreMinus;

  private View viewScorePlus;

  /**
   * The widget itself is the search root, so its children must already be inflated when this runs.
   */
  public CruiseChangeSoreView_ViewBinding(CruiseChangeSoreView target) {
    this(target, target);
  }

  public CruiseChangeSoreView_ViewBinding(final CruiseChangeSoreView target, View source) {
    this.target = target;

    View view;
    // Optional lookup: if the layout has no such id, the field is left null, so the title can be
    // absent.
    target.mScoreTitle = Utils.findOptionalViewAsType(source, R.id.layout_cruise_score_title, "field 'mScoreTitle'", TextView.class);
    // Required lookup: it throws IllegalStateException mentioning onViewClicked if the id is
    // missing, because a click target needs a real view.
    view = Utils.findRequiredView(source, R.id.layout_cruise_score_minus, "method 'onViewClicked'");
    target.mScoreMinus = Utils.castView(view, R.id.layout_cruise_score_minus, "field 'mScoreMinus'", ImageView.class);
    viewScoreMinus = view;
    // Minus and plus share one handler, so onViewClicked has to tell them apart by the view it
    // receives. The debouncing listener collapses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScoreEdit = Utils.findOptionalViewAsType(source, R.id.layout_cruise_score_edit, "field 'mScoreEdit'", DecimalEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_cruise_score_plus, "method 'onViewClicked'");
    target.mScorePlus = Utils.castView(view, R.id.layout_cruise_score_plus, "field 'mScorePlus'", ImageView.class);
    viewScorePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScoreSum = Utils.findOptionalViewAsType(source, R.id.layout_cruise_score_sum, "field 'mScoreSum'", TextView.class);
  }

  @Override
  public void unbind() {
    CruiseChangeSoreView target = this.target;
    // A second unbind fails fast, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScoreTitle = null;
    target.mScoreMinus = null;
    target.mScoreEdit = null;
    target.mScorePlus = null;
    target.mScoreSum = null;

    // Removing the listeners stops the buttons from holding the widget through the anonymous
    // listener classes.
    viewScoreMinus.setOnClickListener(null);
    viewScoreMinus = null;
    viewScorePlus.setOnClickListener(null);
    viewScorePlus = null;
  }
}
