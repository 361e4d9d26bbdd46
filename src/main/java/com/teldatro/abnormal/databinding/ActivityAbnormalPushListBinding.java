/*
 * Binds the activity_abnormal_push_list layout to an object that exposes only its LinearLayout
 * root; no child views are looked up. It is created through inflate or bind, and getRoot returns
 * the root.
 */
package com.teldatro.abnormal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.abnormal.R;

public final class ActivityAbnormalPushListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAbnormalPushListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalPushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalPushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abnormal_push_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalPushListBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check turns a null argument into an
    // immediate NullPointerException with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only way binding can fail after the null check is a
    // ClassCastException when the root is not a LinearLayout.
    return new ActivityAbnormalPushListBinding((LinearLayout) rootView);
  }
}
