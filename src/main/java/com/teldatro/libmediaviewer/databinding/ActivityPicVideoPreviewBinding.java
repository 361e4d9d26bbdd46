/*
 * Binds the activity_pic_video_preview layout. This RelativeLayout screen has a back icon, a
 * counter, a HackyViewPager, two LinearLayout containers and an included share-to-album section.
 * bind uses the root as imageDetailRoot and finds five views by id. It then finds the included
 * section by id and wraps it in its own LayoutSharetoalbumBinding. The outer holder exposes the
 * included section's views only through the sharetoalbum field, not as fields of its own. Both
 * inflate overloads create the tree and route through bind.
 */
package com.teldatro.libmediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.LayoutSharetoalbumBinding;
import com.teldatro.libmediaviewer.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityPicVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageDetailRoot;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView imageViewCounter;

  @NonNull
  public final HackyViewPager imageViewPager;

  @NonNull
  public final LinearLayout llImageRightContainer;

  @NonNull
  public final LinearLayout pagerItemHandoverIndicator;

  /**
   * Nested holder for the included section, built from the view found under id sharetoalbum. Its
   * views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutSharetoalbumBinding sharetoalbum;

  private ActivityPicVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageDetailRoot, @NonNull ImageView imageViewBack,
      @NonNull TextView imageViewCounter, @NonNull HackyViewPager imageViewPager,
      @NonNull LinearLayout llImageRightContainer,
      @NonNull LinearLayout pagerItemHandoverIndicator,
      @NonNull LayoutSharetoalbumBinding sharetoalbum) {
    this.rootView = rootView;
    this.imageDetailRoot = imageDetailRoot;
    this.imageViewBack = imageViewBack;
    this.imageViewCounter = imageViewCounter;
    this.imageViewPager = imageViewPager;
    this.llImageRightContainer = llImageRightContainer;
    this.pagerItemHandoverIndicator = pagerItemHandoverIndicator;
    this.sharetoalbum = sharetoalbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflation; attaching happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicVideoPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six ids are checked in order, ending with sharetoalbum. For example, if image_view_pager is
    // absent, the message names image_view_pager, and the containers and the included section are
    // never searched.
    missingId: {
      // Taken from the root instead of looked up, because the child search skips rootView. The
      // cast throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout imageDetailRoot = (RelativeLayout) rootView;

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

      id = R.id.image_view_pager;
      HackyViewPager imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.ll_image_right_container;
      LinearLayout llImageRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageRightContainer == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_indicator;
      LinearLayout pagerItemHandoverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverIndicator == null) {
        break missingId;
      }

      id = R.id.sharetoalbum;
      // The included section is found as a plain View and checked for null like the other views
      // before it goes to the nested bind.
      View sharetoalbum = ViewBindings.findChildViewById(rootView, id);
      if (sharetoalbum == null) {
        break missingId;
      }
      // The nested bind runs only after the included root is known to be non-null. Any checks it
      // makes inside the section are separate from the id tracking in this method.
      LayoutSharetoalbumBinding binding_sharetoalbum = LayoutSharetoalbumBinding.bind(sharetoalbum);

      // Only the nested holder is stored, not the bare sharetoalbum view, and the root is passed
      // twice, as rootView and as imageDetailRoot.
      return new ActivityPicVideoPreviewBinding((RelativeLayout) rootView, imageDetailRoot,
          imageViewBack, imageViewCounter, imageViewPager, llImageRightContainer,
          pagerItemHandoverIndicator, binding_sharetoalbum);
    }
    // id holds the first absent id in the lookup order, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
