/*
 * Holds typed references to the fragment_real_pic layout: a RelativeLayout root with the flMark
 * FrameLayout and the ivPic ImageView. inflate builds the layout and forwards its root to bind,
 * which resolves both children by id and throws on the first one missing, so each field of a
 * returned binding is non-null.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class FragmentRealPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final ImageView ivPic;

  private FragmentRealPicBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMark,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.flMark = flMark;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only sets the root's layout parameters, and addView
    // below attaches, throwing a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_real_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the current lookup, so a break leaves the failed id; fl_mark is checked first and
    // wins when both are missing.
    missingId: {
      id = R.id.fl_mark;
      FrameLayout flMark = ViewBindings.findChildViewById(rootView, id);
      if (flMark == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentRealPicBinding((RelativeLayout) rootView, flMark, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
