/*
 * Binds a layout whose root is a RelativeLayout with no required children, so the binding holds
 * only that root.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libworkgroup.R;

public final class ToastGoldcoinWorkCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ToastGoldcoinWorkCircleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastGoldcoinWorkCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastGoldcoinWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; attachToParent true then adds it by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_goldcoin_work_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastGoldcoinWorkCircleBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; the cast below still
    // throws ClassCastException for a root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastGoldcoinWorkCircleBinding((RelativeLayout) rootView);
  }
}
