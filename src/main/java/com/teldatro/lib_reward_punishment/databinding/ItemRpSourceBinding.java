/*
 * Binds the item_rp_source layout, whose root is itself the single BorderTextView. Unlike the
 * other bindings, bind does no child lookup. It checks the root for null and exposes that one view
 * through both getRoot and btvName.
 */
package com.teldatro.lib_reward_punishment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_reward_punishment.R;
import com.teldatro.widget.BorderTextView;

/**
 * 记录来源
 */
public final class ItemRpSourceBinding implements ViewBinding {
  @NonNull
  private final BorderTextView rootView;

  @NonNull
  public final BorderTextView btvName;

  private ItemRpSourceBinding(@NonNull BorderTextView rootView, @NonNull BorderTextView btvName) {
    this.rootView = rootView;
    this.btvName = btvName;
  }

  @Override
  @NonNull
  public BorderTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRpSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRpSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rp_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRpSourceBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message "rootView" instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child to find: btvName is the root cast to BorderTextView, so btvName and
    // getRoot() return the same object. A root of another type throws ClassCastException here.
    BorderTextView btvName = (BorderTextView) rootView;

    return new ItemRpSourceBinding((BorderTextView) rootView, btvName);
  }
}
