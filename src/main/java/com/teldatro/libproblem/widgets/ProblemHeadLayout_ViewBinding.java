/*
 * Binds the header widget's child views to its fields and sends taps on the check button and the
 * select button to the widget's onViewClicked. Unlike the fragment bindings, the one-argument
 * constructor uses the widget itself as the root to search, so it can only run once the widget's
 * own children exist. The two view fields hold the clickable views only so that unbind can remove
 * their listeners.
 */
package com.teldatro.libproblem.widgets;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.DrawableText;

public class ProblemHeadLayout_ViewBinding implements Unbinder {
  private ProblemHeadLayout target;

  private View view2131429129;

  private View view2131429135;

  /**
   * Passing target as the source as well makes every lookup search the widget's own subtree.
   */
  public ProblemHeadLayout_ViewBinding(ProblemHeadLayout target) {
    this(target, target);
  }

  public ProblemHeadLayout_ViewBinding(final ProblemHeadLayout target, View source) {
    this.target = target;

    // Both time views must be ProblemOrderView instances, or the typed lookup throws.
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.problem_head_create_time, "field 'mCreateTime'", ProblemOrderView.class);
    target.mTalkTime = Utils.findRequiredViewAsType(source, R.id.problem_head_talk_time, "field 'mTalkTime'", ProblemOrderView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.problem_head_check_btn, "field 'mCheckBtn' and method 'onViewClicked'");
    target.mCheckBtn = Utils.castView(view, R.id.problem_head_check_btn, "field 'mCheckBtn'", AppCompatTextView.class);
    view2131429129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mNum gets no listener, so it has no part in the listener cleanup in unbind.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.problem_head_check_num, "field 'mNum'", CircleTextView.class);
    view = Utils.findRequiredView(source, R.id.problem_head_select_btn, "field 'mSelectBtn' and method 'onViewClicked'");
    target.mSelectBtn = Utils.castView(view, R.id.problem_head_select_btn, "field 'mSelectBtn'", DrawableText.class);
    view2131429135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemHeadLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateTime = null;
    target.mTalkTime = null;
    target.mCheckBtn = null;
    target.mNum = null;
    target.mSelectBtn = null;

    // Listeners are removed after the fields are nulled, which works only because the clickable
    // views are also held in these separate fields.
    view2131429129.setOnClickListener(null);
    view2131429129 = null;
    view2131429135.setOnClickListener(null);
    view2131429135 = null;
  }
}
