/*
 * Holds typed references to the views of the drawer_sales_top_filter_view layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass the new tree to bind, and bind
 * can also be called on a tree inflated elsewhere. bind finds fifteen required children by ID in a
 * fixed order. It either returns a binding that holds all of them or throws, naming the first ID
 * it could not find. Once built, the object only exposes the stored views and does no further
 * lookups.
 */
package com.teldatro.lib_sales_top.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sales_top.R;

public final class DrawerSalesTopFilterViewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout llCustomTime;

  @NonNull
  public final LinearLayout llSelectShop;

  /**
   * The four radio buttons are found by their own IDs, separately from rgTimeType; bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgTimeType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelectShop;

  @NonNull
  public final TextView tvShopNames;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvVisitTimes;

  @NonNull
  public final TextView tvWave;

  private DrawerSalesTopFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnReset, @NonNull LinearLayout llCustomTime,
      @NonNull LinearLayout llSelectShop, @NonNull RadioButton rbCustom,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbToday, @NonNull RadioButton rbWeek,
      @NonNull RadioGroup rgTimeType, @NonNull TextView tvEndTime, @NonNull TextView tvSelectShop,
      @NonNull TextView tvShopNames, @NonNull TextView tvStartTime, @NonNull TextView tvVisitTimes,
      @NonNull TextView tvWave) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnReset = btnReset;
    this.llCustomTime = llCustomTime;
    this.llSelectShop = llSelectShop;
    this.rbCustom = rbCustom;
    this.rbMonth = rbMonth;
    this.rbToday = rbToday;
    this.rbWeek = rbWeek;
    this.rgTimeType = rgTimeType;
    this.tvEndTime = tvEndTime;
    this.tvSelectShop = tvSelectShop;
    this.tvShopNames = tvShopNames;
    this.tvStartTime = tvStartTime;
    this.tvVisitTimes = tvVisitTimes;
    this.tvWave = tvWave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static DrawerSalesTopFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerSalesTopFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent; with true, bind
    // would receive the parent and search the wrong tree.
    View root = inflater.inflate(R.layout.drawer_sales_top_filter_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerSalesTopFilterViewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on a break it holds the ID that was missing.
    int id;
    // A null at any step jumps past the return to the throw. Lookups follow the written order, so
    // if rb_month and tv_wave were both absent, only rb_month would be reported.
    missingId: {
      id = R.id.btn_commit;
      // Searches the descendants of rootView; null means no view in the tree has this ID.
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ll_custom_time;
      LinearLayout llCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTime == null) {
        break missingId;
      }

      id = R.id.ll_select_shop;
      LinearLayout llSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (llSelectShop == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rg_time_type;
      RadioGroup rgTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeType == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_shop;
      TextView tvSelectShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_names;
      TextView tvShopNames = ViewBindings.findChildViewById(rootView, id);
      if (tvShopNames == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_times;
      TextView tvVisitTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTimes == null) {
        break missingId;
      }

      id = R.id.tv_wave;
      TextView tvWave = ViewBindings.findChildViewById(rootView, id);
      if (tvWave == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups, so a root that is not a
      // LinearLayout raises ClassCastException only when every child was found.
      return new DrawerSalesTopFilterViewBinding((LinearLayout) rootView, btnCommit, btnReset,
          llCustomTime, llSelectShop, rbCustom, rbMonth, rbToday, rbWeek, rgTimeType, tvEndTime,
          tvSelectShop, tvShopNames, tvStartTime, tvVisitTimes, tvWave);
    }
    // Converts the numeric ID to its full resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
