/*
 * Binds the activity_image_clip layout, a RelativeLayout root, to its FrameLayout container and
 * rotate ImageButton. Both inflate overloads end in bind, which needs both ids present. If one is
 * absent, it throws, naming the first one missing, before any binding is created.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityImageClipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout imageClipContainer;

  @NonNull
  public final ImageButton imageClipRotate;

  private ActivityImageClipBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout imageClipContainer, @NonNull ImageButton imageClipRotate) {
    this.rootView = rootView;
    this.imageClipContainer = imageClipContainer;
    this.imageClipRotate = imageClipRotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root for bind. Parent only lends layout
    // params, and addView attaches the root later, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_image_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageClipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_clip_container;
      FrameLayout imageClipContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageClipContainer == null) {
        break missingId;
      }

      id = R.id.image_clip_rotate;
      ImageButton imageClipRotate = ViewBindings.findChildViewById(rootView, id);
      if (imageClipRotate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityImageClipBinding((RelativeLayout) rootView, imageClipContainer,
          imageClipRotate);
    }
    // Reached only by break: id is image_clip_container if that lookup failed, otherwise
    // image_clip_rotate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
