/*
 * Holds typed references to the views of the view_train_exam_datastatic layout, so callers read
 * them as fields instead of searching by id. Either inflate overload builds the view tree and
 * hands it to bind. bind looks up 22 child views by id in a fixed order and passes them, with the
 * root, to the private constructor. bind also serves a view tree that was inflated elsewhere.
 * Every reference is final and set in that single constructor call, so one binding object
 * describes one view tree for its whole life, and a new tree needs a new bind call.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.CircularProgress;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ViewTrainExamDatastaticBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayoutCompat; bind casts the root it receives to this type,
   * and getRoot hands it back.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field is non-null once an object exists, because bind throws before construction
   * if any of their ids is not found.
   */
  @NonNull
  public final CircularProgress cpExamPassRateProgress;

  @NonNull
  public final LinearLayout llExamPassRankValue;

  @NonNull
  public final LinearLayoutCompat llExamPassRateValue;

  @NonNull
  public final RelativeLayout rlOpenShopProgress;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * The TextViews come in sets of tag, value, compare tag and compare value for each statistic
   * (count, pass count, pass rank, pass rate); the rank set has one extra,
   * tvExamPassRankTotalValue.
   */
  @NonNull
  public final TextView tvExamCountCompareTag;

  @NonNull
  public final TextView tvExamCountCompareValue;

  @NonNull
  public final TextView tvExamCountTag;

  @NonNull
  public final TextView tvExamCountValue;

  @NonNull
  public final TextView tvExamPassCountCompareTag;

  @NonNull
  public final TextView tvExamPassCountCompareValue;

  @NonNull
  public final TextView tvExamPassCountTag;

  @NonNull
  public final TextView tvExamPassCountValue;

  @NonNull
  public final TextView tvExamPassRankCompareTag;

  @NonNull
  public final TextView tvExamPassRankCompareValue;

  @NonNull
  public final TextView tvExamPassRankTag;

  @NonNull
  public final TextView tvExamPassRankTotalValue;

  @NonNull
  public final TextView tvExamPassRankValue;

  @NonNull
  public final TextView tvExamPassRateCompareTag;

  @NonNull
  public final TextView tvExamPassRateCompareValue;

  @NonNull
  public final TextView tvExamPassRateTag;

  @NonNull
  public final TextView tvExamPassRateValue;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument
   * against null.
   */
  private ViewTrainExamDatastaticBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircularProgress cpExamPassRateProgress, @NonNull LinearLayout llExamPassRankValue,
      @NonNull LinearLayoutCompat llExamPassRateValue, @NonNull RelativeLayout rlOpenShopProgress,
      @NonNull TextView tvDisplayName, @NonNull TextView tvExamCountCompareTag,
      @NonNull TextView tvExamCountCompareValue, @NonNull TextView tvExamCountTag,
      @NonNull TextView tvExamCountValue, @NonNull TextView tvExamPassCountCompareTag,
      @NonNull TextView tvExamPassCountCompareValue, @NonNull TextView tvExamPassCountTag,
      @NonNull TextView tvExamPassCountValue, @NonNull TextView tvExamPassRankCompareTag,
      @NonNull TextView tvExamPassRankCompareValue, @NonNull TextView tvExamPassRankTag,
      @NonNull TextView tvExamPassRankTotalValue, @NonNull TextView tvExamPassRankValue,
      @NonNull TextView tvExamPassRateCompareTag, @NonNull TextView tvExamPassRateCompareValue,
      @NonNull TextView tvExamPassRateTag, @NonNull TextView tvExamPassRateValue) {
    this.rootView = rootView;
    this.cpExamPassRateProgress = cpExamPassRateProgress;
    this.llExamPassRankValue = llExamPassRankValue;
    this.llExamPassRateValue = llExamPassRateValue;
    this.rlOpenShopProgress = rlOpenShopProgress;
    this.tvDisplayName = tvDisplayName;
    this.tvExamCountCompareTag = tvExamCountCompareTag;
    this.tvExamCountCompareValue = tvExamCountCompareValue;
    this.tvExamCountTag = tvExamCountTag;
    this.tvExamCountValue = tvExamCountValue;
    this.tvExamPassCountCompareTag = tvExamPassCountCompareTag;
    this.tvExamPassCountCompareValue = tvExamPassCountCompareValue;
    this.tvExamPassCountTag = tvExamPassCountTag;
    this.tvExamPassCountValue = tvExamPassCountValue;
    this.tvExamPassRankCompareTag = tvExamPassRankCompareTag;
    this.tvExamPassRankCompareValue = tvExamPassRankCompareValue;
    this.tvExamPassRankTag = tvExamPassRankTag;
    this.tvExamPassRankTotalValue = tvExamPassRankTotalValue;
    this.tvExamPassRankValue = tvExamPassRankValue;
    this.tvExamPassRateCompareTag = tvExamPassRateCompareTag;
    this.tvExamPassRateCompareValue = tvExamPassRateCompareValue;
    this.tvExamPassRateTag = tvExamPassRateTag;
    this.tvExamPassRateValue = tvExamPassRateValue;
  }

  /**
   * Returns the same object that bind received, now typed as LinearLayoutCompat, with no new
   * lookup or inflation.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root gets no
   * layout params from a parent and the caller must add it somewhere itself.
   */
  @NonNull
  public static ViewTrainExamDatastaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainExamDatastaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater build layout params that suit the parent's type
    // without adding the root yet; the add is done separately below, and only when asked for.
    View root = inflater.inflate(R.layout.view_train_exam_datastatic, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, bind throws while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's ids, not only on one made by inflate; rootView
   * must be a LinearLayoutCompat or the cast at the end throws ClassCastException, and that cast
   * runs only after all 22 lookups succeed.
   */
  @NonNull
  public static ViewTrainExamDatastaticBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup so that, on a break, id names the view that was not
    // found; for example, if the eighth id, tv_exam_count_tag, is absent, the first seven lookups
    // pass, id holds R.id.tv_exam_count_tag, and control skips the return and reaches the throw.
    missingId: {
      id = R.id.cp_exam_pass_rate_progress;
      // ViewBindings.findChildViewById searches the views below rootView, so rootView's own id is
      // not a match.
      CircularProgress cpExamPassRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpExamPassRateProgress == null) {
        break missingId;
      }

      id = R.id.ll_exam_pass_rank_value;
      LinearLayout llExamPassRankValue = ViewBindings.findChildViewById(rootView, id);
      if (llExamPassRankValue == null) {
        break missingId;
      }

      id = R.id.ll_exam_pass_rate_value;
      LinearLayoutCompat llExamPassRateValue = ViewBindings.findChildViewById(rootView, id);
      if (llExamPassRateValue == null) {
        break missingId;
      }

      id = R.id.rl_open_shop_progress;
      RelativeLayout rlOpenShopProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenShopProgress == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_exam_count_compare_tag;
      TextView tvExamCountCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCountCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_count_compare_value;
      TextView tvExamCountCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCountCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_exam_count_tag;
      TextView tvExamCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCountTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_count_value;
      TextView tvExamCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCountValue == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_count_compare_tag;
      TextView tvExamPassCountCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassCountCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_count_compare_value;
      TextView tvExamPassCountCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassCountCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_count_tag;
      TextView tvExamPassCountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassCountTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_count_value;
      TextView tvExamPassCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassCountValue == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rank_compare_tag;
      TextView tvExamPassRankCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRankCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rank_compare_value;
      TextView tvExamPassRankCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRankCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rank_tag;
      TextView tvExamPassRankTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRankTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rank_total_value;
      TextView tvExamPassRankTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRankTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rank_value;
      TextView tvExamPassRankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRankValue == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rate_compare_tag;
      TextView tvExamPassRateCompareTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRateCompareTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rate_compare_value;
      TextView tvExamPassRateCompareValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRateCompareValue == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rate_tag;
      TextView tvExamPassRateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRateTag == null) {
        break missingId;
      }

      id = R.id.tv_exam_pass_rate_value;
      TextView tvExamPassRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPassRateValue == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the argument order must match the constructor's
      // parameter order, which in turn matches the field order.
      return new ViewTrainExamDatastaticBinding((LinearLayoutCompat) rootView,
          cpExamPassRateProgress, llExamPassRankValue, llExamPassRateValue, rlOpenShopProgress,
          tvDisplayName, tvExamCountCompareTag, tvExamCountCompareValue, tvExamCountTag,
          tvExamCountValue, tvExamPassCountCompareTag, tvExamPassCountCompareValue,
          tvExamPassCountTag, tvExamPassCountValue, tvExamPassRankCompareTag,
          tvExamPassRankCompareValue, tvExamPassRankTag, tvExamPassRankTotalValue,
          tvExamPassRankValue, tvExamPassRateCompareTag, tvExamPassRateCompareValue,
          tvExamPassRateTag, tvExamPassRateValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads, for example, as ending in id/tv_exam_count_tag rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
