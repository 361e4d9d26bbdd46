/*
 * Binds the activity_offline_sign_detail layout, rooted in a LinearLayout, to typed fields for its
 * cover, status, tab, toolbar, text and pager views. inflate turns the layout resource into views
 * and passes the root to bind. bind fetches each child by id in a fixed order and only then builds
 * the instance. Fields are final and set once, so a binding keeps the views it found at bind time.
 * A missing child aborts with a NullPointerException naming that child's resource.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class ActivityOfflineSignDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProjectCover;

  @NonNull
  public final ImageView ivActivityCover;

  @NonNull
  public final ImageView ivPassStatus;

  @NonNull
  public final CommonTabLayout tlSignDetailManage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProjectValidate;

  @NonNull
  public final TextView tvSignName;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final ViewPager vpSignDetailPage;

  private ActivityOfflineSignDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvProjectCover, @NonNull ImageView ivActivityCover,
      @NonNull ImageView ivPassStatus, @NonNull CommonTabLayout tlSignDetailManage,
      @NonNull Toolbar toolbar, @NonNull TextView tvProjectValidate, @NonNull TextView tvSignName,
      @NonNull TextView tvSignStatus, @NonNull ViewPager vpSignDetailPage) {
    this.rootView = rootView;
    this.cvProjectCover = cvProjectCover;
    this.ivActivityCover = ivActivityCover;
    this.ivPassStatus = ivPassStatus;
    this.tlSignDetailManage = tlSignDetailManage;
    this.toolbar = toolbar;
    this.tvProjectValidate = tvProjectValidate;
    this.tvSignName = tvSignName;
    this.tvSignStatus = tvSignStatus;
    this.vpSignDetailPage = vpSignDetailPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here and done by hand below, so a parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offline_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineSignDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so when several views are missing
      // only the first one gets reported; for example, a missing cover card is reported ahead of
      // any view looked up after it.
      id = R.id.cv_project_cover;
      CardView cvProjectCover = ViewBindings.findChildViewById(rootView, id);
      if (cvProjectCover == null) {
        break missingId;
      }

      id = R.id.iv_activity_cover;
      ImageView ivActivityCover = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityCover == null) {
        break missingId;
      }

      id = R.id.iv_pass_status;
      ImageView ivPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPassStatus == null) {
        break missingId;
      }

      id = R.id.tl_sign_detail_manage;
      CommonTabLayout tlSignDetailManage = ViewBindings.findChildViewById(rootView, id);
      if (tlSignDetailManage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_project_validate;
      TextView tvProjectValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectValidate == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.vp_sign_detail_page;
      ViewPager vpSignDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (vpSignDetailPage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view is another type fails here with
      // ClassCastException rather than through the missing-id path.
      return new ActivityOfflineSignDetailBinding((LinearLayout) rootView, cvProjectCover,
          ivActivityCover, ivPassStatus, tlSignDetailManage, toolbar, tvProjectValidate, tvSignName,
          tvSignStatus, vpSignDetailPage);
    }
    // id is the value set just before the failed break, for example R.id.tv_sign_status if the
    // first seven views were found; getResourceName turns it into the package:type/name form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
