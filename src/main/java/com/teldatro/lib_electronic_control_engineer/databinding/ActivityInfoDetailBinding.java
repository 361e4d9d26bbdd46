/*
 * Binds a layout whose root is a LinearLayout to seven required children: two Buttons, four
 * TextViews and a RecyclerView. Callers use either inflate overload or call bind on a root they
 * already have. bind resolves each id in order, builds the holder when all are present, and
 * otherwise throws naming the first absent id.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;

public final class ActivityInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next are typed as Button, so the lookups in bind throw ClassCastException
   * if another view class sits under these ids.
   */
  @NonNull
  public final Button btnCancelPre;

  @NonNull
  public final Button btnDonePre;

  /**
   * This field and the next are declared as TextView, so callers get only the TextView API without
   * a cast, whatever subclass the layout uses.
   */
  @NonNull
  public final TextView etCarModel;

  @NonNull
  public final TextView etCarNumber;

  /**
   * Typed as RecyclerView so callers can attach an adapter directly; nothing in this class sets
   * one.
   */
  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvShop;

  /**
   * Private; bind is the only caller and passes seven views that are already known to be non-null.
   */
  private ActivityInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelPre,
      @NonNull Button btnDonePre, @NonNull TextView etCarModel, @NonNull TextView etCarNumber,
      @NonNull RecyclerView rvResult, @NonNull TextView tvHelp, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.btnCancelPre = btnCancelPre;
    this.btnDonePre = btnDonePre;
    this.etCarModel = etCarModel;
    this.etCarNumber = etCarNumber;
    this.rvResult = rvResult;
    this.tvHelp = tvHelp;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the inflated root rather than parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_info_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it holding the id that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order; for example, if btn_done_pre is missing, id equals
      // R.id.btn_done_pre and none of the later five ids are checked.
      id = R.id.btn_cancel_pre;
      Button btnCancelPre = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPre == null) {
        break missingId;
      }

      id = R.id.btn_done_pre;
      Button btnDonePre = ViewBindings.findChildViewById(rootView, id);
      if (btnDonePre == null) {
        break missingId;
      }

      id = R.id.et_car_model;
      TextView etCarModel = ViewBindings.findChildViewById(rootView, id);
      if (etCarModel == null) {
        break missingId;
      }

      id = R.id.et_car_number;
      TextView etCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCarNumber == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root throws
      // ClassCastException even though every child was found.
      return new ActivityInfoDetailBinding((LinearLayout) rootView, btnCancelPre, btnDonePre,
          etCarModel, etCarNumber, rvResult, tvHelp, tvShop);
    }
    // Turns the numeric id into a resource name, for example package:id/tv_shop, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
