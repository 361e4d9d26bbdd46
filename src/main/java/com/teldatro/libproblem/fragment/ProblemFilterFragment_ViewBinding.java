/*
 * Binds the filter fragment's views from a root view into its fields, and sends taps on the reset
 * text, the commit text and the background view to the fragment's single onViewClicked handler,
 * which must tell them apart by the view it receives. The constructor does every lookup and
 * attaches every listener at once, and unbind undoes all of it exactly once. The three view fields
 * keep the clickable views so that unbind can still detach their listeners after the fragment's
 * own fields are cleared.
 */
package com.teldatro.libproblem.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.libproblem.R;

public class ProblemFilterFragment_ViewBinding implements Unbinder {
  private ProblemFilterFragment target;

  private View view2131429166;

  private View view2131430246;

  private View view2131430245;

  /**
   * Each lookup throws if source has no view with that id or the view has the wrong type, so the
   * layout must contain all five ids.
   */
  public ProblemFilterFragment_ViewBinding(final ProblemFilterFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.problem_filter_bottom_layout, "field 'mLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.problem_filter_reset, "field 'mReset' and method 'onViewClicked'");
    target.mReset = Utils.castView(view, R.id.problem_filter_reset, "field 'mReset'", TextView.class);
    view2131429166 = view;
    // The debouncing listener turns rapid repeated taps into one doClick, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.problem_filter_commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.problem_filter_commit, "field 'mCommit'", TextView.class);
    view2131430246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.problem_filter_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // mBack is kept as a plain View, so no cast is done here.
    view = Utils.findRequiredView(source, R.id.problem_filter_bg, "field 'mBack' and method 'onViewClicked'");
    target.mBack = view;
    view2131430245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemFilterFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mReset = null;
    target.mCommit = null;
    target.mRecyclerView = null;
    target.mBack = null;

    // Listeners are removed through the separately held views, because the fragment's fields were
    // already nulled above.
    view2131429166.setOnClickListener(null);
    view2131429166 = null;
    view2131430246.setOnClickListener(null);
    view2131430246 = null;
    view2131430245.setOnClickListener(null);
    view2131430245 = null;
  }
}
