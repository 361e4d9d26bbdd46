/*
 * Binds the dialog_bottom_subscribe layout, a LinearLayout root holding an add button, a cancel
 * icon, a RecyclerView and a title. Both inflate overloads end in bind, which looks up the four
 * children by id in the order the fields are declared. The instance is built only when every
 * lookup succeeds, so all its fields are non-null. Otherwise bind throws a NullPointerException
 * naming the first id that was not found.
 */
package com.teldatro.lib_report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_report.R;
import com.teldatro.widget.BorderTextView;

/**
 * The constructor is private, so bind is the only source of instances, and the views are captured
 * once when bind runs.
 */
public final class DialogBottomSubscribeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvAdd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvSubscribe;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvAdd, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvSubscribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvAdd = btvAdd;
    this.ivCancel = ivCancel;
    this.rvSubscribe = rvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the inflater never attaches, so that step is
    // controlled solely by attachToParent.
    View root = inflater.inflate(R.layout.dialog_bottom_subscribe, parent, false);
    // Requires a non-null parent when true; the one-argument inflate passes null with false, so it
    // skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be named below.
    int id;
    // Lookups stop at the first miss. For example, with btv_add and iv_cancel found but
    // rv_subscribe absent, tv_title is never searched and the message names rv_subscribe.
    missingId: {
      id = R.id.btv_add;
      BorderTextView btvAdd = ViewBindings.findChildViewById(rootView, id);
      if (btvAdd == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_subscribe;
      RecyclerView rvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast; any other root type fails with
      // ClassCastException after the lookups.
      return new DialogBottomSubscribeBinding((LinearLayout) rootView, btvAdd, ivCancel,
          rvSubscribe, tvTitle);
    }
    // Converts the failed int id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
