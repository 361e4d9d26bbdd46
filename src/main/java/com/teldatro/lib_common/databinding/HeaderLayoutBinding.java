/*
 * Binds the header_layout layout: a LinearLayout root plus eleven required children. These cover
 * the left and right buttons, image buttons and drawable texts, a centre drawable text, a title,
 * and a segment group with its back button and container. Both inflate overloads inflate detached
 * and pass the root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up the children in a fixed order and throws, naming the first one absent. A layout change that
 * drops any of these ids therefore fails at bind time rather than later.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.SegmentGroup;
import com.teldatro.lib_common.R;
import com.teldatro.widget.DrawableText;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it by casting the root rather than by a child lookup,
   * so it is never null and needs no id check.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final DrawableText headerLayoutCenterDt;

  @NonNull
  public final Button headerLayoutLeftBtn;

  @NonNull
  public final DrawableText headerLayoutLeftDt;

  @NonNull
  public final ImageButton headerLayoutLeftImgBtn;

  @NonNull
  public final Button headerLayoutRightBtn;

  @NonNull
  public final DrawableText headerLayoutRightDt;

  @NonNull
  public final ImageButton headerLayoutRightImgBtn;

  @NonNull
  public final SegmentGroup headerLayoutSegment;

  @NonNull
  public final ImageButton headerLayoutSegmentBackBtn;

  @NonNull
  public final RelativeLayout headerLayoutSegmentContainer;

  @NonNull
  public final TextView headerLayoutTitle;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private HeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull DrawableText headerLayoutCenterDt,
      @NonNull Button headerLayoutLeftBtn, @NonNull DrawableText headerLayoutLeftDt,
      @NonNull ImageButton headerLayoutLeftImgBtn, @NonNull Button headerLayoutRightBtn,
      @NonNull DrawableText headerLayoutRightDt, @NonNull ImageButton headerLayoutRightImgBtn,
      @NonNull SegmentGroup headerLayoutSegment,
      @NonNull ImageButton headerLayoutSegmentBackBtn,
      @NonNull RelativeLayout headerLayoutSegmentContainer, @NonNull TextView headerLayoutTitle) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerLayoutCenterDt = headerLayoutCenterDt;
    this.headerLayoutLeftBtn = headerLayoutLeftBtn;
    this.headerLayoutLeftDt = headerLayoutLeftDt;
    this.headerLayoutLeftImgBtn = headerLayoutLeftImgBtn;
    this.headerLayoutRightBtn = headerLayoutRightBtn;
    this.headerLayoutRightDt = headerLayoutRightDt;
    this.headerLayoutRightImgBtn = headerLayoutRightImgBtn;
    this.headerLayoutSegment = headerLayoutSegment;
    this.headerLayoutSegmentBackBtn = headerLayoutSegmentBackBtn;
    this.headerLayoutSegmentContainer = headerLayoutSegmentContainer;
    this.headerLayoutTitle = headerLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is also held in headerLayout.
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching happens only through the explicit addView. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout headerLayout = (LinearLayout) rootView;

      // Lookups run in this order and only the first failure is reported. If both left_btn and
      // title were missing, for example, the message names left_btn.
      id = R.id.header_layout_center_dt;
      DrawableText headerLayoutCenterDt = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutCenterDt == null) {
        break missingId;
      }

      id = R.id.header_layout_left_btn;
      Button headerLayoutLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutLeftBtn == null) {
        break missingId;
      }

      id = R.id.header_layout_left_dt;
      DrawableText headerLayoutLeftDt = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutLeftDt == null) {
        break missingId;
      }

      id = R.id.header_layout_left_img_btn;
      ImageButton headerLayoutLeftImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutLeftImgBtn == null) {
        break missingId;
      }

      id = R.id.header_layout_right_btn;
      Button headerLayoutRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutRightBtn == null) {
        break missingId;
      }

      id = R.id.header_layout_right_dt;
      DrawableText headerLayoutRightDt = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutRightDt == null) {
        break missingId;
      }

      id = R.id.header_layout_right_img_btn;
      ImageButton headerLayoutRightImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutRightImgBtn == null) {
        break missingId;
      }

      id = R.id.header_layout_segment;
      SegmentGroup headerLayoutSegment = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutSegment == null) {
        break missingId;
      }

      id = R.id.header_layout_segment_back_btn;
      ImageButton headerLayoutSegmentBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutSegmentBackBtn == null) {
        break missingId;
      }

      id = R.id.header_layout_segment_container;
      RelativeLayout headerLayoutSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutSegmentContainer == null) {
        break missingId;
      }

      id = R.id.header_layout_title;
      TextView headerLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as headerLayout.
      return new HeaderLayoutBinding((LinearLayout) rootView, headerLayout, headerLayoutCenterDt,
          headerLayoutLeftBtn, headerLayoutLeftDt, headerLayoutLeftImgBtn, headerLayoutRightBtn,
          headerLayoutRightDt, headerLayoutRightImgBtn, headerLayoutSegment,
          headerLayoutSegmentBackBtn, headerLayoutSegmentContainer, headerLayoutTitle);
    }
    // id still holds the id whose lookup broke out of the block. getResourceName turns it into a
    // readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
