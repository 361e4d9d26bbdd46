/*
 * Binds the dot-icon layout, a RelativeLayout root with an ImageView and a CircleTextView, to
 * typed fields. inflate creates the root without attaching it, adds it to the parent if asked,
 * then passes it to bind. bind looks up both children in a fixed order and builds the binding only
 * when both are found.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.CircleTextView;

public final class LayoutDotIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleTextView tvPlanHead;

  private LayoutDotIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull CircleTextView tvPlanHead) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvPlanHead = tvPlanHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDotIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDotIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dot_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDotIconBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The icon is checked first, so if both icon and tv_plan_head are absent the error reports
      // the icon id and the second search never runs.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_plan_head;
      CircleTextView tvPlanHead = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHead == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own type is checked by
      // this cast, and a root that is not a RelativeLayout throws ClassCastException.
      return new LayoutDotIconBinding((RelativeLayout) rootView, icon, tvPlanHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
