/*
 * Inflates the fragment_open_shop_info layout, or wraps an existing one, and exposes as final
 * fields its NestedScrollView root, a LinearLayout, a StateView, a RadioGroup and three
 * RadioButtons. Both inflate overloads end in bind. bind requires each of the six views and
 * throws, naming the first one it cannot find.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public final class FragmentOpenShopInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgDateSelect;

  @NonNull
  public final StateView svState;

  /**
   * Private, so only bind creates instances, after all six lookups have succeeded.
   */
  private FragmentOpenShopInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llBody, @NonNull RadioButton rbMonth, @NonNull RadioButton rbToday,
      @NonNull RadioButton rbWeek, @NonNull RadioGroup rgDateSelect, @NonNull StateView svState) {
    this.rootView = rootView;
    this.llBody = llBody;
    this.rbMonth = rbMonth;
    this.rbToday = rbToday;
    this.rbWeek = rbWeek;
    this.rgDateSelect = rgDateSelect;
    this.svState = svState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so a non-null parent only supplies LayoutParams and addView
    // attaches below. addView throws NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_open_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenShopInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it is the ID that came back empty.
    int id;
    // Lookups run in the listed order. With only rg_date_select missing, the four checks before it
    // pass and the exception names rg_date_select.
    missingId: {
      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.rb_month;
      // Each RadioButton is found by its own ID anywhere under the root, apart from the RadioGroup
      // lookup.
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

      id = R.id.rg_date_select;
      RadioGroup rgDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgDateSelect == null) {
        break missingId;
      }

      id = R.id.sv_state;
      StateView svState = ViewBindings.findChildViewById(rootView, id);
      if (svState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView.
      return new FragmentOpenShopInfoBinding((NestedScrollView) rootView, llBody, rbMonth, rbToday,
          rbWeek, rgDateSelect, svState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
