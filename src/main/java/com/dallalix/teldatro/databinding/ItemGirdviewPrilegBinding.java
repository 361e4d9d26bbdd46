/*
 * Wraps the item_girdview_prileg layout, whose whole tree is a single AppCompatCheckBox, so
 * girdviewPrilegCb and the root are the same view. inflate creates that view and hands it to bind,
 * which does no id lookups at all.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.dallalix.teldatro.R;

public final class ItemGirdviewPrilegBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox girdviewPrilegCb;

  private ItemGirdviewPrilegBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox girdviewPrilegCb) {
    this.rootView = rootView;
    this.girdviewPrilegCb = girdviewPrilegCb;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGirdviewPrilegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGirdviewPrilegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_girdview_prileg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirdviewPrilegBinding bind(@NonNull View rootView) {
    // Although the parameter is annotated non-null, this check turns a null argument into a
    // NullPointerException that names rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an AppCompatCheckBox fails here with ClassCastException.
    AppCompatCheckBox girdviewPrilegCb = (AppCompatCheckBox) rootView;
    return new ItemGirdviewPrilegBinding((AppCompatCheckBox) rootView, girdviewPrilegCb);
  }
}
