/*
 * Wraps a layout whose root is a LinearLayout and looks up no views by id, so the binding exposes
 * only that root through getRoot.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_good_mark.R;

public final class ActivityGoodsAbilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityGoodsAbilityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the parent only affects layout parameters; attaching waits
    // for attachToParent.
    View root = inflater.inflate(R.layout.activity_goods_ability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsAbilityBinding bind(@NonNull View rootView) {
    // With no ids to check, the only failure bind reports itself is a null root. A root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGoodsAbilityBinding((LinearLayout) rootView);
  }
}
