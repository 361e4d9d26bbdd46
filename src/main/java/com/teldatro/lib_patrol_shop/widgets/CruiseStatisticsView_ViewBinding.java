/*
 * Connects the statistics widget to its child views. It fills the widget's progress, time,
 * qualified, unqualified and not-applicable count fields, its score titles and its layout
 * containers from a source view. Clicks on the zoom icon and on the unqualified row both go to the
 * widget's one onViewClicked method. Every text and layout field is looked up optionally and may
 * end up null, while the two clickable views are required. unbind clears everything and can be
 * called only once.
 */
package com.teldatro.lib_patrol_shop.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class CruiseStatisticsView_ViewBinding implements Unbinder {
  private CruiseStatisticsView target;

  /**
   * Saved here so unbind can detach the zoom listener without going through the target, whose
   * reference is dropped first.
   */
  private View viewZoom;

  private View viewUnqualifiedLayout;

  /**
   * The widget serves as its own search root, so the layout must be inflated into it before
   * binding.
   */
  public CruiseStatisticsView_ViewBinding(CruiseStatisticsView target) {
    this(target, target);
  }

  public CruiseStatisticsView_ViewBinding(final CruiseStatisticsView target, View source) {
    this.target = target;

    View view;
    // Each optional lookup leaves its field null when the id is absent from the inflated layout,
    // so any of these text and layout fields can be null afterwards.
    target.mProgress = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_progress, "field 'mProgress'", AppCompatTextView.class);
    target.mTime = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_time, "field 'mTime'", AppCompatTextView.class);
    target.mTimeLayout = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_time_layout, "field 'mTimeLayout'", LinearLayout.class);
    target.mQualifiedNum = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_qualified_num, "field 'mQualifiedNum'", AppCompatTextView.class);
    target.mQualified = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_qualified, "field 'mQualified'", AppCompatTextView.class);
    target.mUnQualifiedNum = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_unqualified_num, "field 'mUnQualifiedNum'", AppCompatTextView.class);
    target.mUnQualified = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_unqualified, "field 'mUnQualified'", AppCompatTextView.class);
    target.mUnApplicableNum = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_unapplicable_num, "field 'mUnApplicableNum'", AppCompatTextView.class);
    target.mUnApplicable = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_unapplicable, "field 'mUnApplicable'", AppCompatTextView.class);
    // Required: a missing zoom id, or a view that is not an ImageView, throws
    // IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.layout_cruise_statistics_zoom, "method 'onViewClicked'");
    target.mZoom = Utils.castView(view, R.id.layout_cruise_statistics_zoom, "field 'mZoom'", ImageView.class);
    viewZoom = view;
    // Debounced so that rapid repeat taps on the zoom icon collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScoreTitle = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_score, "field 'mScoreTitle'", TextView.class);
    target.mAllScoreTitle = Utils.findOptionalViewAsType(source, R.id.layout_cruise_statistics_all_score, "field 'mAllScoreTitle'", TextView.class);
    target.mProgressLl = Utils.findOptionalViewAsType(source, R.id.ll_cruise_progress, "field 'mProgressLl'", LinearLayout.class);
    // Same handler as the zoom icon, so onViewClicked must branch on the view it is given to tell
    // the row from the icon.
    view = Utils.findRequiredView(source, R.id.unqualified_layout, "method 'onViewClicked'");
    target.mUnqualifiedLayout = Utils.castView(view, R.id.unqualified_layout, "field 'mUnqualifiedLayout'", LinearLayout.class);
    viewUnqualifiedLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CruiseStatisticsView target = this.target;
    // Guards against a double unbind; this.target is nulled right after, so every later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the widget's references to its child views, including the two clickable ones.
    target.mProgress = null;
    target.mTime = null;
    target.mTimeLayout = null;
    target.mQualifiedNum = null;
    target.mQualified = null;
    target.mUnQualifiedNum = null;
    target.mUnQualified = null;
    target.mUnApplicableNum = null;
    target.mUnApplicable = null;
    target.mZoom = null;
    target.mScoreTitle = null;
    target.mAllScoreTitle = null;
    target.mProgressLl = null;
    target.mUnqualifiedLayout = null;

    // Uses the saved view references rather than the target's fields, which were just set to null
    // above.
    viewZoom.setOnClickListener(null);
    viewZoom = null;
    viewUnqualifiedLayout.setOnClickListener(null);
    viewUnqualifiedLayout = null;
  }
}
