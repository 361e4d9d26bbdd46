/*
 * Holds the three required child views of a layout whose root is a RelativeLayout: a ProgressBar,
 * a PhotoView and a StateView. Callers get an instance from either inflate overload or from bind
 * on a view they already have. bind checks the ids in a fixed order and stops at the first missing
 * one.
 */
package com.teldatro.lib_document.databinding;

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
import com.teldatro.lib_document.R;
import com.teldatro.widget.StateView;

public final class ItemPagerGalleryModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar commonLoadingProgress;

  @NonNull
  public final PhotoView pagerItemGalleryImage;

  @NonNull
  public final StateView pagerItemGalleryProgress;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemPagerGalleryModeBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPagerGalleryModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerGalleryModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the new root; the attach step below is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager_gallery_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerGalleryModeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that after a break it names the view that was
    // absent.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null ends the search. For example, if the
      // ProgressBar is found but the PhotoView is not, id equals R.id.pager_item_gallery_image
      // when the exception is built.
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
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException on assignment rather than returning null.
      StateView pagerItemGalleryProgress = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemGalleryProgress == null) {
        break missingId;
      }

      return new ItemPagerGalleryModeBinding((RelativeLayout) rootView, commonLoadingProgress,
          pagerItemGalleryImage, pagerItemGalleryProgress);
    }
    // getResourceName gives a name of the form package:id/pager_item_gallery_image, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
