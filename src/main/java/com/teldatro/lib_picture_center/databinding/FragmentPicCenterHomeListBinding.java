/*
 * Holds the root LinearLayout of the fragment_pic_center_home_list layout and nothing else, since
 * bind looks up no children. inflate creates that tree, optionally adds it to a parent, and hands
 * it to bind.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_picture_center.R;

public final class FragmentPicCenterHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPicCenterHomeListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicCenterHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicCenterHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params; it is not
    // attached here.
    View root = inflater.inflate(R.layout.fragment_pic_center_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicCenterHomeListBinding bind(@NonNull View rootView) {
    // Guards the root explicitly, because the cast below lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPicCenterHomeListBinding((LinearLayout) rootView);
  }
}
