/*
 * Gives typed access to the views of the fragment_cruise_shop_change layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by id in a fixed order and throws on the first one that is absent;
 * otherwise it builds the binding. cruiseShopLayout and getRoot both refer to that same root view.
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
import com.teldatro.linkage_recyclerview.LinkageRecyclerView;
import com.teldatro.widget.StateView;

public final class FragmentCruiseShopChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeContentTv;

  @NonNull
  public final TextView changeTextLeftTv;

  @NonNull
  public final TextView changeTextRightTv;

  /**
   * A nested ConstraintLayout found by id, separate from the root that rootView and
   * cruiseShopLayout hold.
   */
  @NonNull
  public final ConstraintLayout cooperateTipsLayout;

  @NonNull
  public final ImageView cruiseGailan;

  @NonNull
  public final ImageView cruiseShopAdd;

  @NonNull
  public final ConstraintLayout cruiseShopLayout;

  @NonNull
  public final StateView cruiseShopLayoutStateView;

  /**
   * The view with id linkage must really be a LinkageRecyclerView, because the value returned by
   * findChildViewById is cast to this type when it is assigned.
   */
  @NonNull
  public final LinkageRecyclerView linkage;

  private FragmentCruiseShopChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeContentTv, @NonNull TextView changeTextLeftTv,
      @NonNull TextView changeTextRightTv, @NonNull ConstraintLayout cooperateTipsLayout,
      @NonNull ImageView cruiseGailan, @NonNull ImageView cruiseShopAdd,
      @NonNull ConstraintLayout cruiseShopLayout, @NonNull StateView cruiseShopLayoutStateView,
      @NonNull LinkageRecyclerView linkage) {
    this.rootView = rootView;
    this.changeContentTv = changeContentTv;
    this.changeTextLeftTv = changeTextLeftTv;
    this.changeTextRightTv = changeTextRightTv;
    this.cooperateTipsLayout = cooperateTipsLayout;
    this.cruiseGailan = cruiseGailan;
    this.cruiseShopAdd = cruiseShopAdd;
    this.cruiseShopLayout = cruiseShopLayout;
    this.cruiseShopLayoutStateView = cruiseShopLayoutStateView;
    this.linkage = linkage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout, so callers can use the root's constraint features without a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentCruiseShopChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and its layout params are not built for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCruiseShopChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; attaching, when requested, is done
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cruise_shop_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, from change_content_tv to linkage. For example, if
   * cooperate_tips_layout is absent, the first three lookups succeed and the thrown message names
   * cooperate_tips_layout.
   */
  @NonNull
  public static FragmentCruiseShopChangeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, carrying its id.
    int id;
    // id always holds the id being looked up, so on a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.change_content_tv;
      TextView changeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (changeContentTv == null) {
        break missingId;
      }

      id = R.id.change_text_left_tv;
      TextView changeTextLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTextLeftTv == null) {
        break missingId;
      }

      id = R.id.change_text_right_tv;
      TextView changeTextRightTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTextRightTv == null) {
        break missingId;
      }

      id = R.id.cooperate_tips_layout;
      ConstraintLayout cooperateTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cooperateTipsLayout == null) {
        break missingId;
      }

      id = R.id.cruise_gailan;
      ImageView cruiseGailan = ViewBindings.findChildViewById(rootView, id);
      if (cruiseGailan == null) {
        break missingId;
      }

      id = R.id.cruise_shop_add;
      ImageView cruiseShopAdd = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopAdd == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById only looks below rootView;
      // no id is recorded, so a root of another type fails with ClassCastException.
      ConstraintLayout cruiseShopLayout = (ConstraintLayout) rootView;

      id = R.id.cruise_shop_layout_stateView;
      StateView cruiseShopLayoutStateView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopLayoutStateView == null) {
        break missingId;
      }

      id = R.id.linkage;
      LinkageRecyclerView linkage = ViewBindings.findChildViewById(rootView, id);
      if (linkage == null) {
        break missingId;
      }

      return new FragmentCruiseShopChangeBinding((ConstraintLayout) rootView, changeContentTv,
          changeTextLeftTv, changeTextRightTv, cooperateTipsLayout, cruiseGailan, cruiseShopAdd,
          cruiseShopLayout, cruiseShopLayoutStateView, linkage);
    }
    // Turns the id that failed back into its resource name for the exception text; lookups after
    // the failing one never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
