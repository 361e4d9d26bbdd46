/*
 * Binds the fragment_my_applications layout, a FrameLayout with no children bound by id, so the
 * binding holds only its root. inflate loads the layout and bind wraps the root after a null
 * check.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_sign.R;

public final class FragmentMyApplicationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMyApplicationsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done manually; it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyApplicationsBinding bind(@NonNull View rootView) {
    // With no child lookups, the checks are this explicit null test, which throws even though the
    // parameter is marked @NonNull, and the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMyApplicationsBinding((FrameLayout) rootView);
  }
}
