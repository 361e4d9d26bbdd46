/*
 * Inflates R.layout.activity_check_image_preview, a paged image viewer with back, delete and mark
 * controls and an index indicator in a top bar. The inflate overloads hand the root to bind, which
 * resolves each view in order and then calls the private constructor. If a view is absent, bind
 * throws a NullPointerException naming the first missing id, and no binding is returned.
 */
package com.teldatro.libaicheck.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.teldatro.libaicheck.R;

public final class ActivityCheckImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnMark;

  @NonNull
  public final RelativeLayout layoutTopBar;

  @NonNull
  public final TextView tvIndexIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityCheckImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnDelete, @NonNull TextView btnMark,
      @NonNull RelativeLayout layoutTopBar, @NonNull TextView tvIndexIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnMark = btnMark;
    this.layoutTopBar = layoutTopBar;
    this.tvIndexIndicator = tvIndexIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root handed to bind is the layout root itself; attaching,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and the first null result leaves id set to that view's id
    // for the error message.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_mark;
      TextView btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      // The id name layout_top_bar also appears in the execute screen's layout, where it is a
      // ConstraintLayout. Here it must be a RelativeLayout, or the inferred cast throws
      // ClassCastException.
      id = R.id.layout_top_bar;
      RelativeLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.tv_index_indicator;
      TextView tvIndexIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCheckImagePreviewBinding((RelativeLayout) rootView, btnBack, btnDelete,
          btnMark, layoutTopBar, tvIndexIndicator, viewPager);
    }
    // With only the pager absent, for example, the message ends in
    // "com.teldatro.libaicheck:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
