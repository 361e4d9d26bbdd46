/*
 * Holds typed references to the views of the activity_problem_view layout so callers reach them
 * without casts or repeated lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind can also take an already inflated root; it looks up five required children by id
 * and builds the immutable binding. The root RelativeLayout is stored twice, as rootView returned
 * by getRoot and as imageDetailRoot. A missing child ends construction with an exception, so a
 * binding never has null fields.
 */
package com.teldatro.libmediaviewer.databinding;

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

import com.teldatro.libmediaviewer.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityProblemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageDetailRoot;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView imageViewCounter;

  @NonNull
  public final ImageView imageViewDown;

  @NonNull
  public final HackyViewPager imageViewPager;

  @NonNull
  public final ImageView ivImageEdit;

  private ActivityProblemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageDetailRoot, @NonNull ImageView imageViewBack,
      @NonNull TextView imageViewCounter, @NonNull ImageView imageViewDown,
      @NonNull HackyViewPager imageViewPager, @NonNull ImageView ivImageEdit) {
    this.rootView = rootView;
    this.imageDetailRoot = imageDetailRoot;
    this.imageViewBack = imageViewBack;
    this.imageViewCounter = imageViewCounter;
    this.imageViewDown = imageViewDown;
    this.imageViewPager = imageViewPager;
    this.ivImageEdit = ivImageEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs, while the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_problem_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before testing the result, so a break leaves id naming the first
    // view not found, and later views are not searched. For example, a layout with image_view_back
    // but no image_view_counter reports image_view_counter.
    missingId: {
      id = R.id.image_view_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.image_view_counter;
      TextView imageViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCounter == null) {
        break missingId;
      }

      id = R.id.image_view_down;
      ImageView imageViewDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDown == null) {
        break missingId;
      }

      id = R.id.image_view_pager;
      HackyViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.iv_image_edit;
      ImageView ivImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivImageEdit == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id is never looked up.
      // The root itself serves as imageDetailRoot, and the cast throws ClassCastException if it is
      // not a RelativeLayout.
      RelativeLayout imageDetailRoot = (RelativeLayout) rootView;

      return new ActivityProblemViewBinding((RelativeLayout) rootView, imageDetailRoot,
          imageViewBack, imageViewCounter, imageViewDown, imageViewPager, ivImageEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
