/*
 * Binds the activity_image_video_detail layout. This RelativeLayout screen has the back icon,
 * counter, HackyViewPager and edit and share icons also found in the image detail layout, plus a
 * download icon, several LinearLayout groups and two content TextViews. bind uses the root as
 * imageDetailRoot and then finds sixteen views by id, and it builds a holder only when all of them
 * are present. Both inflate overloads create the tree and pass through bind, so there is a single
 * checking path. Every view field is final, which keeps the holder unchanged after construction.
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

public final class ActivityImageVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as getRoot(), not a separate child.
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
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivImageEdit;

  @NonNull
  public final ImageView ivImageShare;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llImageRightContainer;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final LinearLayout llTag2;

  @NonNull
  public final LinearLayout pagerItemHandoverIndicator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  /**
   * Takes the root plus seventeen views; the argument order matches the field order. Many
   * neighbouring parameters share the LinearLayout or ImageView type, so a swapped argument would
   * still compile.
   */
  private ActivityImageVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageDetailRoot, @NonNull ImageView imageViewBack,
      @NonNull TextView imageViewCounter, @NonNull HackyViewPager imageViewPager,
      @NonNull ImageView ivDownload, @NonNull ImageView ivImageEdit,
      @NonNull ImageView ivImageShare, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llImageRightContainer, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTag, @NonNull LinearLayout llTag2,
      @NonNull LinearLayout pagerItemHandoverIndicator, @NonNull TextView tvContent,
      @NonNull TextView tvContent2) {
    this.rootView = rootView;
    this.imageDetailRoot = imageDetailRoot;
    this.imageViewBack = imageViewBack;
    this.imageViewCounter = imageViewCounter;
    this.imageViewPager = imageViewPager;
    this.ivDownload = ivDownload;
    this.ivImageEdit = ivImageEdit;
    this.ivImageShare = ivImageShare;
    this.llBtn = llBtn;
    this.llDownload = llDownload;
    this.llEdit = llEdit;
    this.llImageRightContainer = llImageRightContainer;
    this.llShare = llShare;
    this.llTag = llTag;
    this.llTag2 = llTag2;
    this.pagerItemHandoverIndicator = pagerItemHandoverIndicator;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself; a true attachToParent leads to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageVideoDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order from image_view_back to tv_content2, and each one sets id first, so at
    // a break id names the first view not found. For example, with ll_tag present and ll_tag2
    // missing, ll_tag2 is reported and the indicator and both content texts are never searched.
    missingId: {
      // The root is reused as imageDetailRoot because the child search never returns rootView
      // itself. A root that is not a RelativeLayout fails on this cast before any id is set.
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

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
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

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // Each icon and the LinearLayout wrapping it, such as iv_download and ll_download, are
      // separate required lookups; losing either one stops the bind.
      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_image_right_container;
      LinearLayout llImageRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageRightContainer == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.ll_tag2;
      LinearLayout llTag2 = ViewBindings.findChildViewById(rootView, id);
      if (llTag2 == null) {
        break missingId;
      }

      id = R.id.pager_item_handover_indicator;
      LinearLayout pagerItemHandoverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerItemHandoverIndicator == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeed. The argument order must match the
      // constructor exactly, because several neighbouring arguments have the same type.
      return new ActivityImageVideoDetailBinding((RelativeLayout) rootView, imageDetailRoot,
          imageViewBack, imageViewCounter, imageViewPager, ivDownload, ivImageEdit, ivImageShare,
          llBtn, llDownload, llEdit, llImageRightContainer, llShare, llTag, llTag2,
          pagerItemHandoverIndicator, tvContent, tvContent2);
    }
    // The message gives the resource name of the first missing id, for example one ending in
    // id/ll_tag2 in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
