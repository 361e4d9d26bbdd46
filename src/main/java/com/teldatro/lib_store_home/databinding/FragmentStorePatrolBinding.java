/*
 * Holds typed references to the views of the fragment_store_patrol layout, so fragment code can
 * reach each view through a field instead of repeated lookups. Both inflate overloads build the
 * view tree from that layout resource and hand its root to bind. bind looks up each required child
 * by ID, one after another, and builds an instance through the private constructor only when every
 * lookup succeeds; otherwise it throws an exception naming the first ID it could not find. Every
 * field is final and set once in the constructor, so a binding never changes after it is made.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.teldatro.lib_store_home.R;
import com.teldatro.widget.BorderTextView;

/**
 * Implementing ViewBinding lets generic fragment or activity code call getRoot without knowing
 * this concrete type.
 */
public final class FragmentStorePatrolBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned by getRoot; it is a different
   * object from rootLayout, which is a descendant found by the ID root_layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageScoreTag;

  @NonNull
  public final TextView averageScoreTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View baseline;

  /**
   * BorderTextView comes from com.teldatro.widget; the layout element with this ID must be of that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BorderTextView btvInspector;

  @NonNull
  public final BorderTextView btvTemplate;

  @NonNull
  public final BorderTextView btvTime;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final TextView compareLastTag;

  /**
   * Each numbered field is a separate view with its own ID, such as compare_last_tag2 here, and
   * bind checks it separately from the unnumbered one.
   */
  @NonNull
  public final TextView compareLastTag2;

  @NonNull
  public final TextView compareLastTag3;

  @NonNull
  public final TextView compareLastTv;

  @NonNull
  public final TextView compareLastTv2;

  @NonNull
  public final TextView compareLastTv3;

  @NonNull
  public final TextView compareRankTag;

  @NonNull
  public final TextView compareRankTag2;

  @NonNull
  public final TextView compareRankTag3;

  @NonNull
  public final TextView compareRankTv;

  @NonNull
  public final TextView compareRankTv2;

  @NonNull
  public final TextView compareRankTv3;

  @NonNull
  public final TextView cruiseRecordTv;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so the caller must
   * attach both before any rows appear.
   */
  @NonNull
  public final RecyclerView cruiseRecyclerView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * bind finds this button and filterCurMonthRb by their own IDs, apart from issueFilterRg, so
   * code can read the checked state from either the button or the group.
   */
  @NonNull
  public final RadioButton filter3MonthRb;

  @NonNull
  public final RadioButton filterCurMonthRb;

  @NonNull
  public final TextView inspectionItemTv;

  @NonNull
  public final ImageView issueArrowIv;

  @NonNull
  public final RadioGroup issueFilterRg;

  @NonNull
  public final TextView issueHeadTv;

  @NonNull
  public final RelativeLayout issueHeadView;

  @NonNull
  public final ImageView issueHelpIv;

  @NonNull
  public final RecyclerView issueRecyclerView;

  @NonNull
  public final ConstraintLayout issueSolveLayout;

  @NonNull
  public final TextView issueTag;

  @NonNull
  public final TextView issueTv;

  /**
   * The chart is a LineChart from the MPAndroidChart library; this class only locates it, and
   * data, axes and styling are left to the caller.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final ImageView performanceArrowIv;

  @NonNull
  public final ImageView performanceHelpIv;

  @NonNull
  public final ConstraintLayout performanceLayout;

  @NonNull
  public final TextView performanceTv;

  @NonNull
  public final RelativeLayout performanceView;

  @NonNull
  public final ImageView rankIv;

  @NonNull
  public final ImageView rankIv2;

  @NonNull
  public final ImageView rankIv3;

  /**
   * The three rank layouts are declared in alphabetical order (One, Three, Two), not numeric
   * order; the constructor and bind use the same order, so a new view must go into the fields, the
   * constructor and bind consistently.
   */
  @NonNull
  public final LinearLayout rankLlOne;

  @NonNull
  public final LinearLayout rankLlThree;

  @NonNull
  public final LinearLayout rankLlTwo;

  @NonNull
  public final TextView rankTag;

  @NonNull
  public final TextView rankTag2;

  @NonNull
  public final TextView rankTag3;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView rankTv2;

  @NonNull
  public final TextView rankTv3;

  /**
   * Found by the ID root_layout beneath the root; do not confuse it with rootView, the object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView shrinkTv;

  @NonNull
  public final TextView unResolveTag;

  @NonNull
  public final TextView unResolveTv;

  /**
   * The two unqualified radio buttons and their group are bound as three separate fields, each
   * with its own lookup and null check.
   */
  @NonNull
  public final RadioButton unqualifiedRadiobtnCount;

  @NonNull
  public final RadioButton unqualifiedRadiobtnPercent;

  @NonNull
  public final RadioGroup unqualifiedRadiogroup;

  private FragmentStorePatrolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageScoreTag, @NonNull TextView averageScoreTv, @NonNull View baseline,
      @NonNull BorderTextView btvInspector, @NonNull BorderTextView btvTemplate,
      @NonNull BorderTextView btvTime, @NonNull ConstraintLayout clInfo,
      @NonNull TextView compareLastTag, @NonNull TextView compareLastTag2,
      @NonNull TextView compareLastTag3, @NonNull TextView compareLastTv,
      @NonNull TextView compareLastTv2, @NonNull TextView compareLastTv3,
      @NonNull TextView compareRankTag, @NonNull TextView compareRankTag2,
      @NonNull TextView compareRankTag3, @NonNull TextView compareRankTv,
      @NonNull TextView compareRankTv2, @NonNull TextView compareRankTv3,
      @NonNull TextView cruiseRecordTv, @NonNull RecyclerView cruiseRecyclerView,
      @NonNull View divider1, @NonNull View divider2, @NonNull RadioButton filter3MonthRb,
      @NonNull RadioButton filterCurMonthRb, @NonNull TextView inspectionItemTv,
      @NonNull ImageView issueArrowIv, @NonNull RadioGroup issueFilterRg,
      @NonNull TextView issueHeadTv, @NonNull RelativeLayout issueHeadView,
      @NonNull ImageView issueHelpIv, @NonNull RecyclerView issueRecyclerView,
      @NonNull ConstraintLayout issueSolveLayout, @NonNull TextView issueTag,
      @NonNull TextView issueTv, @NonNull LineChart lineChart, @NonNull LinearLayout llFilter,
      @NonNull ImageView performanceArrowIv, @NonNull ImageView performanceHelpIv,
      @NonNull ConstraintLayout performanceLayout, @NonNull TextView performanceTv,
      @NonNull RelativeLayout performanceView, @NonNull ImageView rankIv,
      @NonNull ImageView rankIv2, @NonNull ImageView rankIv3, @NonNull LinearLayout rankLlOne,
      @NonNull LinearLayout rankLlThree, @NonNull LinearLayout rankLlTwo,
      @NonNull TextView rankTag, @NonNull TextView rankTag2, @NonNull TextView rankTag3,
      @NonNull TextView rankTv, @NonNull TextView rankTv2, @NonNull TextView rankTv3,
      @NonNull LinearLayout rootLayout, @NonNull TextView shrinkTv,
      @NonNull TextView unResolveTag, @NonNull TextView unResolveTv,
      @NonNull RadioButton unqualifiedRadiobtnCount,
      @NonNull RadioButton unqualifiedRadiobtnPercent, @NonNull RadioGroup unqualifiedRadiogroup) {
    // Plain field assignments with no null checks; bind has already rejected every null child, and
    // rootView is the caller's non-null view.
    this.rootView = rootView;
    this.averageScoreTag = averageScoreTag;
    this.averageScoreTv = averageScoreTv;
    this.baseline = baseline;
    this.btvInspector = btvInspector;
    this.btvTemplate = btvTemplate;
    this.btvTime = btvTime;
    this.clInfo = clInfo;
    this.compareLastTag = compareLastTag;
    this.compareLastTag2 = compareLastTag2;
    this.compareLastTag3 = compareLastTag3;
    this.compareLastTv = compareLastTv;
    this.compareLastTv2 = compareLastTv2;
    this.compareLastTv3 = compareLastTv3;
    this.compareRankTag = compareRankTag;
    this.compareRankTag2 = compareRankTag2;
    this.compareRankTag3 = compareRankTag3;
    this.compareRankTv = compareRankTv;
    this.compareRankTv2 = compareRankTv2;
    this.compareRankTv3 = compareRankTv3;
    this.cruiseRecordTv = cruiseRecordTv;
    this.cruiseRecyclerView = cruiseRecyclerView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.filter3MonthRb = filter3MonthRb;
    this.filterCurMonthRb = filterCurMonthRb;
    this.inspectionItemTv = inspectionItemTv;
    this.issueArrowIv = issueArrowIv;
    this.issueFilterRg = issueFilterRg;
    this.issueHeadTv = issueHeadTv;
    this.issueHeadView = issueHeadView;
    this.issueHelpIv = issueHelpIv;
    this.issueRecyclerView = issueRecyclerView;
    this.issueSolveLayout = issueSolveLayout;
    this.issueTag = issueTag;
    this.issueTv = issueTv;
    this.lineChart = lineChart;
    this.llFilter = llFilter;
    this.performanceArrowIv = performanceArrowIv;
    this.performanceHelpIv = performanceHelpIv;
    this.performanceLayout = performanceLayout;
    this.performanceTv = performanceTv;
    this.performanceView = performanceView;
    this.rankIv = rankIv;
    this.rankIv2 = rankIv2;
    this.rankIv3 = rankIv3;
    this.rankLlOne = rankLlOne;
    this.rankLlThree = rankLlThree;
    this.rankLlTwo = rankLlTwo;
    this.rankTag = rankTag;
    this.rankTag2 = rankTag2;
    this.rankTag3 = rankTag3;
    this.rankTv = rankTv;
    this.rankTv2 = rankTv2;
    this.rankTv3 = rankTv3;
    this.rootLayout = rootLayout;
    this.shrinkTv = shrinkTv;
    this.unResolveTag = unResolveTag;
    this.unResolveTv = unResolveTv;
    this.unqualifiedRadiobtnCount = unqualifiedRadiobtnCount;
    this.unqualifiedRadiobtnPercent = unqualifiedRadiobtnPercent;
    this.unqualifiedRadiogroup = unqualifiedRadiogroup;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; after inflate this is the root element
   * inflated from the layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // No lookup happens here; the reference was fixed at construction.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element have no
   * parent to produce LayoutParams from and are ignored. The caller must attach the returned root
   * to a container itself.
   */
  @NonNull
  public static FragmentStorePatrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the manual addView branch
    // below from running on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build LayoutParams for the root from the parent's type,
   * even when the view is not attached. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static FragmentStorePatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always asks LayoutInflater not to attach, because inflate with attach set to true returns
    // the parent rather than the inflated root, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_store_patrol, parent, false);
    // Attaching happens only after inflation; with attachToParent true and a null parent, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated root whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Can be called on a view tree that already exists, such as a fragment's created view, as well
   * as from inflate. It either returns a binding with every field filled or throws; it never
   * returns null.
   */
  @NonNull
  public static FragmentStorePatrolBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the error message below.
    int id;
    // Each failed lookup breaks out of this labeled block, and the only normal way out is the
    // return at its end, so reaching the code after the block always means a required view was not
    // found. For example, if divider2 were absent, every lookup before it would succeed, id would
    // be set to R.id.divider2, the null check would break, and the exception would name divider2.
    missingId: {
      // Lookups run in alphabetical order of the ID names, so when several views are missing the
      // exception names the first one in that order.
      id = R.id.average_score_tag;
      // findChildViewById searches the descendants of rootView; a view with this ID is not found
      // if it exists only elsewhere in the window.
      TextView averageScoreTag = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreTag == null) {
        break missingId;
      }

      id = R.id.average_score_tv;
      TextView averageScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreTv == null) {
        break missingId;
      }

      id = R.id.baseline;
      View baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.btv_inspector;
      // The generic result takes the type of the local variable, so a view of the wrong class at
      // this ID raises a ClassCastException here instead of reaching the null check.
      BorderTextView btvInspector = ViewBindings.findChildViewById(rootView, id);
      if (btvInspector == null) {
        break missingId;
      }

      id = R.id.btv_template;
      BorderTextView btvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btvTemplate == null) {
        break missingId;
      }

      id = R.id.btv_time;
      BorderTextView btvTime = ViewBindings.findChildViewById(rootView, id);
      if (btvTime == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.compare_last_tag;
      TextView compareLastTag = ViewBindings.findChildViewById(rootView, id);
      if (compareLastTag == null) {
        break missingId;
      }

      id = R.id.compare_last_tag2;
      TextView compareLastTag2 = ViewBindings.findChildViewById(rootView, id);
      if (compareLastTag2 == null) {
        break missingId;
      }

      id = R.id.compare_last_tag3;
      TextView compareLastTag3 = ViewBindings.findChildViewById(rootView, id);
      if (compareLastTag3 == null) {
        break missingId;
      }

      id = R.id.compare_last_tv;
      TextView compareLastTv = ViewBindings.findChildViewById(rootView, id);
      if (compareLastTv == null) {
        break missingId;
      }

      id = R.id.compare_last_tv2;
      TextView compareLastTv2 = ViewBindings.findChildViewById(rootView, id);
      if (compareLastTv2 == null) {
        break missingId;
      }

      id = R.id.compare_last_tv3;
      TextView compareLastTv3 = ViewBindings.findChildViewById(rootView, id);
      if (compareLastTv3 == null) {
        break missingId;
      }

      id = R.id.compare_rank_tag;
      TextView compareRankTag = ViewBindings.findChildViewById(rootView, id);
      if (compareRankTag == null) {
        break missingId;
      }

      id = R.id.compare_rank_tag2;
      TextView compareRankTag2 = ViewBindings.findChildViewById(rootView, id);
      if (compareRankTag2 == null) {
        break missingId;
      }

      id = R.id.compare_rank_tag3;
      TextView compareRankTag3 = ViewBindings.findChildViewById(rootView, id);
      if (compareRankTag3 == null) {
        break missingId;
      }

      id = R.id.compare_rank_tv;
      TextView compareRankTv = ViewBindings.findChildViewById(rootView, id);
      if (compareRankTv == null) {
        break missingId;
      }

      id = R.id.compare_rank_tv2;
      TextView compareRankTv2 = ViewBindings.findChildViewById(rootView, id);
      if (compareRankTv2 == null) {
        break missingId;
      }

      id = R.id.compare_rank_tv3;
      TextView compareRankTv3 = ViewBindings.findChildViewById(rootView, id);
      if (compareRankTv3 == null) {
        break missingId;
      }

      id = R.id.cruise_record_tv;
      TextView cruiseRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecordTv == null) {
        break missingId;
      }

      id = R.id.cruise_recycler_view;
      RecyclerView cruiseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The ID resource name filter_3_month_rb maps to the field name filter3MonthRb; the digit
      // segment becomes part of the camel-case name.
      id = R.id.filter_3_month_rb;
      RadioButton filter3MonthRb = ViewBindings.findChildViewById(rootView, id);
      if (filter3MonthRb == null) {
        break missingId;
      }

      id = R.id.filter_cur_month_rb;
      RadioButton filterCurMonthRb = ViewBindings.findChildViewById(rootView, id);
      if (filterCurMonthRb == null) {
        break missingId;
      }

      id = R.id.inspection_item_tv;
      TextView inspectionItemTv = ViewBindings.findChildViewById(rootView, id);
      if (inspectionItemTv == null) {
        break missingId;
      }

      id = R.id.issue_arrow_iv;
      ImageView issueArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (issueArrowIv == null) {
        break missingId;
      }

      id = R.id.issue_filter_rg;
      RadioGroup issueFilterRg = ViewBindings.findChildViewById(rootView, id);
      if (issueFilterRg == null) {
        break missingId;
      }

      id = R.id.issue_head_tv;
      TextView issueHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (issueHeadTv == null) {
        break missingId;
      }

      id = R.id.issue_head_view;
      RelativeLayout issueHeadView = ViewBindings.findChildViewById(rootView, id);
      if (issueHeadView == null) {
        break missingId;
      }

      id = R.id.issue_help_iv;
      ImageView issueHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (issueHelpIv == null) {
        break missingId;
      }

      id = R.id.issue_recycler_view;
      RecyclerView issueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (issueRecyclerView == null) {
        break missingId;
      }

      id = R.id.issue_solve_layout;
      ConstraintLayout issueSolveLayout = ViewBindings.findChildViewById(rootView, id);
      if (issueSolveLayout == null) {
        break missingId;
      }

      id = R.id.issue_tag;
      TextView issueTag = ViewBindings.findChildViewById(rootView, id);
      if (issueTag == null) {
        break missingId;
      }

      id = R.id.issue_tv;
      TextView issueTv = ViewBindings.findChildViewById(rootView, id);
      if (issueTv == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The LineChart cast depends on the layout declaring this ID with the chart class or a
      // subclass.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.performance_arrow_iv;
      ImageView performanceArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (performanceArrowIv == null) {
        break missingId;
      }

      id = R.id.performance_help_iv;
      ImageView performanceHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (performanceHelpIv == null) {
        break missingId;
      }

      id = R.id.performance_layout;
      ConstraintLayout performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }

      id = R.id.performance_tv;
      TextView performanceTv = ViewBindings.findChildViewById(rootView, id);
      if (performanceTv == null) {
        break missingId;
      }

      id = R.id.performance_view;
      RelativeLayout performanceView = ViewBindings.findChildViewById(rootView, id);
      if (performanceView == null) {
        break missingId;
      }

      id = R.id.rank_iv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rank_iv2;
      ImageView rankIv2 = ViewBindings.findChildViewById(rootView, id);
      if (rankIv2 == null) {
        break missingId;
      }

      id = R.id.rank_iv3;
      ImageView rankIv3 = ViewBindings.findChildViewById(rootView, id);
      if (rankIv3 == null) {
        break missingId;
      }

      id = R.id.rank_ll_one;
      LinearLayout rankLlOne = ViewBindings.findChildViewById(rootView, id);
      if (rankLlOne == null) {
        break missingId;
      }

      id = R.id.rank_ll_three;
      LinearLayout rankLlThree = ViewBindings.findChildViewById(rootView, id);
      if (rankLlThree == null) {
        break missingId;
      }

      id = R.id.rank_ll_two;
      LinearLayout rankLlTwo = ViewBindings.findChildViewById(rootView, id);
      if (rankLlTwo == null) {
        break missingId;
      }

      id = R.id.rank_tag;
      TextView rankTag = ViewBindings.findChildViewById(rootView, id);
      if (rankTag == null) {
        break missingId;
      }

      id = R.id.rank_tag2;
      TextView rankTag2 = ViewBindings.findChildViewById(rootView, id);
      if (rankTag2 == null) {
        break missingId;
      }

      id = R.id.rank_tag3;
      TextView rankTag3 = ViewBindings.findChildViewById(rootView, id);
      if (rankTag3 == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.rank_tv2;
      TextView rankTv2 = ViewBindings.findChildViewById(rootView, id);
      if (rankTv2 == null) {
        break missingId;
      }

      id = R.id.rank_tv3;
      TextView rankTv3 = ViewBindings.findChildViewById(rootView, id);
      if (rankTv3 == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // The ID root_layout is searched for like any other child; it is not the view passed in as
      // rootView.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.shrink_tv;
      TextView shrinkTv = ViewBindings.findChildViewById(rootView, id);
      if (shrinkTv == null) {
        break missingId;
      }

      id = R.id.un_resolve_tag;
      TextView unResolveTag = ViewBindings.findChildViewById(rootView, id);
      if (unResolveTag == null) {
        break missingId;
      }

      id = R.id.un_resolve_tv;
      TextView unResolveTv = ViewBindings.findChildViewById(rootView, id);
      if (unResolveTv == null) {
        break missingId;
      }

      id = R.id.unqualified_radiobtn_count;
      RadioButton unqualifiedRadiobtnCount = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedRadiobtnCount == null) {
        break missingId;
      }

      id = R.id.unqualified_radiobtn_percent;
      RadioButton unqualifiedRadiobtnPercent = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedRadiobtnPercent == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, every local is non-null and construction
      // can go ahead.
      id = R.id.unqualified_radiogroup;
      RadioGroup unqualifiedRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedRadiogroup == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a root of a different
      // class fails with a ClassCastException rather than a missing-ID error.
      return new FragmentStorePatrolBinding((LinearLayout) rootView, averageScoreTag,
          averageScoreTv, baseline, btvInspector, btvTemplate, btvTime, clInfo, compareLastTag,
          compareLastTag2, compareLastTag3, compareLastTv, compareLastTv2, compareLastTv3,
          compareRankTag, compareRankTag2, compareRankTag3, compareRankTv, compareRankTv2,
          compareRankTv3, cruiseRecordTv, cruiseRecyclerView, divider1, divider2, filter3MonthRb,
          filterCurMonthRb, inspectionItemTv, issueArrowIv, issueFilterRg, issueHeadTv,
          issueHeadView, issueHelpIv, issueRecyclerView, issueSolveLayout, issueTag, issueTv,
          lineChart, llFilter, performanceArrowIv, performanceHelpIv, performanceLayout,
          performanceTv, performanceView, rankIv, rankIv2, rankIv3, rankLlOne, rankLlThree,
          rankLlTwo, rankTag, rankTag2, rankTag3, rankTv, rankTv2, rankTv3, rootLayout, shrinkTv,
          unResolveTag, unResolveTv, unqualifiedRadiobtnCount, unqualifiedRadiobtnPercent,
          unqualifiedRadiogroup);
    }
    // getResourceName gives the full resource name in the form package:id/entry, so the message
    // shows the readable ID name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers of bind and inflate get either a complete binding
    // or an exception, never a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
