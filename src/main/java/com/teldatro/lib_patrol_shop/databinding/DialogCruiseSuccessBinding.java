/*
 * Wraps the dialog_cruise_success layout so callers get its fifteen named child views as typed
 * final fields instead of looking each one up by id. Both inflate methods build the view tree and
 * pass its root to bind. bind looks up every required id under that root in a fixed order. It
 * either builds the binding with all views present or throws, naming the first id it could not
 * find. The constructor is private, so every field of a binding returned by this class is non-null
 * and fixed for the binding's lifetime.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_patrol_shop.R;

public final class DialogCruiseSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was handed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btvShare;

  @NonNull
  public final CardView cardViewNearbyStores;

  @NonNull
  public final CardView cardViewScoreTrend;

  @NonNull
  public final CardView cardViewUnderwayTask;

  @NonNull
  public final ConstraintLayout cslTop;

  @NonNull
  public final CombinedChart itemScoreChart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycleNearbyStores;

  @NonNull
  public final RecyclerView recycleUnderwayTask;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvCruiseCongratulation;

  @NonNull
  public final TextView tvNearbyStores;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvScoreTrend;

  @NonNull
  public final TextView tvUnderwayTask;

  /**
   * Private so that only bind can create a binding, and only after it has found every view; the
   * constructor itself does no checks and just stores the references.
   */
  private DialogCruiseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btvShare, @NonNull CardView cardViewNearbyStores,
      @NonNull CardView cardViewScoreTrend, @NonNull CardView cardViewUnderwayTask,
      @NonNull ConstraintLayout cslTop, @NonNull CombinedChart itemScoreChart,
      @NonNull ImageView ivClose, @NonNull RecyclerView recycleNearbyStores,
      @NonNull RecyclerView recycleUnderwayTask, @NonNull ImageView topIv,
      @NonNull TextView tvCruiseCongratulation, @NonNull TextView tvNearbyStores,
      @NonNull TextView tvReview, @NonNull TextView tvScoreTrend,
      @NonNull TextView tvUnderwayTask) {
    this.rootView = rootView;
    this.btvShare = btvShare;
    this.cardViewNearbyStores = cardViewNearbyStores;
    this.cardViewScoreTrend = cardViewScoreTrend;
    this.cardViewUnderwayTask = cardViewUnderwayTask;
    this.cslTop = cslTop;
    this.itemScoreChart = itemScoreChart;
    this.ivClose = ivClose;
    this.recycleNearbyStores = recycleNearbyStores;
    this.recycleUnderwayTask = recycleUnderwayTask;
    this.topIv = topIv;
    this.tvCruiseCongratulation = tvCruiseCongratulation;
    this.tvNearbyStores = tvNearbyStores;
    this.tvReview = tvReview;
    this.tvScoreTrend = tvScoreTrend;
    this.tvUnderwayTask = tvUnderwayTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's outermost view typed as ConstraintLayout rather than plain View, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogCruiseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruiseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // without attaching it; attaching here instead would make inflate return parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.dialog_cruise_success, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogCruiseSuccessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // No view is optional: a single absent id ends the lookups and skips construction.
    missingId: {
      id = R.id.btv_share;
      ImageView btvShare = ViewBindings.findChildViewById(rootView, id);
      if (btvShare == null) {
        break missingId;
      }

      // Example: if btv_share is found but cardView_nearby_stores is not, id still holds
      // R.id.cardView_nearby_stores when the block exits, and the exception below names that
      // resource.
      id = R.id.cardView_nearby_stores;
      CardView cardViewNearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNearbyStores == null) {
        break missingId;
      }

      id = R.id.cardView_score_trend;
      CardView cardViewScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (cardViewScoreTrend == null) {
        break missingId;
      }

      id = R.id.cardView_underway_task;
      CardView cardViewUnderwayTask = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUnderwayTask == null) {
        break missingId;
      }

      id = R.id.csl_top;
      ConstraintLayout cslTop = ViewBindings.findChildViewById(rootView, id);
      if (cslTop == null) {
        break missingId;
      }

      id = R.id.item_score_chart;
      // The expected type comes from the local variable, so a view of another class under
      // item_score_chart throws ClassCastException at this assignment rather than being reported
      // as missing.
      CombinedChart itemScoreChart = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreChart == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycle_nearby_stores;
      RecyclerView recycleNearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (recycleNearbyStores == null) {
        break missingId;
      }

      id = R.id.recycle_underway_task;
      RecyclerView recycleUnderwayTask = ViewBindings.findChildViewById(rootView, id);
      if (recycleUnderwayTask == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv_cruise_congratulation;
      TextView tvCruiseCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_nearby_stores;
      TextView tvNearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyStores == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_score_trend;
      TextView tvScoreTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTrend == null) {
        break missingId;
      }

      id = R.id.tv_underway_task;
      TextView tvUnderwayTask = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderwayTask == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the view passed to bind
      // to be a ConstraintLayout, otherwise a ClassCastException replaces the missing-view error.
      return new DialogCruiseSuccessBinding((ConstraintLayout) rootView, btvShare,
          cardViewNearbyStores, cardViewScoreTrend, cardViewUnderwayTask, cslTop, itemScoreChart,
          ivClose, recycleNearbyStores, recycleUnderwayTask, topIv, tvCruiseCongratulation,
          tvNearbyStores, tvReview, tvScoreTrend, tvUnderwayTask);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns the
    // integer into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that guards bind must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
