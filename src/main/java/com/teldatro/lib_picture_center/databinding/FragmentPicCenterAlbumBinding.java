/*
 * Wraps the fragment_pic_center_album layout, whose root LinearLayout is the only view this
 * binding exposes. Both inflate overloads create the tree and pass it to bind, which checks the
 * root for null and casts it.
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

public final class FragmentPicCenterAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPicCenterAlbumBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicCenterAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicCenterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pic_center_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicCenterAlbumBinding bind(@NonNull View rootView) {
    // Needed because casting null never fails, so without this check a null root would be stored
    // and returned by getRoot().
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentPicCenterAlbumBinding((LinearLayout) rootView);
  }
}
