/*
 * Binds the activity_attendace_new_detail layout, whose root is a RelativeLayout, to five typed
 * fields. inflate builds the tree and hands the root to bind, which looks up each view by ID in
 * order and throws on the first absent one, naming it. The private constructor only stores the
 * resolved views.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.teldatro.lib_sign.R;

public final class ActivityAttendaceNewDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SegmentTabLayout stupidHeaderLayoutSegment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ActivityAttendaceNewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull SegmentTabLayout stupidHeaderLayoutSegment, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.stupidHeaderLayoutSegment = stupidHeaderLayoutSegment;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendaceNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendaceNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching happens in the next step,
    // and with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_attendace_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendaceNewDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id equal to the ID that was
    // not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.stupid_header_layout_segment;
      // The view at this ID must be a SegmentTabLayout or a subclass, otherwise the assignment
      // throws ClassCastException.
      SegmentTabLayout stupidHeaderLayoutSegment = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutSegment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all five lookups have succeeded.
      return new ActivityAttendaceNewDetailBinding((RelativeLayout) rootView, ivBack, rlHeader,
          stupidHeaderLayoutSegment, tvTitle, viewpager);
    }
    // Converts the missing numeric ID to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
