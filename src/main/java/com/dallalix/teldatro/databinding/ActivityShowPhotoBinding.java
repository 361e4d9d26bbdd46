/*
 * Binds the photo viewer layout, exposing a text view and a HackyViewPager under a LinearLayout
 * root. Both inflate overloads end in bind, which checks the two ids in order and either builds
 * the binding or throws, naming the first id that is missing.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityShowPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ayShowPhotoMoreOperation;

  /**
   * The view at this id must be a HackyViewPager or a subclass. A view of another class there
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final HackyViewPager picModifyPager;

  private ActivityShowPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ayShowPhotoMoreOperation, @NonNull HackyViewPager picModifyPager) {
    this.rootView = rootView;
    this.ayShowPhotoMoreOperation = ayShowPhotoMoreOperation;
    this.picModifyPager = picModifyPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even with a parent, so the inflater returns the inflated root, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_show_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order. If both views are absent, the exception names
    // ay_show_photo_more_operation and never pic_modify_pager.
    missingId: {
      id = R.id.ay_show_photo_more_operation;
      TextView ayShowPhotoMoreOperation = ViewBindings.findChildViewById(rootView, id);
      if (ayShowPhotoMoreOperation == null) {
        break missingId;
      }

      id = R.id.pic_modify_pager;
      HackyViewPager picModifyPager = ViewBindings.findChildViewById(rootView, id);
      if (picModifyPager == null) {
        break missingId;
      }

      return new ActivityShowPhotoBinding((LinearLayout) rootView, ayShowPhotoMoreOperation,
          picModifyPager);
    }
    // The id still holds the failed lookup's value, because each break leaves id unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
