/*
 * Gives typed access to a radio group, three radio buttons and a plain background view in the
 * popup_cruise_rules_item layout, whose root is a ConstraintLayout. inflate builds the tree and
 * passes it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first missing one. An instance therefore holds five non-null
 * final references into a single tree.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class PopupCruiseRulesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton negativeRb;

  @NonNull
  public final RadioButton positiveRb;

  /**
   * Filled from R.id.radio_group; bind checks it after negative_rb and positive_rb.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as plain View, so any view class under rect_bg_view passes the cast; callers get only
   * View methods without casting.
   */
  @NonNull
  public final View rectBgView;

  @NonNull
  public final RadioButton unfitRb;

  private PopupCruiseRulesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton negativeRb, @NonNull RadioButton positiveRb,
      @NonNull RadioGroup radioGroup, @NonNull View rectBgView, @NonNull RadioButton unfitRb) {
    this.rootView = rootView;
    this.negativeRb = negativeRb;
    this.positiveRb = positiveRb;
    this.radioGroup = radioGroup;
    this.rectBgView = rectBgView;
    this.unfitRb = unfitRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCruiseRulesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCruiseRulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand when attachToParent is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.popup_cruise_rules_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCruiseRulesItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run negative_rb, positive_rb, radio_group, rect_bg_view, unfit_rb; a break leaves the
    // failing id in id, and no later view is checked.
    missingId: {
      id = R.id.negative_rb;
      RadioButton negativeRb = ViewBindings.findChildViewById(rootView, id);
      if (negativeRb == null) {
        break missingId;
      }

      id = R.id.positive_rb;
      RadioButton positiveRb = ViewBindings.findChildViewById(rootView, id);
      if (positiveRb == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rect_bg_view;
      View rectBgView = ViewBindings.findChildViewById(rootView, id);
      if (rectBgView == null) {
        break missingId;
      }

      id = R.id.unfit_rb;
      RadioButton unfitRb = ViewBindings.findChildViewById(rootView, id);
      if (unfitRb == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; any other type throws ClassCastException here.
      return new PopupCruiseRulesItemBinding((ConstraintLayout) rootView, negativeRb, positiveRb,
          radioGroup, rectBgView, unfitRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
