/*
 * Gives typed access to the views of the stupid_header_layout resource: a root LinearLayout and
 * eight views under it. Both inflate overloads inflate that resource and hand its root to bind.
 * bind looks up each child by id and either builds an instance through the private constructor or
 * throws naming the first id it could not find. Since the constructor is private and bind passes
 * it only non-null views, a returned binding never holds a null field, and it keeps no state
 * beyond these references.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.dallalix.teldatro.R;
import com.teldatro.widget.DrawableText;

public final class StupidHeaderLayoutBinding implements ViewBinding {
  /**
   * The same object as stupidHeaderLayout, because bind passes the root view for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root view itself rather than from a child lookup, so bind needs no id check for
   * it.
   */
  @NonNull
  public final LinearLayout stupidHeaderLayout;

  @NonNull
  public final DrawableText stupidHeaderLayoutLeftDt;

  @NonNull
  public final FrameLayout stupidHeaderLayoutLeftLayout;

  @NonNull
  public final ImageButton stupidHeaderLayoutMoreBtn;

  @NonNull
  public final DrawableText stupidHeaderLayoutRightDt;

  @NonNull
  public final RelativeLayout stupidHeaderLayoutRightLayout;

  @NonNull
  public final TextView stupidHeaderLayoutRightText;

  @NonNull
  public final SegmentTabLayout stupidHeaderLayoutSegment;

  @NonNull
  public final TextView stupidHeaderLayoutTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what backs
   * the NonNull marks on the fields.
   */
  private StupidHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stupidHeaderLayout, @NonNull DrawableText stupidHeaderLayoutLeftDt,
      @NonNull FrameLayout stupidHeaderLayoutLeftLayout,
      @NonNull ImageButton stupidHeaderLayoutMoreBtn,
      @NonNull DrawableText stupidHeaderLayoutRightDt,
      @NonNull RelativeLayout stupidHeaderLayoutRightLayout,
      @NonNull TextView stupidHeaderLayoutRightText, @NonNull SegmentTabLayout stupidHeaderLayoutSegment,
      @NonNull TextView stupidHeaderLayoutTitle) {
    this.rootView = rootView;
    this.stupidHeaderLayout = stupidHeaderLayout;
    this.stupidHeaderLayoutLeftDt = stupidHeaderLayoutLeftDt;
    this.stupidHeaderLayoutLeftLayout = stupidHeaderLayoutLeftLayout;
    this.stupidHeaderLayoutMoreBtn = stupidHeaderLayoutMoreBtn;
    this.stupidHeaderLayoutRightDt = stupidHeaderLayoutRightDt;
    this.stupidHeaderLayoutRightLayout = stupidHeaderLayoutRightLayout;
    this.stupidHeaderLayoutRightText = stupidHeaderLayoutRightText;
    this.stupidHeaderLayoutSegment = stupidHeaderLayoutSegment;
    this.stupidHeaderLayoutTitle = stupidHeaderLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StupidHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StupidHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below, so the
    // returned view is the layout root rather than the parent; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.stupid_header_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StupidHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The layout's top element must be a LinearLayout; any other type throws ClassCastException
      // here, before any child is looked up.
      LinearLayout stupidHeaderLayout = (LinearLayout) rootView;

      id = R.id.stupid_header_layout_left_dt;
      // A view found under this id but of another type fails the implicit cast with
      // ClassCastException, not with the missing-view message below.
      DrawableText stupidHeaderLayoutLeftDt = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutLeftDt == null) {
        // Lookups run in alphabetical order of id and stop at the first null, so only one id is
        // reported: if both more_btn and title are absent, the message names
        // stupid_header_layout_more_btn.
        break missingId;
      }

      id = R.id.stupid_header_layout_left_layout;
      FrameLayout stupidHeaderLayoutLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutLeftLayout == null) {
        break missingId;
      }

      id = R.id.stupid_header_layout_more_btn;
      ImageButton stupidHeaderLayoutMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutMoreBtn == null) {
        break missingId;
      }

      id = R.id.stupid_header_layout_right_dt;
      DrawableText stupidHeaderLayoutRightDt = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutRightDt == null) {
        break missingId;
      }

      id = R.id.stupid_header_layout_right_layout;
      RelativeLayout stupidHeaderLayoutRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutRightLayout == null) {
        break missingId;
      }

      id = R.id.stupid_header_layout_right_text;
      TextView stupidHeaderLayoutRightText = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutRightText == null) {
        break missingId;
      }

      id = R.id.stupid_header_layout_segment;
      SegmentTabLayout stupidHeaderLayoutSegment = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutSegment == null) {
        break missingId;
      }

      id = R.id.stupid_header_layout_title;
      TextView stupidHeaderLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (stupidHeaderLayoutTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new StupidHeaderLayoutBinding((LinearLayout) rootView, stupidHeaderLayout,
          stupidHeaderLayoutLeftDt, stupidHeaderLayoutLeftLayout, stupidHeaderLayoutMoreBtn,
          stupidHeaderLayoutRightDt, stupidHeaderLayoutRightLayout, stupidHeaderLayoutRightText,
          stupidHeaderLayoutSegment, stupidHeaderLayoutTitle);
    }
    // id still holds the value set just before the break, so it is the missing view's id;
    // getResourceName gives the package:id/entry form, ending for instance in
    // id/stupid_header_layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
