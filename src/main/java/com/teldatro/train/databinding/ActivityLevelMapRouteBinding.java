/*
 * Turns the activity_level_map_route layout into typed handles to ten views, two of them
 * CatmullRomView and LimitedScrollView from the app's widgets package. inflate builds the tree,
 * optionally adds it to a parent, and always finishes through bind. bind resolves every ID under
 * the root in a fixed order and throws on the first missing one, so a constructed instance never
 * holds a null field. The class holds nothing but these references and getRoot's root, and it does
 * not change them after construction.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.CatmullRomView;
import com.teldatro.train.widgets.LimitedScrollView;

public final class ActivityLevelMapRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CatmullRomView catmullRomView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivStatusImg;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayoutCompat llStatusView;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final LimitedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatusText;

  private ActivityLevelMapRouteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CatmullRomView catmullRomView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMap, @NonNull ImageView ivStatusImg,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayoutCompat llStatusView,
      @NonNull RelativeLayout rlTagHeader, @NonNull LimitedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.catmullRomView = catmullRomView;
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.ivStatusImg = ivStatusImg;
    this.llContent = llContent;
    this.llStatusView = llStatusView;
    this.rlTagHeader = rlTagHeader;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelMapRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelMapRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout's own root rather
    // than the parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_level_map_route, parent, false);
    if (attachToParent) {
      // parent is only touched here, so it may be null unless attachToParent is true, in which
      // case a null parent throws before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelMapRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order below, starting with catmull_rom_view. If both catmull_rom_view
    // and iv_back are missing, the exception names only catmull_rom_view, because the break is
    // taken at the first null and id still holds that ID.
    missingId: {
      id = R.id.catmull_rom_view;
      CatmullRomView catmullRomView = ViewBindings.findChildViewById(rootView, id);
      if (catmullRomView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_status_img;
      ImageView ivStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_status_view;
      LinearLayoutCompat llStatusView = ViewBindings.findChildViewById(rootView, id);
      if (llStatusView == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findChildViewById is generic, so its result is assigned to LimitedScrollView without an
      // explicit cast. If a view with this ID has another type, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      LimitedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The cast here throws ClassCastException if the root passed in is not a LinearLayoutCompat,
      // even when every child lookup above succeeded.
      return new ActivityLevelMapRouteBinding((LinearLayoutCompat) rootView, catmullRomView, ivBack,
          ivMap, ivStatusImg, llContent, llStatusView, rlTagHeader, scrollView, toolbar,
          tvStatusText);
    }
    // Reached only through a break, so id always holds an ID whose lookup returned null. The
    // readable resource name makes the failure point to the entry that needs restoring in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
