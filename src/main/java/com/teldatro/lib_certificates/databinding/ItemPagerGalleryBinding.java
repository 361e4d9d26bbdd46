/*
 * Wraps the item_pager_gallery layout, a RelativeLayout holding a ProgressBar, a PhotoView and a
 * StateView. Both inflate methods inflate the layout and delegate to bind, which throws if any of
 * the three children is absent. A returned binding therefore always holds non-null views.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.photoview.PhotoView;
import com.teldatro.lib_certificates.R;
import com.teldatro.widget.StateView;

public final class ItemPagerGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar commonLoadingProgress;

  @NonNull
  public final PhotoView pagerItemGalleryImage;

  @NonNull
  public final StateView pagerItemGalleryProgress;

  private ItemPagerGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar commonLoadingProgress, @NonNull PhotoView pagerItemGalleryImage,
      @NonNull StateView pagerItemGalleryProgress) {
    this.rootView = rootView;
    this.commonLoadingProgress = commonLoadingProgress;
    this.pagerItemGalleryImage = pagerItemGalleryImage;
    this.pagerItemGalleryProgress = pagerItemGalleryProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root; the parent, if given, only supplies
    // layout params, and addView below attaches it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pager_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and a break leaves id at the failing lookup, so the message
    // names the first absent child.
    missingId: {
      id = R.id.common_loading_progress;
      ProgressBar commonLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonLoadingProgress == null) {
        break missingId;
      }

      id = R.id.pager_item_gallery_image;
      PhotoView pagerItemGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemGalleryImage == null) {
        break missingId;
      }

      id = R.id.pager_item_gallery_progress;
      StateView pagerItemGalleryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemGalleryProgress == null) {
        break missingId;
      }

      // The RelativeLayout cast follows the lookups, so a root of another type throws
      // ClassCastException only once all three children are found.
      return new ItemPagerGalleryBinding((RelativeLayout) rootView, commonLoadingProgress,
          pagerItemGalleryImage, pagerItemGalleryProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
