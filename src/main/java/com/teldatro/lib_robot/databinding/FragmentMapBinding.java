/*
 * Binds the fragment_map layout: a RelativeLayout root with fourteen required children. These
 * include ConstraintLayouts, TextViews, ImageViews, a LinearLayout and the custom views
 * ChooseFloorView, DraggableFloatingShelfView, QuadrilateralV2View and GoActionButton from the
 * library's wiget packages. inflate builds the tree and hands it to bind, which looks up each
 * child by id, typed as its field, before the private constructor runs. The first id not found
 * ends the lookup with a NullPointerException naming it, so a returned binding always holds all
 * fourteen views.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.ChooseFloorView;
import com.teldatro.lib_robot.wiget.DraggableFloatingShelfView;
import com.teldatro.lib_robot.wiget.GoActionButton;
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to RelativeLayout, failing with a
   * ClassCastException for any other type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChooseFloorView chooseFloorView;

  @NonNull
  public final ConstraintLayout conCloseAgvCar;

  @NonNull
  public final ConstraintLayout conJumpEditMap;

  @NonNull
  public final ConstraintLayout conPageContent;

  @NonNull
  public final DraggableFloatingShelfView draggableFloatingShelfView;

  @NonNull
  public final TextView flowCount;

  @NonNull
  public final TextView linShowCheckInfo;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final QuadrilateralV2View quadrilateralView;

  @NonNull
  public final ImageView robotChooseAiData;

  @NonNull
  public final ImageView robotFlowAnalysis;

  @NonNull
  public final ImageView robotOutOfStockAnalysis;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final GoActionButton tvStartAutoCheck;

  /**
   * Only bind calls this, after all fourteen lookups have returned non-null views.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ChooseFloorView chooseFloorView, @NonNull ConstraintLayout conCloseAgvCar,
      @NonNull ConstraintLayout conJumpEditMap, @NonNull ConstraintLayout conPageContent,
      @NonNull DraggableFloatingShelfView draggableFloatingShelfView,
      @NonNull TextView flowCount, @NonNull TextView linShowCheckInfo,
      @NonNull LinearLayout llNoData, @NonNull QuadrilateralV2View quadrilateralView,
      @NonNull ImageView robotChooseAiData, @NonNull ImageView robotFlowAnalysis,
      @NonNull ImageView robotOutOfStockAnalysis, @NonNull TextView tvCreate,
      @NonNull GoActionButton tvStartAutoCheck) {
    this.rootView = rootView;
    this.chooseFloorView = chooseFloorView;
    this.conCloseAgvCar = conCloseAgvCar;
    this.conJumpEditMap = conJumpEditMap;
    this.conPageContent = conPageContent;
    this.draggableFloatingShelfView = draggableFloatingShelfView;
    this.flowCount = flowCount;
    this.linShowCheckInfo = linShowCheckInfo;
    this.llNoData = llNoData;
    this.quadrilateralView = quadrilateralView;
    this.robotChooseAiData = robotChooseAiData;
    this.robotFlowAnalysis = robotFlowAnalysis;
    this.robotOutOfStockAnalysis = robotOutOfStockAnalysis;
    this.tvCreate = tvCreate;
    this.tvStartAutoCheck = tvStartAutoCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating fragment_map also constructs the custom views, so their constructors run before
    // bind checks any id. The inflater gets parent only for layout params. addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups follow field order, from choose_floor_view to tv_start_auto_check. If both
    // quadrilateral_view and tv_create are missing, the exception names quadrilateral_view because
    // it is checked first.
    missingId: {
      id = R.id.choose_floor_view;
      ChooseFloorView chooseFloorView = ViewBindings.findChildViewById(rootView, id);
      if (chooseFloorView == null) {
        break missingId;
      }

      id = R.id.con_close_agv_car;
      ConstraintLayout conCloseAgvCar = ViewBindings.findChildViewById(rootView, id);
      if (conCloseAgvCar == null) {
        break missingId;
      }

      id = R.id.con_jump_edit_map;
      ConstraintLayout conJumpEditMap = ViewBindings.findChildViewById(rootView, id);
      if (conJumpEditMap == null) {
        break missingId;
      }

      id = R.id.con_page_content;
      ConstraintLayout conPageContent = ViewBindings.findChildViewById(rootView, id);
      if (conPageContent == null) {
        break missingId;
      }

      id = R.id.draggable_floating_shelf_view;
      // The result type comes from the assignment target, since findChildViewById is generic and
      // casts unchecked. A view of another class under this id therefore fails here with a
      // ClassCastException instead of being reported as missing.
      DraggableFloatingShelfView draggableFloatingShelfView = ViewBindings.findChildViewById(rootView, id);
      if (draggableFloatingShelfView == null) {
        break missingId;
      }

      id = R.id.flow_count;
      TextView flowCount = ViewBindings.findChildViewById(rootView, id);
      if (flowCount == null) {
        break missingId;
      }

      id = R.id.lin_show_check_info;
      TextView linShowCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (linShowCheckInfo == null) {
        break missingId;
      }

      // ll_no_data is the same id name FragmentDeviceBinding uses. Here it is searched for only
      // below this layout's root.
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.quadrilateral_view;
      QuadrilateralV2View quadrilateralView = ViewBindings.findChildViewById(rootView, id);
      if (quadrilateralView == null) {
        break missingId;
      }

      id = R.id.robot_choose_ai_data;
      ImageView robotChooseAiData = ViewBindings.findChildViewById(rootView, id);
      if (robotChooseAiData == null) {
        break missingId;
      }

      id = R.id.robot_flow_analysis;
      ImageView robotFlowAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (robotFlowAnalysis == null) {
        break missingId;
      }

      id = R.id.robot_out_of_stock_analysis;
      ImageView robotOutOfStockAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (robotOutOfStockAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_start_auto_check;
      GoActionButton tvStartAutoCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAutoCheck == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentMapBinding((RelativeLayout) rootView, chooseFloorView, conCloseAgvCar,
          conJumpEditMap, conPageContent, draggableFloatingShelfView, flowCount, linShowCheckInfo,
          llNoData, quadrilateralView, robotChooseAiData, robotFlowAnalysis,
          robotOutOfStockAnalysis, tvCreate, tvStartAutoCheck);
    }
    // The message carries the full resource name of the id that failed, for example one ending in
    // :id/tv_create when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
