/*
 * Wraps an inflated dialog_bottom_detection layout with a LinearLayout root, exposing a
 * BorderTextView, an ImageView, a RecyclerView and a TextView as final fields. inflate passes the
 * tree to bind, which resolves the four views by id in order and builds the binding only if all
 * are found. If one is missing, bind throws a NullPointerException with that view's resource name.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvConfiguration;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Typed as plain RecyclerView, so a RecyclerView of any subclass with id recycle passes the
   * lookup.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCheckItem;

  private DialogBottomDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvConfiguration, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recycle, @NonNull TextView tvCheckItem) {
    this.rootView = rootView;
    this.btvConfiguration = btvConfiguration;
    this.ivCancel = ivCancel;
    this.recycle = recycle;
    this.tvCheckItem = tvCheckItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind; a non-null parent only supplies layout
    // params, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomDetectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each search; if btv_configuration is absent, id keeps
      // R.id.btv_configuration and none of the other three views is looked up.
      id = R.id.btv_configuration;
      BorderTextView btvConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (btvConfiguration == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when bind gets a root of another class.
      return new DialogBottomDetectionBinding((LinearLayout) rootView, btvConfiguration, ivCancel,
          recycle, tvCheckItem);
    }
    // The name comes from the resources of rootView, in package:type/entry form, and is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
