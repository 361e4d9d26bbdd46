/*
 * Binds the activity_image_detail_view layout: a RelativeLayout screen with a back icon, a counter
 * text, a HackyViewPager, edit and share icons and two LinearLayout containers. inflate builds the
 * view tree and passes it to bind. bind uses the root itself as imageDetailRoot and finds the
 * other seven views by id in a fixed order. A holder is built only when every view is found; the
 * first absent id stops the search and is reported in a NullPointerException. All view fields are
 * public and final, so callers read views directly from the holder.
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

import com.teldatro.libmediaviewer.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityImageDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout imageDetailRoot;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView imageViewCounter;

  @NonNull
  public final HackyViewPager imageViewPager;

  @NonNull
  public final ImageView ivImageEdit;

  @NonNull
  public final ImageView ivImageShare;

  @NonNull
  public final LinearLayout llImageRightContainer;

  @NonNull
  public final LinearLayout pagerItemHandoverIndicator;

  private ActivityImageDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageDetailRoot, @NonNull ImageView imageViewBack,
      @NonNull TextView imageViewCounter, @NonNull HackyViewPager imageViewPager,
      @NonNull ImageView ivImageEdit, @NonNull ImageView ivImageShare,
      @NonNull LinearLayout llImageRightContainer,
      @NonNull LinearLayout pagerItemHandoverIndicator) {
    this.rootView = rootView;
    this.imageDetailRoot = imageDetailRoot;
    this.imageViewBack = imageViewBack;
    this.imageViewCounter = imageViewCounter;
    this.imageViewPager = imageViewPager;
    this.ivImageEdit = ivImageEdit;
    this.ivImageShare = ivImageShare;
    this.llImageRightContainer = llImageRightContainer;
    this.pagerItemHandoverIndicator = pagerItemHandoverIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout params from parent without attaching. The explicit
    // addView then attaches the view only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Seven lookups follow. For example, if iv_image_edit and iv_image_share are both absent, id
    // holds iv_image_edit at the break, and the message ends with its resource name.
    missingId: {
      // The root becomes imageDetailRoot without a lookup, since findChildViewById searches only
      // below rootView. This cast runs before any id is set, so a root of the wrong type fails
      // with ClassCastException, not the missing-view message.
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

      id = R.id.iv_image_edit;
      ImageView ivImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivImageEdit == null) {
        break missingId;
      }

      id = R.id.iv_image_share;
      ImageView ivImageShare = ViewBindings.findChildViewById(rootView, id);
      if (ivImageShare == null) {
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

      // The root is passed twice, as rootView and as imageDetailRoot. Both fields refer to one
      // view.
      return new ActivityImageDetailViewBinding((RelativeLayout) rootView, imageDetailRoot,
          imageViewBack, imageViewCounter, imageViewPager, ivImageEdit, ivImageShare,
          llImageRightContainer, pagerItemHandoverIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
