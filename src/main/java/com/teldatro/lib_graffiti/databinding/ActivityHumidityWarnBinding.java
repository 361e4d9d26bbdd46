/*
 * Wraps the activity_humidity_warn layout: a LinearLayout root plus eleven required child views,
 * namely three ImageViews, two RelativeLayouts and six TextViews, each kept in a final public
 * field. The inflate overloads create the tree from the layout resource and hand it to bind, while
 * bind alone can also wrap a tree inflated elsewhere. bind looks up each id beneath the given root
 * in the order written and builds the object only once all eleven are found. The first absent id
 * ends the search and is reported. getRoot returns the root that was passed to bind.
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

public final class ActivityHumidityWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeBack;

  @NonNull
  public final ImageView ivHumidityWarnHigh;

  @NonNull
  public final ImageView ivHumidityWarnLow;

  /**
   * Held as RelativeLayout; bind fails with ClassCastException if the view with
   * rl_humidity_warn_high is of another class.
   */
  @NonNull
  public final RelativeLayout rlHumidityWarnHigh;

  @NonNull
  public final RelativeLayout rlHumidityWarnLow;

  @NonNull
  public final TextView tvHumidityWarnHigh;

  @NonNull
  public final TextView tvHumidityWarnHighHint;

  @NonNull
  public final TextView tvHumidityWarnLow;

  @NonNull
  public final TextView tvHumidityWarnLowHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarnClose;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private ActivityHumidityWarnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeBack, @NonNull ImageView ivHumidityWarnHigh,
      @NonNull ImageView ivHumidityWarnLow, @NonNull RelativeLayout rlHumidityWarnHigh,
      @NonNull RelativeLayout rlHumidityWarnLow, @NonNull TextView tvHumidityWarnHigh,
      @NonNull TextView tvHumidityWarnHighHint, @NonNull TextView tvHumidityWarnLow,
      @NonNull TextView tvHumidityWarnLowHint, @NonNull TextView tvTitle,
      @NonNull TextView tvWarnClose) {
    this.rootView = rootView;
    this.ivHomeBack = ivHomeBack;
    this.ivHumidityWarnHigh = ivHumidityWarnHigh;
    this.ivHumidityWarnLow = ivHumidityWarnLow;
    this.rlHumidityWarnHigh = rlHumidityWarnHigh;
    this.rlHumidityWarnLow = rlHumidityWarnLow;
    this.tvHumidityWarnHigh = tvHumidityWarnHigh;
    this.tvHumidityWarnHighHint = tvHumidityWarnHighHint;
    this.tvHumidityWarnLow = tvHumidityWarnLow;
    this.tvHumidityWarnLowHint = tvHumidityWarnLowHint;
    this.tvTitle = tvTitle;
    this.tvWarnClose = tvWarnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHumidityWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHumidityWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false is needed so the inflater returns the layout's own root. With true it would
    // return parent, and bind would then try to wrap parent instead.
    View root = inflater.inflate(R.layout.activity_humidity_warn, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the @Nullable only holds when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHumidityWarnBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // iv_home_back is also looked up by other bindings in this package, but the search covers
      // only views under rootView, so only this tree's match is taken.
      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_humidity_warn_high;
      ImageView ivHumidityWarnHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidityWarnHigh == null) {
        break missingId;
      }

      id = R.id.iv_humidity_warn_low;
      ImageView ivHumidityWarnLow = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidityWarnLow == null) {
        break missingId;
      }

      id = R.id.rl_humidity_warn_high;
      RelativeLayout rlHumidityWarnHigh = ViewBindings.findChildViewById(rootView, id);
      if (rlHumidityWarnHigh == null) {
        break missingId;
      }

      id = R.id.rl_humidity_warn_low;
      RelativeLayout rlHumidityWarnLow = ViewBindings.findChildViewById(rootView, id);
      if (rlHumidityWarnLow == null) {
        break missingId;
      }

      id = R.id.tv_humidity_warn_high;
      TextView tvHumidityWarnHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityWarnHigh == null) {
        break missingId;
      }

      id = R.id.tv_humidity_warn_high_hint;
      TextView tvHumidityWarnHighHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityWarnHighHint == null) {
        break missingId;
      }

      id = R.id.tv_humidity_warn_low;
      TextView tvHumidityWarnLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityWarnLow == null) {
        break missingId;
      }

      id = R.id.tv_humidity_warn_low_hint;
      TextView tvHumidityWarnLowHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityWarnLowHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn_close;
      TextView tvWarnClose = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnClose == null) {
        break missingId;
      }

      // The cast requires the root of activity_humidity_warn to be a LinearLayout; a different
      // root class throws ClassCastException.
      return new ActivityHumidityWarnBinding((LinearLayout) rootView, ivHomeBack, ivHumidityWarnHigh,
          ivHumidityWarnLow, rlHumidityWarnHigh, rlHumidityWarnLow, tvHumidityWarnHigh,
          tvHumidityWarnHighHint, tvHumidityWarnLow, tvHumidityWarnLowHint, tvTitle, tvWarnClose);
    }
    // Example: if rl_humidity_warn_low is missing, id was set to R.id.rl_humidity_warn_low just
    // before the break, and getResourceName turns it into the full package:id/rl_humidity_warn_low
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
