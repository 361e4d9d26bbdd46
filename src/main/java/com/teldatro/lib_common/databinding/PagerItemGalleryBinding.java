/*
 * Inflates or wraps the pager_item_gallery layout and exposes its RelativeLayout root and five
 * child views as final fields. Both inflate overloads funnel into bind, which looks each child up
 * by ID in a fixed order and stops at the first one that is absent. The constructor is private, so
 * an instance exists only after every child lookup has succeeded, and its fields never change
 * afterwards.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.lib_common.R;
import com.teldatro.widget.StateView;

public final class PagerItemGalleryBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to RelativeLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar commonLoadingProgress;

  @NonNull
  public final PhotoView pagerItemGalleryImage;

  @NonNull
  public final StateView pagerItemGalleryProgress;

  @NonNull
  public final Button picModifyShoworiginalimage;

  @NonNull
  public final TextView waterTitleTv;

  private PagerItemGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar commonLoadingProgress, @NonNull PhotoView pagerItemGalleryImage,
      @NonNull StateView pagerItemGalleryProgress, @NonNull Button picModifyShoworiginalimage,
      @NonNull TextView waterTitleTv) {
    this.rootView = rootView;
    this.commonLoadingProgress = commonLoadingProgress;
    this.pagerItemGalleryImage = pagerItemGalleryImage;
    this.pagerItemGalleryProgress = pagerItemGalleryProgress;
    this.picModifyShoworiginalimage = picModifyShoworiginalimage;
    this.waterTitleTv = waterTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while still
    // returning the layout's own root rather than parent, which bind needs; attaching is then done
    // by hand. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.pager_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; since the lookups run in the order shown, a layout lacking only the image and
    // the title reports pager_item_gallery_image.
    missingId: {
      id = R.id.common_loading_progress;
      ProgressBar commonLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonLoadingProgress == null) {
        break missingId;
      }

      id = R.id.pager_item_gallery_image;
      // findChildViewById returns a generic type, so a view with this ID that is not a PhotoView
      // fails with ClassCastException on this assignment rather than reaching the break.
      PhotoView pagerItemGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemGalleryImage == null) {
        break missingId;
      }

      id = R.id.pager_item_gallery_progress;
      StateView pagerItemGalleryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemGalleryProgress == null) {
        break missingId;
      }

      id = R.id.pic_modify_showoriginalimage;
      Button picModifyShoworiginalimage = ViewBindings.findChildViewById(rootView, id);
      if (picModifyShoworiginalimage == null) {
        break missingId;
      }

      id = R.id.water_title_tv;
      TextView waterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (waterTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new PagerItemGalleryBinding((RelativeLayout) rootView, commonLoadingProgress,
          pagerItemGalleryImage, pagerItemGalleryProgress, picModifyShoworiginalimage, waterTitleTv);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/water_title_tv, so
    // the exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
