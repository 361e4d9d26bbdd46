/*
 * Gives typed access to the water_mark_layout layout, whose root is itself a RecyclerView, so no
 * child lookup is needed.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class WaterMarkLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RecyclerView rvTxtWaterMark;

  private WaterMarkLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvTxtWaterMark) {
    this.rootView = rootView;
    this.rvTxtWaterMark = rvTxtWaterMark;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which throws for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.water_mark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkLayoutBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is what rejects a null root, with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvTxtWaterMark = (RecyclerView) rootView;

    return new WaterMarkLayoutBinding((RecyclerView) rootView, rvTxtWaterMark);
  }
}
