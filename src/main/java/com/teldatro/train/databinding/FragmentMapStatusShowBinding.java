/*
 * Binds fragment_map_status_show, whose FrameLayout root holds an ImageView and a TextView.
 * inflate creates the tree, and bind requires both children before building the instance.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class FragmentMapStatusShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final TextView tvStatusText;

  private FragmentMapStatusShowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStatusImg, @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.ivStatusImg = ivStatusImg;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapStatusShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapStatusShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The parent, if any, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.fragment_map_status_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapStatusShowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the exception naming its id.
    int id;
    missingId: {
      // If neither child exists, iv_status_img is reported because it is tried first.
      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a non-FrameLayout root with both
      // children throws ClassCastException here.
      return new FragmentMapStatusShowBinding((FrameLayout) rootView, ivStatusImg, tvStatusText);
    }
    // id holds whichever lookup broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
