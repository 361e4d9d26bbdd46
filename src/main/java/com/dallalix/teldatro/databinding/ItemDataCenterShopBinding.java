/*
 * Binds the item_data_center_shop layout to final fields. Its RelativeLayout root holds twenty-one
 * views: two LinearLayouts, seven RateViews, eleven TextViews and one nested RelativeLayout. Both
 * inflate overloads build the tree from the layout resource and pass it to bind, and bind may also
 * wrap a tree inflated elsewhere. bind resolves the children one at a time in a fixed order and
 * throws a NullPointerException naming the first absent id. Only when all twenty-one are found
 * does it cast the root and call the private constructor, so a returned instance never holds a
 * null field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.homepagev2.RateView;

public final class ItemDataCenterShopBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's outermost element must be one or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataCenterLlKdj;

  @NonNull
  public final LinearLayout dataCenterLlOrderNum;

  @NonNull
  public final RateView dataCenterRvCjlRate;

  @NonNull
  public final RateView dataCenterRvFlowRate;

  @NonNull
  public final RateView dataCenterRvJdjRate;

  @NonNull
  public final RateView dataCenterRvKdjRate;

  @NonNull
  public final RateView dataCenterRvLdlRate;

  @NonNull
  public final RateView dataCenterRvOrderRate;

  @NonNull
  public final RateView dataCenterRvSaleRate;

  @NonNull
  public final TextView dataCenterTvCjl;

  @NonNull
  public final TextView dataCenterTvEqualFirst;

  @NonNull
  public final TextView dataCenterTvEqualSecond;

  @NonNull
  public final TextView dataCenterTvEqualThird;

  @NonNull
  public final TextView dataCenterTvFlow;

  @NonNull
  public final TextView dataCenterTvJdj;

  @NonNull
  public final TextView dataCenterTvLdl;

  @NonNull
  public final TextView dataCenterTvOrderNumber;

  @NonNull
  public final TextView dataCenterTvSale;

  @NonNull
  public final TextView dataCenterTvSaleName;

  @NonNull
  public final TextView dataCenterTvUnit;

  /**
   * The field and its id use the spelling date_center, unlike the data_center prefix of the other
   * ids. The lookup in bind must keep that spelling to find the view.
   */
  @NonNull
  public final RelativeLayout dateCenterRlFirst;

  /**
   * Parameters follow the same order as the call in bind. Eleven are TextViews and seven are
   * RateViews, so swapping two of the same type compiles without error but leaves fields pointing
   * at the wrong views.
   */
  private ItemDataCenterShopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataCenterLlKdj, @NonNull LinearLayout dataCenterLlOrderNum,
      @NonNull RateView dataCenterRvCjlRate, @NonNull RateView dataCenterRvFlowRate,
      @NonNull RateView dataCenterRvJdjRate, @NonNull RateView dataCenterRvKdjRate,
      @NonNull RateView dataCenterRvLdlRate, @NonNull RateView dataCenterRvOrderRate,
      @NonNull RateView dataCenterRvSaleRate, @NonNull TextView dataCenterTvCjl,
      @NonNull TextView dataCenterTvEqualFirst, @NonNull TextView dataCenterTvEqualSecond,
      @NonNull TextView dataCenterTvEqualThird, @NonNull TextView dataCenterTvFlow,
      @NonNull TextView dataCenterTvJdj, @NonNull TextView dataCenterTvLdl,
      @NonNull TextView dataCenterTvOrderNumber, @NonNull TextView dataCenterTvSale,
      @NonNull TextView dataCenterTvSaleName, @NonNull TextView dataCenterTvUnit,
      @NonNull RelativeLayout dateCenterRlFirst) {
    this.rootView = rootView;
    this.dataCenterLlKdj = dataCenterLlKdj;
    this.dataCenterLlOrderNum = dataCenterLlOrderNum;
    this.dataCenterRvCjlRate = dataCenterRvCjlRate;
    this.dataCenterRvFlowRate = dataCenterRvFlowRate;
    this.dataCenterRvJdjRate = dataCenterRvJdjRate;
    this.dataCenterRvKdjRate = dataCenterRvKdjRate;
    this.dataCenterRvLdlRate = dataCenterRvLdlRate;
    this.dataCenterRvOrderRate = dataCenterRvOrderRate;
    this.dataCenterRvSaleRate = dataCenterRvSaleRate;
    this.dataCenterTvCjl = dataCenterTvCjl;
    this.dataCenterTvEqualFirst = dataCenterTvEqualFirst;
    this.dataCenterTvEqualSecond = dataCenterTvEqualSecond;
    this.dataCenterTvEqualThird = dataCenterTvEqualThird;
    this.dataCenterTvFlow = dataCenterTvFlow;
    this.dataCenterTvJdj = dataCenterTvJdj;
    this.dataCenterTvLdl = dataCenterTvLdl;
    this.dataCenterTvOrderNumber = dataCenterTvOrderNumber;
    this.dataCenterTvSale = dataCenterTvSale;
    this.dataCenterTvSaleName = dataCenterTvSaleName;
    this.dataCenterTvUnit = dataCenterTvUnit;
    this.dateCenterRlFirst = dateCenterRlFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The override narrows ViewBinding's View return type to RelativeLayout, so callers can use
    // RelativeLayout methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ItemDataCenterShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no LayoutParams from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataCenterShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive LayoutParams from it while
    // leaving the root detached. attachToParent true with a null parent makes the addView call
    // below throw.
    View root = inflater.inflate(R.layout.item_data_center_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataCenterShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: the two LinearLayouts and the first six RateViews resolve, but
    // data_center_rv_sale_rate does not. id holds that value when the block exits, and the
    // remaining twelve lookups are skipped. Any later missing views surface only once this one is
    // present.
    missingId: {
      id = R.id.data_center_ll_kdj;
      LinearLayout dataCenterLlKdj = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterLlKdj == null) {
        break missingId;
      }

      id = R.id.data_center_ll_order_num;
      LinearLayout dataCenterLlOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterLlOrderNum == null) {
        break missingId;
      }

      id = R.id.data_center_rv_cjl_rate;
      // findChildViewById returns a generic type inferred from the assignment. A view with this id
      // that is not a RateView therefore throws ClassCastException here rather than breaking to
      // the missing-id report.
      RateView dataCenterRvCjlRate = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterRvCjlRate == null) {
        break missingId;
      }

      id = R.id.data_center_rv_flow_rate;
      RateView dataCenterRvFlowRate = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterRvFlowRate == null) {
        break missingId;
      }

      id = R.id.data_center_rv_jdj_rate;
      RateView dataCenterRvJdjRate = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterRvJdjRate == null) {
        break missingId;
      }

      id = R.id.data_center_rv_kdj_rate;
      RateView dataCenterRvKdjRate = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterRvKdjRate == null) {
        break missingId;
      }

      id = R.id.data_center_rv_ldl_rate;
      RateView dataCenterRvLdlRate = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterRvLdlRate == null) {
        break missingId;
      }

      id = R.id.data_center_rv_order_rate;
      RateView dataCenterRvOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterRvOrderRate == null) {
        break missingId;
      }

      id = R.id.data_center_rv_sale_rate;
      RateView dataCenterRvSaleRate = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterRvSaleRate == null) {
        break missingId;
      }

      // The TextView lookups start here. Their ids share suffixes with the RateView ids above
      // (cjl, flow, jdj, ldl, sale), but each is a separate view with its own lookup and its own
      // failure point.
      id = R.id.data_center_tv_cjl;
      TextView dataCenterTvCjl = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvCjl == null) {
        break missingId;
      }

      id = R.id.data_center_tv_equal_first;
      TextView dataCenterTvEqualFirst = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvEqualFirst == null) {
        break missingId;
      }

      id = R.id.data_center_tv_equal_second;
      TextView dataCenterTvEqualSecond = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvEqualSecond == null) {
        break missingId;
      }

      id = R.id.data_center_tv_equal_third;
      TextView dataCenterTvEqualThird = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvEqualThird == null) {
        break missingId;
      }

      id = R.id.data_center_tv_flow;
      TextView dataCenterTvFlow = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvFlow == null) {
        break missingId;
      }

      id = R.id.data_center_tv_jdj;
      TextView dataCenterTvJdj = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvJdj == null) {
        break missingId;
      }

      id = R.id.data_center_tv_ldl;
      TextView dataCenterTvLdl = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvLdl == null) {
        break missingId;
      }

      id = R.id.data_center_tv_order_number;
      TextView dataCenterTvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvOrderNumber == null) {
        break missingId;
      }

      id = R.id.data_center_tv_sale;
      TextView dataCenterTvSale = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvSale == null) {
        break missingId;
      }

      id = R.id.data_center_tv_sale_name;
      TextView dataCenterTvSaleName = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvSaleName == null) {
        break missingId;
      }

      id = R.id.data_center_tv_unit;
      TextView dataCenterTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (dataCenterTvUnit == null) {
        break missingId;
      }

      id = R.id.date_center_rl_first;
      RelativeLayout dateCenterRlFirst = ViewBindings.findChildViewById(rootView, id);
      if (dateCenterRlFirst == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a root of the wrong type
      // still reports a missing child first when one is absent.
      return new ItemDataCenterShopBinding((RelativeLayout) rootView, dataCenterLlKdj,
          dataCenterLlOrderNum, dataCenterRvCjlRate, dataCenterRvFlowRate, dataCenterRvJdjRate,
          dataCenterRvKdjRate, dataCenterRvLdlRate, dataCenterRvOrderRate, dataCenterRvSaleRate,
          dataCenterTvCjl, dataCenterTvEqualFirst, dataCenterTvEqualSecond, dataCenterTvEqualThird,
          dataCenterTvFlow, dataCenterTvJdj, dataCenterTvLdl, dataCenterTvOrderNumber,
          dataCenterTvSale, dataCenterTvSaleName, dataCenterTvUnit, dateCenterRlFirst);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows the
    // id as written in resources rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
