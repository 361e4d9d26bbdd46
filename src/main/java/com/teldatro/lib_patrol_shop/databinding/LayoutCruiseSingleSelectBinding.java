/*
 * Binds the layout_cruise_single_select resource, whose LinearLayout root holds three CheckBox
 * descendants reached by id. The inflate overloads pass the inflated root to bind. bind fetches
 * the check boxes in order and throws on the first missing id; only a complete set reaches the
 * private constructor.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutCruiseSingleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, not a separate child, because bind assigns the cast
   * root to both.
   */
  @NonNull
  public final LinearLayout layoutCruiseSelectLayout;

  @NonNull
  public final CheckBox layoutCruiseSingleAllCb;

  @NonNull
  public final CheckBox layoutCruiseSingleNoCb;

  @NonNull
  public final CheckBox layoutCruiseSingleYesCb;

  private LayoutCruiseSingleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCruiseSelectLayout, @NonNull CheckBox layoutCruiseSingleAllCb,
      @NonNull CheckBox layoutCruiseSingleNoCb, @NonNull CheckBox layoutCruiseSingleYesCb) {
    this.rootView = rootView;
    this.layoutCruiseSelectLayout = layoutCruiseSelectLayout;
    this.layoutCruiseSingleAllCb = layoutCruiseSingleAllCb;
    this.layoutCruiseSingleNoCb = layoutCruiseSingleNoCb;
    this.layoutCruiseSingleYesCb = layoutCruiseSingleYesCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCruiseSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCruiseSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cruise_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCruiseSingleSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when all check boxes exist.
      LinearLayout layoutCruiseSelectLayout = (LinearLayout) rootView;

      id = R.id.layout_cruise_single_all_cb;
      CheckBox layoutCruiseSingleAllCb = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseSingleAllCb == null) {
        break missingId;
      }

      id = R.id.layout_cruise_single_no_cb;
      CheckBox layoutCruiseSingleNoCb = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseSingleNoCb == null) {
        break missingId;
      }

      id = R.id.layout_cruise_single_yes_cb;
      CheckBox layoutCruiseSingleYesCb = ViewBindings.findChildViewById(rootView, id);
      if (layoutCruiseSingleYesCb == null) {
        break missingId;
      }

      return new LayoutCruiseSingleSelectBinding((LinearLayout) rootView, layoutCruiseSelectLayout,
          layoutCruiseSingleAllCb, layoutCruiseSingleNoCb, layoutCruiseSingleYesCb);
    }
    // Names the failing id in the message, for example one ending in id/layout_cruise_single_no_cb
    // when that box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
