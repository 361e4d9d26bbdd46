/*
 * Gives typed access to a checked text view and a radio button inside the RelativeLayout root of
 * the item_cruise_rules_item layout. inflate builds the tree, attaches it to a parent only on
 * request, and hands it to bind. bind looks up both children by ID and throws if either is absent,
 * so a returned binding always holds both.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemCruiseRulesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView checkBoxSelector;

  @NonNull
  public final RadioButton leftRb;

  private ItemCruiseRulesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckedTextView checkBoxSelector, @NonNull RadioButton leftRb) {
    this.rootView = rootView;
    this.checkBoxSelector = checkBoxSelector;
    this.leftRb = leftRb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseRulesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseRulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the following lines so the view
    // is not added twice.
    View root = inflater.inflate(R.layout.item_cruise_rules_item, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseRulesItemBinding bind(@NonNull View rootView) {
    // Holds the ID being sought, so that after a break it identifies which view was missing.
    int id;
    missingId: {
      id = R.id.check_box_selector;
      // findChildViewById looks beneath rootView for this ID and returns null when nothing
      // matches, which ends the block early.
      AppCompatCheckedTextView checkBoxSelector = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelector == null) {
        break missingId;
      }

      id = R.id.left_rb;
      RadioButton leftRb = ViewBindings.findChildViewById(rootView, id);
      if (leftRb == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a missing child is reported before a root of the
      // wrong type would fail the cast.
      return new ItemCruiseRulesItemBinding((RelativeLayout) rootView, checkBoxSelector, leftRb);
    }
    // Converts the failed id to its resource name for the exception message; if both views are
    // absent, only check_box_selector is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
