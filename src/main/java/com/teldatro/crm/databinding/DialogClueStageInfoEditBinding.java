/*
 * Binds the child views of the dialog_clue_stage_info_edit layout to typed final fields: one
 * EditText, three LinearLayouts, four RadioButtons and seven TextViews. Callers either use
 * inflate, which inflates the layout and hands its root to bind, or call bind on a view already
 * inflated from that layout. bind looks the fifteen views up in a fixed order and builds the
 * binding only when every one is found; otherwise it throws, naming the first id that was absent.
 * Apart from these view references the instance holds no state.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class DialogClueStageInfoEditBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the view it receives to LinearLayout, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor, which only bind
   * calls after all lookups succeeded, so none of these fields is ever null.
   */
  @NonNull
  public final EditText etBudget;

  @NonNull
  public final LinearLayout llFinishOrder;

  @NonNull
  public final LinearLayout llOpportunityConfirm;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final RadioButton rbDecisionMakerNo;

  @NonNull
  public final RadioButton rbDecisionMakerYes;

  @NonNull
  public final RadioButton rbLoseOrder;

  @NonNull
  public final RadioButton rbWinOrder;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClickSaveGotoNextStage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLastStage;

  @NonNull
  public final TextView tvNextStage;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks of its own; it relies on bind having already rejected any missing view.
   */
  private DialogClueStageInfoEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etBudget,
      @NonNull LinearLayout llFinishOrder, @NonNull LinearLayout llOpportunityConfirm,
      @NonNull LinearLayout llSelectTime, @NonNull RadioButton rbDecisionMakerNo,
      @NonNull RadioButton rbDecisionMakerYes, @NonNull RadioButton rbLoseOrder,
      @NonNull RadioButton rbWinOrder, @NonNull TextView tvCancel,
      @NonNull TextView tvClickSaveGotoNextStage, @NonNull TextView tvConfirm,
      @NonNull TextView tvLastStage, @NonNull TextView tvNextStage, @NonNull TextView tvStartEndTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etBudget = etBudget;
    this.llFinishOrder = llFinishOrder;
    this.llOpportunityConfirm = llOpportunityConfirm;
    this.llSelectTime = llSelectTime;
    this.rbDecisionMakerNo = rbDecisionMakerNo;
    this.rbDecisionMakerYes = rbDecisionMakerYes;
    this.rbLoseOrder = rbLoseOrder;
    this.rbWinOrder = rbWinOrder;
    this.tvCancel = tvCancel;
    this.tvClickSaveGotoNextStage = tvClickSaveGotoNextStage;
    this.tvConfirm = tvConfirm;
    this.tvLastStage = tvLastStage;
    this.tvNextStage = tvNextStage;
    this.tvStartEndTime = tvStartEndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClueStageInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClueStageInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // while leaving the attaching to the addView call below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_clue_stage_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClueStageInfoEditBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below; falling through to the return
    // means all fifteen views were found.
    missingId: {
      id = R.id.et_budget;
      EditText etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.ll_finish_order;
      LinearLayout llFinishOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFinishOrder == null) {
        break missingId;
      }

      id = R.id.ll_opportunity_confirm;
      LinearLayout llOpportunityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llOpportunityConfirm == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.rb_decision_maker_no;
      RadioButton rbDecisionMakerNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDecisionMakerNo == null) {
        break missingId;
      }

      id = R.id.rb_decision_maker_yes;
      RadioButton rbDecisionMakerYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDecisionMakerYes == null) {
        break missingId;
      }

      id = R.id.rb_lose_order;
      RadioButton rbLoseOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbLoseOrder == null) {
        break missingId;
      }

      id = R.id.rb_win_order;
      RadioButton rbWinOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbWinOrder == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_click_save_goto_next_stage;
      TextView tvClickSaveGotoNextStage = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSaveGotoNextStage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_last_stage;
      TextView tvLastStage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStage == null) {
        break missingId;
      }

      id = R.id.tv_next_stage;
      TextView tvNextStage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStage == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new DialogClueStageInfoEditBinding((LinearLayout) rootView, etBudget, llFinishOrder,
          llOpportunityConfirm, llSelectTime, rbDecisionMakerNo, rbDecisionMakerYes, rbLoseOrder,
          rbWinOrder, tvCancel, tvClickSaveGotoNextStage, tvConfirm, tvLastStage, tvNextStage,
          tvStartEndTime, tvTitle);
    }
    // Reports only the first missing view in lookup order. For example, if et_budget is found but
    // ll_finish_order is not, id is R.id.ll_finish_order and the message ends with that id's full
    // resource name, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
