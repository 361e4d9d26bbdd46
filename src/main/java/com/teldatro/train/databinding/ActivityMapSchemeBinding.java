/*
 * Binds the activity_map_scheme layout to typed fields for a container, back icon, header, toolbar
 * and title. inflate creates the unattached tree and hands its root to bind. bind checks five
 * required children in order and throws naming the first missing one, otherwise it calls the
 * private constructor. References are final and set once.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ActivityMapSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flMapSchemeContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityMapSchemeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flMapSchemeContainer, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTagHeader, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMapSchemeContainer = flMapSchemeContainer;
    this.ivBack = ivBack;
    this.rlTagHeader = rlTagHeader;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, the view to attach or display.
    return rootView;
  }

  @NonNull
  public static ActivityMapSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent.
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_map_scheme, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSchemeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    missingId: {
      // Setting id before the lookup keeps it pointing at the missing view after a break. If only
      // tv_title is absent, the four earlier lookups succeed and the message names tv_title.
      id = R.id.fl_map_scheme_container;
      FrameLayout flMapSchemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMapSchemeContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. The root cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new ActivityMapSchemeBinding((LinearLayoutCompat) rootView, flMapSchemeContainer,
          ivBack, rlTagHeader, toolbar, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message, so a layout lacking a
    // required id fails here rather than later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
