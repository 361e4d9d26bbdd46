/*
 * Binds the fragment_video_scan layout, whose root is a ConstraintLayout, to typed fields for its
 * child views. The inflate overloads create the tree and pass its root to bind. bind looks up each
 * child by ID in order and throws on the first one missing, so the private constructor only
 * receives non-null views.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.dallalix.lib_video.widget.DisableTouchRecyclerView;

public final class FragmentVideoScanBinding implements ViewBinding {
  /**
   * Same object as videoContainerLayout; both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final DisableTouchRecyclerView recyclerView;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final View vTop;

  @NonNull
  public final ConstraintLayout videoContainerLayout;

  private FragmentVideoScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull DisableTouchRecyclerView recyclerView, @NonNull TextView shopNameTv,
      @NonNull View vTop, @NonNull ConstraintLayout videoContainerLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
    this.shopNameTv = shopNameTv;
    this.vTop = vTop;
    this.videoContainerLayout = videoContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is then added to it with
   * addView after inflation.
   */
  @NonNull
  public static FragmentVideoScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoScanBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Each lookup sets id first, so a break leaves the failing ID for the error message below.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DisableTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root view fills this role, so no lookup is done and id stays at R.id.v_top. A root
      // that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout videoContainerLayout = (ConstraintLayout) rootView;

      return new FragmentVideoScanBinding((ConstraintLayout) rootView, backIv, recyclerView,
          shopNameTv, vTop, videoContainerLayout);
    }
    // Converts the numeric ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
