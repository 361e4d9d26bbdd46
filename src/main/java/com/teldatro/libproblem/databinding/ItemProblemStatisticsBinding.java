/*
 * Wraps the item_problem_statistics layout in the same way as the shop binding: inflate builds the
 * views from the layout and passes the root to bind, which checks and stores each required child.
 * The layout's root CardView is reachable twice, through getRoot and through the public
 * itemProblemLayout field, because bind takes that field from rootView itself instead of searching
 * for it. A missing id ends bind with a NullPointerException naming it.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemProblemStatisticsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView found beneath the root, and therefore a different object from the root CardView
   * returned by getRoot.
   */
  @NonNull
  public final CardView cardViewTask;

  /**
   * The same object as rootView; no separate view exists for it.
   */
  @NonNull
  public final CardView itemProblemLayout;

  @NonNull
  public final LinearLayout llCompleteRate;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SimpleProgressBar simpleBar;

  @NonNull
  public final TextView tvCompletedRate;

  @NonNull
  public final TextView tvCruiseCreateTime;

  @NonNull
  public final TextView tvCruiseInspectionMode;

  @NonNull
  public final TextView tvCruiseInspectionModeTitle;

  @NonNull
  public final TextView tvCruisePerson;

  @NonNull
  public final TextView tvCruisePersonTitle;

  @NonNull
  public final TextView tvCruiseTemplate;

  @NonNull
  public final TextView tvCruiseTemplateTitle;

  @NonNull
  public final TextView tvProblemDep;

  /**
   * Private, and only bind calls it, passing the root twice: once as rootView and once as
   * itemProblemLayout.
   */
  private ItemProblemStatisticsBinding(@NonNull CardView rootView, @NonNull CardView cardViewTask,
      @NonNull CardView itemProblemLayout, @NonNull LinearLayout llCompleteRate,
      @NonNull RecyclerView recycle, @NonNull SimpleProgressBar simpleBar,
      @NonNull TextView tvCompletedRate, @NonNull TextView tvCruiseCreateTime,
      @NonNull TextView tvCruiseInspectionMode, @NonNull TextView tvCruiseInspectionModeTitle,
      @NonNull TextView tvCruisePerson, @NonNull TextView tvCruisePersonTitle,
      @NonNull TextView tvCruiseTemplate, @NonNull TextView tvCruiseTemplateTitle,
      @NonNull TextView tvProblemDep) {
    this.rootView = rootView;
    this.cardViewTask = cardViewTask;
    this.itemProblemLayout = itemProblemLayout;
    this.llCompleteRate = llCompleteRate;
    this.recycle = recycle;
    this.simpleBar = simpleBar;
    this.tvCompletedRate = tvCompletedRate;
    this.tvCruiseCreateTime = tvCruiseCreateTime;
    this.tvCruiseInspectionMode = tvCruiseInspectionMode;
    this.tvCruiseInspectionModeTitle = tvCruiseInspectionModeTitle;
    this.tvCruisePerson = tvCruisePerson;
    this.tvCruisePersonTitle = tvCruisePersonTitle;
    this.tvCruiseTemplate = tvCruiseTemplate;
    this.tvCruiseTemplateTitle = tvCruiseTemplateTitle;
    this.tvProblemDep = tvProblemDep;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemProblemStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the layout root for bind; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_problem_statistics, parent, false);
    // A true flag with a null parent throws here, and the view is attached before bind runs, so a
    // bind that fails leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in order and stops at the first one not found.
   * findChildViewById searches only beneath rootView, which is why the root's own view is not
   * looked up by id but taken by casting.
   */
  @NonNull
  public static ItemProblemStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_view_task;
      CardView cardViewTask = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTask == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because it is the root. A ViewGroup root that is not a
      // CardView but holds card_view_task throws ClassCastException here, before the remaining ids
      // are checked.
      CardView itemProblemLayout = (CardView) rootView;

      id = R.id.ll_complete_rate;
      LinearLayout llCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteRate == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.simple_bar;
      SimpleProgressBar simpleBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleBar == null) {
        break missingId;
      }

      id = R.id.tv_completed_rate;
      TextView tvCompletedRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedRate == null) {
        break missingId;
      }

      id = R.id.tv_cruise_create_time;
      TextView tvCruiseCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_cruise_inspection_mode;
      TextView tvCruiseInspectionMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseInspectionMode == null) {
        break missingId;
      }

      id = R.id.tv_cruise_inspection_mode_title;
      TextView tvCruiseInspectionModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseInspectionModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_cruise_person;
      TextView tvCruisePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCruisePerson == null) {
        break missingId;
      }

      id = R.id.tv_cruise_person_title;
      TextView tvCruisePersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCruisePersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_cruise_template;
      TextView tvCruiseTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseTemplate == null) {
        break missingId;
      }

      id = R.id.tv_cruise_template_title;
      TextView tvCruiseTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_problem_dep;
      TextView tvProblemDep = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDep == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; both casts refer to the same object.
      return new ItemProblemStatisticsBinding((CardView) rootView, cardViewTask, itemProblemLayout,
          llCompleteRate, recycle, simpleBar, tvCompletedRate, tvCruiseCreateTime,
          tvCruiseInspectionMode, tvCruiseInspectionModeTitle, tvCruisePerson, tvCruisePersonTitle,
          tvCruiseTemplate, tvCruiseTemplateTitle, tvProblemDep);
    }
    // id holds the last id tried, so the message names the first missing view; for example, it
    // ends in id/simple_bar when only simple_bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
