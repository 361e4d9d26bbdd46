/*
 * Binds the dialog_nodata layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. inflate follows the same path as the other bindings, but bind performs no
 * lookups.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class DialogNodataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogNodataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNodataBinding bind(@NonNull View rootView) {
    // With no lookups to touch rootView, this check is the only place a null root is rejected,
    // because casting null to LinearLayout would succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogNodataBinding((LinearLayout) rootView);
  }
}
