/*
 * Gives typed access to the twenty child views of the con_passenger_flow_1 layout plus its
 * ConstraintLayout root. Inflation through either inflate overload ends in bind, the single place
 * where views are looked up. bind checks each id in turn and either builds the holder through the
 * private constructor or throws, naming the first id it could not find. The holder keeps only
 * final references, so a caller reads or updates the text, divider and trapezium views directly
 * and reaches the whole tree through getRoot.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.floor.lib_home_data_floor.homeV2View.TrapeziumView;
import com.teldatro.lib_home_data_floor.R;
import com.teldatro.widget.DividerView;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class ConPassengerFlow1Binding implements ViewBinding {
  /**
   * rootView and conPassengerFlow1 refer to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conPassengerFlow1;

  @NonNull
  public final ImageView imRightArrow1;

  /**
   * lin1 and lin2 come from the ids lin_1 and lin_2; if the layout declared another view type
   * under those ids, the generic result of findChildViewById would fail its cast with
   * ClassCastException on assignment.
   */
  @NonNull
  public final DividerView lin1;

  @NonNull
  public final DividerView lin2;

  /**
   * The three RelativeLayout fields are the containers found by the
   * rel_passenger_flow_statistics_model ids 1 to 3.
   */
  @NonNull
  public final RelativeLayout relPassengerFlowStatisticsModel1;

  @NonNull
  public final RelativeLayout relPassengerFlowStatisticsModel2;

  @NonNull
  public final RelativeLayout relPassengerFlowStatisticsModel3;

  @NonNull
  public final TextView tvPassengerFlow1Desc;

  /**
   * Each of these text views has a Desc counterpart, e.g. tvPassengerFlowInStorePercent and
   * tvPassengerFlowInStorePercentDesc; the two are looked up separately, so both ids must exist in
   * the layout.
   */
  @NonNull
  public final TextView tvPassengerFlowInStorePercent;

  @NonNull
  public final TextView tvPassengerFlowInStorePercentDesc;

  @NonNull
  public final TextView tvPassengerFlowInStorePerson;

  @NonNull
  public final TextView tvPassengerFlowInStorePersonDesc;

  @NonNull
  public final TextView tvPassengerFlowOrderCount;

  @NonNull
  public final TextView tvPassengerFlowOrderCountDesc;

  @NonNull
  public final TextView tvPassengerFlowOutStorePerson;

  @NonNull
  public final TextView tvPassengerFlowOutStorePersonDesc;

  @NonNull
  public final TextView tvPassengerFlowTurnoverRate;

  @NonNull
  public final TextView tvPassengerFlowTurnoverRateDesc;

  /**
   * The TrapeziumView fields come from the view_trapezium ids 1 to 3; bind only finds them and
   * sets nothing on them.
   */
  @NonNull
  public final TrapeziumView viewTrapezium1;

  @NonNull
  public final TrapeziumView viewTrapezium2;

  @NonNull
  public final TrapeziumView viewTrapezium3;

  /**
   * The argument order must match the call at the end of bind; many adjacent parameters share the
   * TextView type, so swapping two would still compile and bind the wrong view to a field.
   */
  private ConPassengerFlow1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPassengerFlow1, @NonNull ImageView imRightArrow1,
      @NonNull DividerView lin1, @NonNull DividerView lin2,
      @NonNull RelativeLayout relPassengerFlowStatisticsModel1,
      @NonNull RelativeLayout relPassengerFlowStatisticsModel2,
      @NonNull RelativeLayout relPassengerFlowStatisticsModel3,
      @NonNull TextView tvPassengerFlow1Desc, @NonNull TextView tvPassengerFlowInStorePercent,
      @NonNull TextView tvPassengerFlowInStorePercentDesc,
      @NonNull TextView tvPassengerFlowInStorePerson,
      @NonNull TextView tvPassengerFlowInStorePersonDesc,
      @NonNull TextView tvPassengerFlowOrderCount,
      @NonNull TextView tvPassengerFlowOrderCountDesc,
      @NonNull TextView tvPassengerFlowOutStorePerson,
      @NonNull TextView tvPassengerFlowOutStorePersonDesc,
      @NonNull TextView tvPassengerFlowTurnoverRate,
      @NonNull TextView tvPassengerFlowTurnoverRateDesc, @NonNull TrapeziumView viewTrapezium1,
      @NonNull TrapeziumView viewTrapezium2, @NonNull TrapeziumView viewTrapezium3) {
    // Assignments only; no view is touched or modified here.
    this.rootView = rootView;
    this.conPassengerFlow1 = conPassengerFlow1;
    this.imRightArrow1 = imRightArrow1;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.relPassengerFlowStatisticsModel1 = relPassengerFlowStatisticsModel1;
    this.relPassengerFlowStatisticsModel2 = relPassengerFlowStatisticsModel2;
    this.relPassengerFlowStatisticsModel3 = relPassengerFlowStatisticsModel3;
    this.tvPassengerFlow1Desc = tvPassengerFlow1Desc;
    this.tvPassengerFlowInStorePercent = tvPassengerFlowInStorePercent;
    this.tvPassengerFlowInStorePercentDesc = tvPassengerFlowInStorePercentDesc;
    this.tvPassengerFlowInStorePerson = tvPassengerFlowInStorePerson;
    this.tvPassengerFlowInStorePersonDesc = tvPassengerFlowInStorePersonDesc;
    this.tvPassengerFlowOrderCount = tvPassengerFlowOrderCount;
    this.tvPassengerFlowOrderCountDesc = tvPassengerFlowOrderCountDesc;
    this.tvPassengerFlowOutStorePerson = tvPassengerFlowOutStorePerson;
    this.tvPassengerFlowOutStorePersonDesc = tvPassengerFlowOutStorePersonDesc;
    this.tvPassengerFlowTurnoverRate = tvPassengerFlowTurnoverRate;
    this.tvPassengerFlowTurnoverRateDesc = tvPassengerFlowTurnoverRateDesc;
    this.viewTrapezium1 = viewTrapezium1;
    this.viewTrapezium2 = viewTrapezium2;
    this.viewTrapezium3 = viewTrapezium3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and the root
   * stays detached.
   */
  @NonNull
  public static ConPassengerFlow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a non-null parent is required because the root is added to it with
   * addView.
   */
  @NonNull
  public static ConPassengerFlow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false); parent only helps produce layout
    // params, and the explicit addView below does the single attachment.
    View root = inflater.inflate(R.layout.con_passenger_flow_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; otherwise the cast on entry throws ClassCastException
   * before any child lookup.
   */
  @NonNull
  public static ConPassengerFlow1Binding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id survives the break and can be turned into
    // a name for the exception.
    int id;
    // The block either returns a fully built holder or is left by break at the first null lookup;
    // no path returns a partially filled binding.
    missingId: {
      ConstraintLayout conPassengerFlow1 = (ConstraintLayout) rootView;

      // Lookups run in a fixed order starting here; e.g. if im_right_arrow_1 and lin_1 are found
      // but lin_2 is missing, id equals R.id.lin_2 at the break, and the exception names lin_2
      // even if later ids are also absent.
      id = R.id.im_right_arrow_1;
      ImageView imRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (imRightArrow1 == null) {
        break missingId;
      }

      id = R.id.lin_1;
      DividerView lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      DividerView lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.rel_passenger_flow_statistics_model_1;
      RelativeLayout relPassengerFlowStatisticsModel1 = ViewBindings.findChildViewById(rootView, id);
      if (relPassengerFlowStatisticsModel1 == null) {
        break missingId;
      }

      id = R.id.rel_passenger_flow_statistics_model_2;
      RelativeLayout relPassengerFlowStatisticsModel2 = ViewBindings.findChildViewById(rootView, id);
      if (relPassengerFlowStatisticsModel2 == null) {
        break missingId;
      }

      id = R.id.rel_passenger_flow_statistics_model_3;
      RelativeLayout relPassengerFlowStatisticsModel3 = ViewBindings.findChildViewById(rootView, id);
      if (relPassengerFlowStatisticsModel3 == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_1_desc;
      TextView tvPassengerFlow1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlow1Desc == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_in_store_percent;
      TextView tvPassengerFlowInStorePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowInStorePercent == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_in_store_percent_desc;
      TextView tvPassengerFlowInStorePercentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowInStorePercentDesc == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_in_store_person;
      TextView tvPassengerFlowInStorePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowInStorePerson == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_in_store_person_desc;
      TextView tvPassengerFlowInStorePersonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowInStorePersonDesc == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_order_count;
      TextView tvPassengerFlowOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_order_count_desc;
      TextView tvPassengerFlowOrderCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowOrderCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_out_store_person;
      TextView tvPassengerFlowOutStorePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowOutStorePerson == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_out_store_person_desc;
      TextView tvPassengerFlowOutStorePersonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowOutStorePersonDesc == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_turnover_rate;
      TextView tvPassengerFlowTurnoverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowTurnoverRate == null) {
        break missingId;
      }

      id = R.id.tv_passenger_flow_turnover_rate_desc;
      TextView tvPassengerFlowTurnoverRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerFlowTurnoverRateDesc == null) {
        break missingId;
      }

      // The three trapezium lookups are the last checks, so a layout missing only view_trapezium_3
      // fails after nineteen successful lookups.
      id = R.id.view_trapezium_1;
      TrapeziumView viewTrapezium1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTrapezium1 == null) {
        break missingId;
      }

      id = R.id.view_trapezium_2;
      TrapeziumView viewTrapezium2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTrapezium2 == null) {
        break missingId;
      }

      id = R.id.view_trapezium_3;
      TrapeziumView viewTrapezium3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTrapezium3 == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as conPassengerFlow1, which is
      // why those two fields are the same object.
      return new ConPassengerFlow1Binding((ConstraintLayout) rootView, conPassengerFlow1,
          imRightArrow1, lin1, lin2, relPassengerFlowStatisticsModel1,
          relPassengerFlowStatisticsModel2, relPassengerFlowStatisticsModel3, tvPassengerFlow1Desc,
          tvPassengerFlowInStorePercent, tvPassengerFlowInStorePercentDesc,
          tvPassengerFlowInStorePerson, tvPassengerFlowInStorePersonDesc, tvPassengerFlowOrderCount,
          tvPassengerFlowOrderCountDesc, tvPassengerFlowOutStorePerson,
          tvPassengerFlowOutStorePersonDesc, tvPassengerFlowTurnoverRate,
          tvPassengerFlowTurnoverRateDesc, viewTrapezium1, viewTrapezium2, viewTrapezium3);
    }
    // getResourceName yields the package:type/entry form of the failing id; e.g. after a failed
    // view_trapezium_2 lookup the name ends in id/view_trapezium_2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return value, so a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
