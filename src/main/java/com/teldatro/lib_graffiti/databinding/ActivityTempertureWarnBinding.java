/*
 * Binds the views of the activity_temperture_warn layout to typed fields. inflate turns the layout
 * into a view tree and hands its root to bind. bind looks up eight required descendants by id and
 * passes them, with the root, to the private constructor. The object holds only final references,
 * so it reflects the tree as found at bind time. A missing id stops binding with an exception that
 * names it, so no instance ever has a null field.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityTempertureWarnBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivTempertureWarnHigh;

  @NonNull
  public final ImageView ivTempertureWarnLow;

  @NonNull
  public final RelativeLayout rlTempertureWarnHigh;

  @NonNull
  public final RelativeLayout rlTempertureWarnLow;

  @NonNull
  public final TextView tvTempertureWarnHigh;

  @NonNull
  public final TextView tvTempertureWarnLow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null for the life of the object.
   */
  private ActivityTempertureWarnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeBack,
      @NonNull ImageView ivTempertureWarnHigh, @NonNull ImageView ivTempertureWarnLow,
      @NonNull RelativeLayout rlTempertureWarnHigh, @NonNull RelativeLayout rlTempertureWarnLow,
      @NonNull TextView tvTempertureWarnHigh, @NonNull TextView tvTempertureWarnLow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.ivTempertureWarnHigh = ivTempertureWarnHigh;
    this.ivTempertureWarnLow = ivTempertureWarnLow;
    this.rlTempertureWarnHigh = rlTempertureWarnHigh;
    this.rlTempertureWarnLow = rlTempertureWarnLow;
    this.tvTempertureWarnHigh = tvTempertureWarnHigh;
    this.tvTempertureWarnLow = tvTempertureWarnLow;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers can use it as a layout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container, and the
   * tree is attached nowhere.
   */
  @NonNull
  public static ActivityTempertureWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempertureWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters, and
    // attaching is done by hand below, so the view passed to bind is the inflated layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_temperture_warn, parent, false);
    // When true, parent must be non-null; with null, the addView call on parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempertureWarnBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after an early exit from the block it still
    // names the view that was not found.
    int id;
    // Each step stores the id before its lookup and breaks out on null. Lookups run in a fixed
    // order, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_temperture_warn_high;
      ImageView ivTempertureWarnHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivTempertureWarnHigh == null) {
        break missingId;
      }

      id = R.id.iv_temperture_warn_low;
      ImageView ivTempertureWarnLow = ViewBindings.findChildViewById(rootView, id);
      if (ivTempertureWarnLow == null) {
        break missingId;
      }

      id = R.id.rl_temperture_warn_high;
      RelativeLayout rlTempertureWarnHigh = ViewBindings.findChildViewById(rootView, id);
      if (rlTempertureWarnHigh == null) {
        break missingId;
      }

      id = R.id.rl_temperture_warn_low;
      RelativeLayout rlTempertureWarnLow = ViewBindings.findChildViewById(rootView, id);
      if (rlTempertureWarnLow == null) {
        break missingId;
      }

      id = R.id.tv_temperture_warn_high;
      TextView tvTempertureWarnHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTempertureWarnHigh == null) {
        break missingId;
      }

      id = R.id.tv_temperture_warn_low;
      TextView tvTempertureWarnLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTempertureWarnLow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityTempertureWarnBinding((LinearLayout) rootView, ivHomeBack,
          ivTempertureWarnHigh, ivTempertureWarnLow, rlTempertureWarnHigh, rlTempertureWarnLow,
          tvTempertureWarnHigh, tvTempertureWarnLow, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/tv_title if that was the first view not found, and the
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
