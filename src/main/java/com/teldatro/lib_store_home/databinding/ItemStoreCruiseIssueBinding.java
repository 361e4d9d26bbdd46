/*
 * Wraps the item_store_cruise_issue layout. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up seventeen child views by id and stores them, along with
 * the root, in public final fields. The private constructor is reached only from bind, after every
 * lookup has succeeded, so each instance holds non-null references to all of those views. Callers
 * either inflate a new tree or bind one they already have, then fill the fields and display
 * getRoot().
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ItemStoreCruiseIssueBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose
   * root is any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final LinearLayout qualifiedLayout;

  @NonNull
  public final TextView qualifiedTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final LinearLayout sumLayout;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topTagLayout;

  @NonNull
  public final LinearLayout unfitLayout;

  @NonNull
  public final TextView unfitTv;

  /**
   * The constructor only stores the views that bind found and checks nothing itself. The non-null
   * promise on every field rests on bind's lookups.
   */
  private ItemStoreCruiseIssueBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorTv, @NonNull TextView leftTv, @NonNull LinearLayout qualifiedLayout,
      @NonNull TextView qualifiedTv, @NonNull TextView rankTv, @NonNull TextView rightTv,
      @NonNull LinearLayout scoreLayout, @NonNull TextView scoreTv, @NonNull LinearLayout sumLayout,
      @NonNull TextView sumTv, @NonNull TextView tagTv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topTagLayout, @NonNull LinearLayout unfitLayout,
      @NonNull TextView unfitTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.errorLayout = errorLayout;
    this.errorTv = errorTv;
    this.leftTv = leftTv;
    this.qualifiedLayout = qualifiedLayout;
    this.qualifiedTv = qualifiedTv;
    this.rankTv = rankTv;
    this.rightTv = rightTv;
    this.scoreLayout = scoreLayout;
    this.scoreTv = scoreTv;
    this.sumLayout = sumLayout;
    this.sumTv = sumTv;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
    this.topTagLayout = topTagLayout;
    this.unfitLayout = unfitLayout;
    this.unfitTv = unfitTv;
  }

  /**
   * Returns the same view that was passed to bind. This is the view a caller adds to a container
   * or returns as an item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static ItemStoreCruiseIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCruiseIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_store_cruise_issue, parent, false);
    // Attaching is done by hand. A true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws. When attachToParent was true, the root is
    // already inside parent at that point.
    return bind(root);
  }

  @NonNull
  public static ItemStoreCruiseIssueBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that is
    // absent. The lookups run in the order below, so if both error_tv and unfit_tv are missing,
    // the message names error_tv.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when no view there has the id.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.qualified_layout;
      LinearLayout qualifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedLayout == null) {
        break missingId;
      }

      id = R.id.qualified_tv;
      TextView qualifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedTv == null) {
        break missingId;
      }

      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.sum_layout;
      LinearLayout sumLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumLayout == null) {
        break missingId;
      }

      id = R.id.sum_tv;
      TextView sumTv = ViewBindings.findChildViewById(rootView, id);
      if (sumTv == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_tag_layout;
      ConstraintLayout topTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTagLayout == null) {
        break missingId;
      }

      id = R.id.unfit_layout;
      LinearLayout unfitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfitLayout == null) {
        break missingId;
      }

      id = R.id.unfit_tv;
      TextView unfitTv = ViewBindings.findChildViewById(rootView, id);
      if (unfitTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ItemStoreCruiseIssueBinding((LinearLayout) rootView, bottomLayout, errorLayout,
          errorTv, leftTv, qualifiedLayout, qualifiedTv, rankTv, rightTv, scoreLayout, scoreTv,
          sumLayout, sumTv, tagTv, titleTv, topTagLayout, unfitLayout, unfitTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
