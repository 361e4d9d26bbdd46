/*
 * Binds the fragment_file_recent layout and exposes only its RelativeLayout root. There are no
 * child lookups, so bind just checks the root for null and casts it.
 */
package com.teldatro.libfilemanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.libfilemanage.R;

public final class FragmentFileRecentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentFileRecentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to addView below when the
    // flag asks for it.
    View root = inflater.inflate(R.layout.fragment_file_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileRecentBinding bind(@NonNull View rootView) {
    // With no children to search, this null check is the only thing that can raise the
    // NullPointerException. Its message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a RelativeLayout.
    return new FragmentFileRecentBinding((RelativeLayout) rootView);
  }
}
