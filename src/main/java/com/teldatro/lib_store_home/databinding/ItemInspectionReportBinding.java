/*
 * Keeps direct references to the views of the item_inspection_report layout so that callers reach
 * them without searching the tree again. Both inflate methods build the tree from the layout
 * resource and pass its root to bind. bind looks up nineteen child views by ID in a fixed order
 * and hands them to the private constructor. Because bind is the only way to create an instance,
 * every public field points at a view that was found. A missing ID ends binding with a
 * NullPointerException naming the resource, and the root itself must be a LinearLayout.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public final class ItemInspectionReportBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the passed view, so it
   * is the very view the caller supplied.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inspectionRank;

  @NonNull
  public final TextView inspectionScore;

  @NonNull
  public final LinearLayout itemInspectionContainer;

  @NonNull
  public final LinearLayout itemInspectionData;

  @NonNull
  public final LinearLayout itemInspectionNoData;

  /**
   * A chart view from the MPAndroidChart library. The assignment in bind casts the found view to
   * this type, so a view with this ID but another class fails with ClassCastException instead of
   * taking the missing-ID path.
   */
  @NonNull
  public final CombinedChart itemScoreChart;

  @NonNull
  public final TextView itemScoreNullText;

  @NonNull
  public final TextView itemScoreTitleText;

  @NonNull
  public final LinearLayout llToReAppeal;

  @NonNull
  public final LinearLayout llToReApprove;

  @NonNull
  public final TextView tvToReAppeal;

  @NonNull
  public final TextView tvToReApprove;

  @NonNull
  public final TextView tvToReInspection;

  @NonNull
  public final TextView tvToRectification;

  @NonNull
  public final RecyclerView unqualifiedChart;

  @NonNull
  public final RadioButton unqualifiedRadiobtnCount;

  @NonNull
  public final RadioButton unqualifiedRadiobtnPercent;

  @NonNull
  public final RadioGroup unqualifiedRadiogroup;

  @NonNull
  public final StateView unqualifiedState;

  /**
   * Private, so only bind creates instances, and bind reaches this call only after every lookup
   * returned non-null. Each argument is stored unchanged in the final field of the same name.
   */
  private ItemInspectionReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inspectionRank, @NonNull TextView inspectionScore,
      @NonNull LinearLayout itemInspectionContainer, @NonNull LinearLayout itemInspectionData,
      @NonNull LinearLayout itemInspectionNoData, @NonNull CombinedChart itemScoreChart,
      @NonNull TextView itemScoreNullText, @NonNull TextView itemScoreTitleText,
      @NonNull LinearLayout llToReAppeal, @NonNull LinearLayout llToReApprove,
      @NonNull TextView tvToReAppeal, @NonNull TextView tvToReApprove,
      @NonNull TextView tvToReInspection, @NonNull TextView tvToRectification,
      @NonNull RecyclerView unqualifiedChart, @NonNull RadioButton unqualifiedRadiobtnCount,
      @NonNull RadioButton unqualifiedRadiobtnPercent, @NonNull RadioGroup unqualifiedRadiogroup,
      @NonNull StateView unqualifiedState) {
    this.rootView = rootView;
    this.inspectionRank = inspectionRank;
    this.inspectionScore = inspectionScore;
    this.itemInspectionContainer = itemInspectionContainer;
    this.itemInspectionData = itemInspectionData;
    this.itemInspectionNoData = itemInspectionNoData;
    this.itemScoreChart = itemScoreChart;
    this.itemScoreNullText = itemScoreNullText;
    this.itemScoreTitleText = itemScoreTitleText;
    this.llToReAppeal = llToReAppeal;
    this.llToReApprove = llToReApprove;
    this.tvToReAppeal = tvToReAppeal;
    this.tvToReApprove = tvToReApprove;
    this.tvToReInspection = tvToReInspection;
    this.tvToRectification = tvToRectification;
    this.unqualifiedChart = unqualifiedChart;
    this.unqualifiedRadiobtnCount = unqualifiedRadiobtnCount;
    this.unqualifiedRadiobtnPercent = unqualifiedRadiobtnPercent;
    this.unqualifiedRadiogroup = unqualifiedRadiogroup;
    this.unqualifiedState = unqualifiedState;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast to
   * use the root as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is detached and its layout
   * parameters are not built for any container.
   */
  @NonNull
  public static ItemInspectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Giving the parent still lets LayoutInflater build layout
    // parameters suited to that parent, while the result stays the layout's own root. With true,
    // inflate would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_inspection_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionReportBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break out of the block, it holds exactly
    // the ID that was not found.
    int id;
    // Labeled block. Any failed lookup breaks to the error path after it, so reaching the return
    // inside means all nineteen views were found.
    missingId: {
      id = R.id.inspection_rank;
      // findChildViewById searches the views beneath rootView. A null result sends control
      // straight to the error path, and later IDs are never checked.
      TextView inspectionRank = ViewBindings.findChildViewById(rootView, id);
      if (inspectionRank == null) {
        break missingId;
      }

      id = R.id.inspection_score;
      TextView inspectionScore = ViewBindings.findChildViewById(rootView, id);
      if (inspectionScore == null) {
        break missingId;
      }

      id = R.id.item_inspection_container;
      LinearLayout itemInspectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionContainer == null) {
        break missingId;
      }

      id = R.id.item_inspection_data;
      LinearLayout itemInspectionData = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionData == null) {
        break missingId;
      }

      id = R.id.item_inspection_no_data;
      LinearLayout itemInspectionNoData = ViewBindings.findChildViewById(rootView, id);
      if (itemInspectionNoData == null) {
        break missingId;
      }

      id = R.id.item_score_chart;
      CombinedChart itemScoreChart = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreChart == null) {
        break missingId;
      }

      id = R.id.item_score_null_text;
      TextView itemScoreNullText = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreNullText == null) {
        break missingId;
      }

      id = R.id.item_score_title_text;
      TextView itemScoreTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemScoreTitleText == null) {
        break missingId;
      }

      id = R.id.ll_to_reAppeal;
      LinearLayout llToReAppeal = ViewBindings.findChildViewById(rootView, id);
      if (llToReAppeal == null) {
        break missingId;
      }

      id = R.id.ll_to_reApprove;
      LinearLayout llToReApprove = ViewBindings.findChildViewById(rootView, id);
      if (llToReApprove == null) {
        break missingId;
      }

      id = R.id.tv_to_reAppeal;
      TextView tvToReAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvToReAppeal == null) {
        break missingId;
      }

      id = R.id.tv_to_reApprove;
      TextView tvToReApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvToReApprove == null) {
        break missingId;
      }

      id = R.id.tv_to_reInspection;
      TextView tvToReInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvToReInspection == null) {
        break missingId;
      }

      id = R.id.tv_to_rectification;
      TextView tvToRectification = ViewBindings.findChildViewById(rootView, id);
      if (tvToRectification == null) {
        break missingId;
      }

      id = R.id.unqualified_chart;
      RecyclerView unqualifiedChart = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedChart == null) {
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

      id = R.id.unqualified_radiogroup;
      RadioGroup unqualifiedRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedRadiogroup == null) {
        break missingId;
      }

      id = R.id.unqualified_state;
      StateView unqualifiedState = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedState == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a LinearLayout throws ClassCastException here,
      // only after all child lookups have succeeded.
      return new ItemInspectionReportBinding((LinearLayout) rootView, inspectionRank,
          inspectionScore, itemInspectionContainer, itemInspectionData, itemInspectionNoData,
          itemScoreChart, itemScoreNullText, itemScoreTitleText, llToReAppeal, llToReApprove,
          tvToReAppeal, tvToReApprove, tvToReInspection, tvToRectification, unqualifiedChart,
          unqualifiedRadiobtnCount, unqualifiedRadiobtnPercent, unqualifiedRadiogroup,
          unqualifiedState);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, if
    // inspection_rank is found but inspection_score is missing, id still holds
    // R.id.inspection_score, and the message ends in :id/inspection_score.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch as a NullPointerException, so callers that want to handle it must
    // catch that type. Only the first missing ID in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
