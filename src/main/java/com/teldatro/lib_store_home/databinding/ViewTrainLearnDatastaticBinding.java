/*
 * Gives typed field access to 25 child views of the view_train_learn_datastatic layout, among them
 * an MPAndroidChart CombinedChart. The inflate overloads create the view tree and pass it to bind.
 * bind finds each child by id in a fixed order, stops at the first one that is missing and throws,
 * and otherwise builds the object through the private constructor. All references are final and
 * set once, so each binding object stays tied to the single tree it was built from.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_store_home.R;

/**
 * Only the root is held privately; the children are public final fields that callers can reach
 * directly.
 */
public final class ViewTrainLearnDatastaticBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to LinearLayoutCompat before storing it here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llLearnDateChartLayout;

  @NonNull
  public final RelativeLayout rlOpenShopProgress;

  /**
   * Typed as CombinedChart, so a view of another class under this id fails with ClassCastException
   * when the lookup result is assigned to this type in bind.
   */
  @NonNull
  public final CombinedChart timeTrendLineChart;

  /**
   * Five statistics each get a set of tag, value, compare tag and compare value TextViews
   * (AvaPersonTimeLearner, LearnPersonCount, SelfCount, SelfLearnTime, TimeLearner); tvDepName and
   * tvDisplayName stand alone.
   */
  @NonNull
  public final TextView tvAvaPersonTimeLearnerCompareTag;

  @NonNull
  public final TextView tvAvaPersonTimeLearnerCompareValue;

  @NonNull
  public final TextView tvAvaPersonTimeLearnerTag;

  @NonNull
  public final TextView tvAvaPersonTimeLearnerValue;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvLearnPersonCountCompareTag;

  @NonNull
  public final TextView tvLearnPersonCountCompareValue;

  @NonNull
  public final TextView tvLearnPersonCountTag;

  @NonNull
  public final TextView tvLearnPersonCountValue;

  @NonNull
  public final TextView tvSelfCountCompareTag;

  @NonNull
  public final TextView tvSelfCountCompareValue;

  @NonNull
  public final TextView tvSelfCountTag;

  @NonNull
  public final TextView tvSelfCountValue;

  @NonNull
  public final TextView tvSelfLearnTimeCompareTag;

  @NonNull
  public final TextView tvSelfLearnTimeCompareValue;

  @NonNull
  public final TextView tvSelfLearnTimeTag;

  @NonNull
  public final TextView tvSelfLearnTimeValue;

  @NonNull
  public final TextView tvTimeLearnerCompareTag;

  @NonNull
  public final TextView tvTimeLearnerCompareValue;

  @NonNull
  public final TextView tvTimeLearnerTag;

  @NonNull
  public final TextView tvTimeLearnerValue;

  /**
   * Takes the root plus 25 children in field order; private so that only bind, after its null
   * checks, can create one.
   */
  private ViewTrainLearnDatastaticBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llLearnDateChartLayout,
      @NonNull RelativeLayout rlOpenShopProgress, @NonNull CombinedChart timeTrendLineChart,
      @NonNull TextView tvAvaPersonTimeLearnerCompareTag,
      @NonNull TextView tvAvaPersonTimeLearnerCompareValue,
      @NonNull TextView tvAvaPersonTimeLearnerTag, @NonNull TextView tvAvaPersonTimeLearnerValue,
      @NonNull TextView tvDepName, @NonNull TextView tvDisplayName,
      @NonNull TextView tvLearnPersonCountCompareTag,
      @NonNull TextView tvLearnPersonCountCompareValue, @NonNull TextView tvLearnPersonCountTag,
      @NonNull TextView tvLearnPersonCountValue, @NonNull TextView tvSelfCountCompareTag,
      @NonNull TextView tvSelfCountCompareValue, @NonNull TextView tvSelfCountTag,
      @NonNull TextView tvSelfCountValue, @NonNull TextView tvSelfLearnTimeCompareTag,
      @NonNull TextView tvSelfLearnTimeCompareValue, @NonNull TextView tvSelfLearnTimeTag,
      @NonNull TextView tvSelfLearnTimeValue, @NonNull TextView tvTimeLearnerCompareTag,
      @NonNull TextView tvTimeLearnerCompareValue, @NonNull TextView tvTimeLearnerTag,
      @NonNull TextView tvTimeLearnerValue) {
    this.rootView = rootView;
    this.llLearnDateChartLayout = llLearnDateChartLayout;
    this.rlOpenShopProgress = rlOpenShopProgress;
    this.timeTrendLineChart = timeTrendLineChart;
    this.tvAvaPersonTimeLearnerCompareTag = tvAvaPersonTimeLearnerCompareTag;
    this.tvAvaPersonTimeLearnerCompareValue = tvAvaPersonTimeLearnerCompareValue;
    this.tvAvaPersonTimeLearnerTag = tvAvaPersonTimeLearnerTag;
    this.tvAvaPersonTimeLearnerValue = tvAvaPersonTimeLearnerValue;
    this.tvDepName = tvDepName;
    this.tvDisplayName = tvDisplayName;
    this.tvLearnPersonCountCompareTag = tvLearnPersonCountCompareTag;
    this.tvLearnPersonCountCompareValue = tvLearnPersonCountCompareValue;
    this.tvLearnPersonCountTag = tvLearnPersonCountTag;
    this.tvLearnPersonCountValue = tvLearnPersonCountValue;
    this.tvSelfCountCompareTag = tvSelfCountCompareTag;
    this.tvSelfCountCompareValue = tvSelfCountCompareValue;
    this.tvSelfCountTag = tvSelfCountTag;
    this.tvSelfCountValue = tvSelfCountValue;
    this.tvSelfLearnTimeCompareTag = tvSelfLearnTimeCompareTag;
    this.tvSelfLearnTimeCompareValue = tvSelfLearnTimeCompareValue;
    this.tvSelfLearnTimeTag = tvSelfLearnTimeTag;
    this.tvSelfLearnTimeValue = tvSelfLearnTimeValue;
    this.tvTimeLearnerCompareTag = tvTimeLearnerCompareTag;
    this.tvTimeLearnerCompareValue = tvTimeLearnerCompareValue;
    this.tvTimeLearnerTag = tvTimeLearnerTag;
    this.tvTimeLearnerValue = tvTimeLearnerValue;
  }

  /**
   * Returns the stored root with no further work; the type is narrowed from View to
   * LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is created without parent layout params
   * and is not added anywhere.
   */
  @NonNull
  public static ViewTrainLearnDatastaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainLearnDatastaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attachToRoot false lets the parent shape the root's layout params,
    // while the attach itself is left to the check below.
    View root = inflater.inflate(R.layout.view_train_learn_datastatic, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing id throws even though the root was already placed in
    // parent.
    return bind(root);
  }

  /**
   * Can bind a tree built in any way, as long as it carries all 25 ids and its root is a
   * LinearLayoutCompat; the root type is checked last, by the cast in the return statement.
   */
  @NonNull
  public static ViewTrainLearnDatastaticBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup and the block is left at the first null, so id always holds
    // the id that failed; for example, if time_trend_line_chart is missing, two lookups succeed,
    // the third breaks, and the later 22 ids are never checked.
    missingId: {
      id = R.id.ll_learn_date_chart_layout;
      // If rootView is not a ViewGroup it has no children to search, so this first lookup already
      // comes back null and the block breaks here.
      LinearLayoutCompat llLearnDateChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLearnDateChartLayout == null) {
        break missingId;
      }

      id = R.id.rl_open_shop_progress;
      RelativeLayout rlOpenShopProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenShopProgress == null) {
        break missingId;
      }

      id = R.id.time_trend_line_chart;
      CombinedChart timeTrendLineChart = ViewBindings.findChildViewById(rootView, id);
      if (timeTrendLineChart == null) {
        break missingId;
      }

      id = R.id.tv_ava_person_time_learner_compare_tag;
      TextView tvAvaPersonTimeLearnerCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaPersonTimeLearnerCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_ava_person_time_learner_compare_value;
      TextView tvAvaPersonTimeLearnerCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaPersonTimeLearnerCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_ava_person_time_learner_tag;
      TextView tvAvaPersonTimeLearnerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaPersonTimeLearnerTag == null) {
        break missingId;
      }

      id = R.id.tv_ava_person_time_learner_value;
      TextView tvAvaPersonTimeLearnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaPersonTimeLearnerValue == null) {
        break missingId;
      }

      id = R.id.tv_dep_name;
      TextView tvDepName = ViewBindings.findChildViewById(rootView, id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_learn_person_count_compare_tag;
      TextView tvLearnPersonCountCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnPersonCountCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_learn_person_count_compare_value;
      TextView tvLearnPersonCountCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnPersonCountCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_learn_person_count_tag;
      TextView tvLearnPersonCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnPersonCountTag == null) {
        break missingId;
      }

      id = R.id.tv_learn_person_count_value;
      TextView tvLearnPersonCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnPersonCountValue == null) {
        break missingId;
      }

      id = R.id.tv_self_count_compare_tag;
      TextView tvSelfCountCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCountCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_self_count_compare_value;
      TextView tvSelfCountCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCountCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_self_count_tag;
      TextView tvSelfCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCountTag == null) {
        break missingId;
      }

      id = R.id.tv_self_count_value;
      TextView tvSelfCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCountValue == null) {
        break missingId;
      }

      id = R.id.tv_self_learn_time_compare_tag;
      TextView tvSelfLearnTimeCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLearnTimeCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_self_learn_time_compare_value;
      TextView tvSelfLearnTimeCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLearnTimeCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_self_learn_time_tag;
      TextView tvSelfLearnTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLearnTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_self_learn_time_value;
      TextView tvSelfLearnTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLearnTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_time_learner_compare_tag;
      TextView tvTimeLearnerCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLearnerCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_time_learner_compare_value;
      TextView tvTimeLearnerCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLearnerCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_time_learner_tag;
      TextView tvTimeLearnerTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLearnerTag == null) {
        break missingId;
      }

      id = R.id.tv_time_learner_value;
      TextView tvTimeLearnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLearnerValue == null) {
        break missingId;
      }

      // The only exit with a result; the argument list must follow the constructor's parameter
      // order exactly, because adjacent parameters share the TextView type and a swap would still
      // compile.
      return new ViewTrainLearnDatastaticBinding((LinearLayoutCompat) rootView,
          llLearnDateChartLayout, rlOpenShopProgress, timeTrendLineChart,
          tvAvaPersonTimeLearnerCompareTag, tvAvaPersonTimeLearnerCompareValue,
          tvAvaPersonTimeLearnerTag, tvAvaPersonTimeLearnerValue, tvDepName, tvDisplayName,
          tvLearnPersonCountCompareTag, tvLearnPersonCountCompareValue, tvLearnPersonCountTag,
          tvLearnPersonCountValue, tvSelfCountCompareTag, tvSelfCountCompareValue, tvSelfCountTag,
          tvSelfCountValue, tvSelfLearnTimeCompareTag, tvSelfLearnTimeCompareValue,
          tvSelfLearnTimeTag, tvSelfLearnTimeValue, tvTimeLearnerCompareTag,
          tvTimeLearnerCompareValue, tvTimeLearnerTag, tvTimeLearnerValue);
    }
    // Converts the id captured at the break into its package:type/entry resource name, so the
    // message identifies the view by name, such as one ending in id/time_trend_line_chart.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so the failure surfaces at the call
    // to bind or inflate, and no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
