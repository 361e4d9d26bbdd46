/*
 * Maps the layout_floating_menu_cruise layout, rooted at a LinearLayout, onto six typed view
 * fields. inflate passes the inflated root to bind. bind finds five views by id in order and
 * throws a NullPointerException naming the first one it cannot find. llContentContainer is not
 * looked up: bind takes it from the root itself, so it and getRoot() are the same object.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class LayoutFloatingMenuCruiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInitialIcon;

  @NonNull
  public final ImageView ivShowAllIcon;

  /**
   * Refers to the same view as rootView, so a change made through either field affects one and the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llContentContainer;

  @NonNull
  public final LinearLayout llExpandedContent;

  @NonNull
  public final TextView tvHiddenTip;

  @NonNull
  public final TextView tvShowAll;

  private LayoutFloatingMenuCruiseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInitialIcon, @NonNull ImageView ivShowAllIcon,
      @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llExpandedContent,
      @NonNull TextView tvHiddenTip, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.ivInitialIcon = ivInitialIcon;
    this.ivShowAllIcon = ivShowAllIcon;
    this.llContentContainer = llContentContainer;
    this.llExpandedContent = llExpandedContent;
    this.tvHiddenTip = tvHiddenTip;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither attached nor given parent-derived layout params.
   */
  @NonNull
  public static LayoutFloatingMenuCruiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingMenuCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_floating_menu_cruise, parent, false);
    if (attachToParent) {
      // Runs only on request, and a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingMenuCruiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block past the return, so the throw below runs only when a
    // lookup misses.
    missingId: {
      id = R.id.iv_initial_icon;
      ImageView ivInitialIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInitialIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_all_icon;
      ImageView ivShowAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAllIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so id is left unchanged here. A root
      // that is not a LinearLayout fails with ClassCastException before ll_expanded_content is
      // checked.
      LinearLayout llContentContainer = (LinearLayout) rootView;

      id = R.id.ll_expanded_content;
      LinearLayout llExpandedContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandedContent == null) {
        break missingId;
      }

      id = R.id.tv_hidden_tip;
      TextView tvHiddenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenTip == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail once that one has
      // passed.
      return new LayoutFloatingMenuCruiseBinding((LinearLayout) rootView, ivInitialIcon,
          ivShowAllIcon, llContentContainer, llExpandedContent, tvHiddenTip, tvShowAll);
    }
    // For a missing tv_show_all, the message ends with ":id/tv_show_all".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
