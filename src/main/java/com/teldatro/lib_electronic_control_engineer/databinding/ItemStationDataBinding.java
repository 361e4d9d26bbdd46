/*
 * Binds the item_station_data layout: under a LinearLayout root sit a nested ConstraintLayout, a
 * nested LinearLayout, three ImageViews and seven TextViews. Callers obtain an instance from an
 * inflate overload or from bind on an existing root. bind resolves all twelve children in
 * declaration order, stops at the first that is absent, and throws with that id's resource name. A
 * returned binding therefore always has every field set, and the final fields keep pointing at the
 * same views for the life of the binding.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;

public final class ItemStationDataBinding implements ViewBinding {
  /**
   * Must match the layout's root type, since bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivCreateOrEnter;

  @NonNull
  public final LinearLayout llCreateOrEnterLayout;

  /**
   * Typed ImageView despite its name; the field type follows the lookup in bind, not the naming.
   */
  @NonNull
  public final ImageView llLittleSpot;

  @NonNull
  public final TextView llServiceDescribe;

  @NonNull
  public final TextView llStationName;

  @NonNull
  public final TextView llTodayServiceNumber;

  @NonNull
  public final TextView llTodayServiceTurnover;

  /**
   * Holds a ConstraintLayout nested inside the root. It is a separate view from rootView, which is
   * a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout rlItemLayout;

  @NonNull
  public final TextView signMemberNumber;

  @NonNull
  public final TextView tvCreateOrEnter;

  @NonNull
  public final TextView tvLocationRate;

  /**
   * Private; bind is the only path that creates a binding, and it passes in only views it has
   * already checked for null.
   */
  private ItemStationDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCar,
      @NonNull ImageView ivCreateOrEnter, @NonNull LinearLayout llCreateOrEnterLayout,
      @NonNull ImageView llLittleSpot, @NonNull TextView llServiceDescribe,
      @NonNull TextView llStationName, @NonNull TextView llTodayServiceNumber,
      @NonNull TextView llTodayServiceTurnover, @NonNull ConstraintLayout rlItemLayout,
      @NonNull TextView signMemberNumber, @NonNull TextView tvCreateOrEnter,
      @NonNull TextView tvLocationRate) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.ivCreateOrEnter = ivCreateOrEnter;
    this.llCreateOrEnterLayout = llCreateOrEnterLayout;
    this.llLittleSpot = llLittleSpot;
    this.llServiceDescribe = llServiceDescribe;
    this.llStationName = llStationName;
    this.llTodayServiceNumber = llTodayServiceNumber;
    this.llTodayServiceTurnover = llTodayServiceTurnover;
    this.rlItemLayout = rlItemLayout;
    this.signMemberNumber = signMemberNumber;
    this.tvCreateOrEnter = tvCreateOrEnter;
    this.tvLocationRate = tvLocationRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in the inflate call, so parent only supplies layout params.
    // addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_station_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // R.id.iv_car is also used by the item_info_detail binding. That does no harm, because every
    // lookup here is made under this rootView.
    missingId: {
      // Setting id before each lookup means a break leaves id at the failed entry. For example, if
      // only rl_item_layout is absent, the eight earlier lookups succeed, id equals
      // R.id.rl_item_layout at the break, and the three later views are never looked up.
      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_create_or_enter;
      ImageView ivCreateOrEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateOrEnter == null) {
        break missingId;
      }

      id = R.id.ll_create_or_enter_layout;
      LinearLayout llCreateOrEnterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrEnterLayout == null) {
        break missingId;
      }

      id = R.id.ll_little_spot;
      ImageView llLittleSpot = ViewBindings.findChildViewById(rootView, id);
      if (llLittleSpot == null) {
        break missingId;
      }

      id = R.id.ll_service_describe;
      TextView llServiceDescribe = ViewBindings.findChildViewById(rootView, id);
      if (llServiceDescribe == null) {
        break missingId;
      }

      id = R.id.ll_station_name;
      TextView llStationName = ViewBindings.findChildViewById(rootView, id);
      if (llStationName == null) {
        break missingId;
      }

      id = R.id.ll_today_service_number;
      TextView llTodayServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTodayServiceNumber == null) {
        break missingId;
      }

      id = R.id.ll_today_service_turnover;
      TextView llTodayServiceTurnover = ViewBindings.findChildViewById(rootView, id);
      if (llTodayServiceTurnover == null) {
        break missingId;
      }

      id = R.id.rl_item_layout;
      ConstraintLayout rlItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlItemLayout == null) {
        break missingId;
      }

      id = R.id.sign_member_number;
      TextView signMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (signMemberNumber == null) {
        break missingId;
      }

      id = R.id.tv_create_or_enter;
      TextView tvCreateOrEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrEnter == null) {
        break missingId;
      }

      id = R.id.tv_location_rate;
      TextView tvLocationRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationRate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemStationDataBinding((LinearLayout) rootView, ivCar, ivCreateOrEnter,
          llCreateOrEnterLayout, llLittleSpot, llServiceDescribe, llStationName,
          llTodayServiceNumber, llTodayServiceTurnover, rlItemLayout, signMemberNumber,
          tvCreateOrEnter, tvLocationRate);
    }
    // Converts the numeric id into its package:id/entry resource name, so the exception message
    // names the missing view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
