/*
 * Binds the empty-state layout for display standard settings: a LinearLayout root and one view
 * found under the id tv_goCamera. bind requires that view to exist, so a returned binding always
 * holds both references.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

/**
 * 设置陈列标规空数据
 */
public final class DisplayStandardEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so only image and view methods are available on it despite its prefix.
   */
  @NonNull
  public final ImageView tvGoCamera;

  private DisplayStandardEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvGoCamera) {
    this.rootView = rootView;
    this.tvGoCamera = tvGoCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayStandardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayStandardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.display_standard_empty, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayStandardEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; a break means tv_goCamera is absent, and its name goes into the
      // exception.
      id = R.id.tv_goCamera;
      ImageView tvGoCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCamera == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new DisplayStandardEmptyBinding((LinearLayout) rootView, tvGoCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
