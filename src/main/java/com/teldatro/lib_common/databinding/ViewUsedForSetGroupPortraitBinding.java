/*
 * Gives typed access to the view_used_for_set_group_portrait layout: a FrameLayout root holding
 * one NineGridImageView. The inflate overloads build the root detached, add it to parent on
 * request and pass it to bind, which finds the image view by ID and casts the root.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.NineGridImageView;

public final class ViewUsedForSetGroupPortraitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NineGridImageView ngivGroupPortrait;

  private ViewUsedForSetGroupPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull NineGridImageView ngivGroupPortrait) {
    this.rootView = rootView;
    this.ngivGroupPortrait = ngivGroupPortrait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsedForSetGroupPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsedForSetGroupPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below; a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.view_used_for_set_group_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsedForSetGroupPortraitBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // The only lookup, so the missing-view error can name only ngiv_group_portrait.
      id = R.id.ngiv_group_portrait;
      NineGridImageView ngivGroupPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ngivGroupPortrait == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a FrameLayout but has the child
      // throws ClassCastException here.
      return new ViewUsedForSetGroupPortraitBinding((FrameLayout) rootView, ngivGroupPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
