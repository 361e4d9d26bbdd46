/*
 * Wraps the inflated cruise control layout and hands out typed references to its eighteen named
 * child views and its ConstraintLayout root. Both inflate methods end in bind, and callers that
 * already have the view tree can call bind directly. bind looks up each child in a fixed order and
 * stops at the first id it cannot find, throwing with that id's resource name. A returned binding
 * therefore has every field non-null. The fields are final and set once in the private
 * constructor, so they keep pointing at the views found at bind time.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutCruiseControlViewBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the same object passed to bind, cast to ConstraintLayout
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cruiseTimeTv;

  @NonNull
  public final ImageView presetIv;

  @NonNull
  public final ImageView progressBarIv;

  @NonNull
  public final View progressBgView;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView qualifiedTagTv;

  @NonNull
  public final TextView qualifiedTv;

  @NonNull
  public final TextView scoreTotalTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView unfitTagTv;

  @NonNull
  public final TextView unfitTv;

  @NonNull
  public final TextView unqualifiedTagTv;

  @NonNull
  public final TextView unqualifiedTv;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final View verticalDividerSecond;

  @NonNull
  public final View verticalDividerThird;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; this
   * constructor stores the references as given and checks nothing itself.
   */
  private LayoutCruiseControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cruiseTimeTv, @NonNull ImageView presetIv, @NonNull ImageView progressBarIv,
      @NonNull View progressBgView, @NonNull TextView progressTv, @NonNull View progressView,
      @NonNull TextView qualifiedTagTv, @NonNull TextView qualifiedTv,
      @NonNull TextView scoreTotalTv, @NonNull TextView scoreTv, @NonNull ImageView searchIv,
      @NonNull TextView unfitTagTv, @NonNull TextView unfitTv, @NonNull TextView unqualifiedTagTv,
      @NonNull TextView unqualifiedTv, @NonNull View verticalDivider,
      @NonNull View verticalDividerSecond, @NonNull View verticalDividerThird) {
    this.rootView = rootView;
    this.cruiseTimeTv = cruiseTimeTv;
    this.presetIv = presetIv;
    this.progressBarIv = progressBarIv;
    this.progressBgView = progressBgView;
    this.progressTv = progressTv;
    this.progressView = progressView;
    this.qualifiedTagTv = qualifiedTagTv;
    this.qualifiedTv = qualifiedTv;
    this.scoreTotalTv = scoreTotalTv;
    this.scoreTv = scoreTv;
    this.searchIv = searchIv;
    this.unfitTagTv = unfitTagTv;
    this.unfitTv = unfitTv;
    this.unqualifiedTagTv = unqualifiedTagTv;
    this.unqualifiedTv = unqualifiedTv;
    this.verticalDivider = verticalDivider;
    this.verticalDividerSecond = verticalDividerSecond;
    this.verticalDividerThird = verticalDividerThird;
  }

  /**
   * Returns the root captured at bind time; after the one-argument inflate this view has no parent
   * until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * is left for the caller to place.
   */
  @NonNull
  public static LayoutCruiseControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is then added with
   * parent.addView; a null parent with false behaves like the one-argument form.
   */
  @NonNull
  public static LayoutCruiseControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when a parent is given. The parent is still used to
    // build the root's layout params. Attaching is done separately below so the inflated layout
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_cruise_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view exception leaves the root already attached to
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the final cast needs a ConstraintLayout; each child is searched for
   * under rootView by id in the order below. Example: if both preset_iv and score_tv are absent,
   * id holds preset_iv when the block is left, so that is the name in the message and score_tv is
   * never looked up.
   */
  @NonNull
  public static LayoutCruiseControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // A labeled block rather than a loop: a failed check breaks out to the throw below, and
    // success returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.cruise_time_tv;
      TextView cruiseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (cruiseTimeTv == null) {
        break missingId;
      }

      id = R.id.preset_iv;
      ImageView presetIv = ViewBindings.findChildViewById(rootView, id);
      if (presetIv == null) {
        break missingId;
      }

      id = R.id.progress_bar_iv;
      ImageView progressBarIv = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIv == null) {
        break missingId;
      }

      id = R.id.progress_bg_view;
      View progressBgView = ViewBindings.findChildViewById(rootView, id);
      if (progressBgView == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.qualified_tag_tv;
      TextView qualifiedTagTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTagTv == null) {
        break missingId;
      }

      id = R.id.qualified_tv;
      TextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTv == null) {
        break missingId;
      }

      id = R.id.score_total_tv;
      TextView scoreTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTotalTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.unfit_tag_tv;
      TextView unfitTagTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitTagTv == null) {
        break missingId;
      }

      id = R.id.unfit_tv;
      TextView unfitTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitTv == null) {
        break missingId;
      }

      id = R.id.unqualified_tag_tv;
      TextView unqualifiedTagTv = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedTagTv == null) {
        break missingId;
      }

      id = R.id.unqualified_tv;
      TextView unqualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedTv == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.vertical_divider_second;
      View verticalDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerSecond == null) {
        break missingId;
      }

      id = R.id.vertical_divider_third;
      View verticalDividerThird = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerThird == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new LayoutCruiseControlViewBinding((ConstraintLayout) rootView, cruiseTimeTv,
          presetIv, progressBarIv, progressBgView, progressTv, progressView, qualifiedTagTv,
          qualifiedTv, scoreTotalTv, scoreTv, searchIv, unfitTagTv, unfitTv, unqualifiedTagTv,
          unqualifiedTv, verticalDivider, verticalDividerSecond, verticalDividerThird);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the package:id/entry form, for example one ending in id/cruise_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
