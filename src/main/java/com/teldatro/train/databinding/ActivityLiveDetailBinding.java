/*
 * Gives typed access to the views of the activity_live_detail layout. Both inflate overloads
 * expand that layout and pass its root to bind. bind looks up each required child by id, stops at
 * the first one that is absent and throws, and otherwise builds an instance holding the cast root
 * and every child it found. All references are final and set at construction, so an instance stays
 * tied to the one view tree it was bound to, and getRoot returns that tree's top-level
 * LinearLayoutCompat.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.train.R;

public final class ActivityLiveDetailBinding implements ViewBinding {
  /**
   * Never looked up by id: bind casts the view it was given, so this layout's top-level element
   * must be a LinearLayoutCompat or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below is filled from the child whose id is the snake_case form of its name,
   * as bind's lookups show, for example btnEnterLive from R.id.btn_enter_live.
   */
  @NonNull
  public final TextView btnEnterLive;

  @NonNull
  public final CardView cvLiveTag;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLiveCover;

  @NonNull
  public final LottieAnimationView laLiveType;

  @NonNull
  public final LinearLayoutCompat llNormalLayout;

  @NonNull
  public final LinearLayoutCompat llTeacherInfo;

  @NonNull
  public final RelativeLayout rlDefaultNoPower;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvTeacherList;

  @NonNull
  public final ImageView stateviewImage;

  @NonNull
  public final TextView stateviewText;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveType;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null; the constructor only stores them.
   */
  private ActivityLiveDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnEnterLive, @NonNull CardView cvLiveTag, @NonNull ImageView ivBack,
      @NonNull ImageView ivLiveCover, @NonNull LottieAnimationView laLiveType,
      @NonNull LinearLayoutCompat llNormalLayout, @NonNull LinearLayoutCompat llTeacherInfo,
      @NonNull RelativeLayout rlDefaultNoPower, @NonNull RelativeLayout rlTagHeader,
      @NonNull RecyclerView rvTeacherList, @NonNull ImageView stateviewImage,
      @NonNull TextView stateviewText, @NonNull TextView tvLiveDuration,
      @NonNull TextView tvLiveName, @NonNull TextView tvLiveTime, @NonNull TextView tvLiveType) {
    this.rootView = rootView;
    this.btnEnterLive = btnEnterLive;
    this.cvLiveTag = cvLiveTag;
    this.ivBack = ivBack;
    this.ivLiveCover = ivLiveCover;
    this.laLiveType = laLiveType;
    this.llNormalLayout = llNormalLayout;
    this.llTeacherInfo = llTeacherInfo;
    this.rlDefaultNoPower = rlDefaultNoPower;
    this.rlTagHeader = rlTagHeader;
    this.rvTeacherList = rvTeacherList;
    this.stateviewImage = stateviewImage;
    this.stateviewText = stateviewText;
    this.tvLiveDuration = tvLiveDuration;
    this.tvLiveName = tvLiveName;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveType = tvLiveType;
  }

  /**
   * Returns exactly the view passed to bind, typed as the layout's LinearLayoutCompat rather than
   * the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root element's own layout params and attaches the
   * root nowhere, so the caller must place it.
   */
  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params suited to parent
    // for the root, while still returning the layout root itself, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    // A true attachToParent requires a non-null parent, because the root is then added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains this layout's children, not only one that inflate
   * produced; the lookups run in the fixed order below.
   */
  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: any lookup that finds nothing breaks out to the throw after the block, with
    // id still naming that view; the only normal exit is the return at its end.
    missingId: {
      id = R.id.btn_enter_live;
      TextView btnEnterLive = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterLive == null) {
        break missingId;
      }

      id = R.id.cv_live_tag;
      CardView cvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (cvLiveTag == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_live_cover;
      ImageView ivLiveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCover == null) {
        break missingId;
      }

      id = R.id.la_live_type;
      LottieAnimationView laLiveType = ViewBindings.findChildViewById(rootView, id);
      if (laLiveType == null) {
        break missingId;
      }

      id = R.id.ll_normal_layout;
      LinearLayoutCompat llNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNormalLayout == null) {
        break missingId;
      }

      id = R.id.ll_teacher_info;
      LinearLayoutCompat llTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherInfo == null) {
        break missingId;
      }

      id = R.id.rl_default_no_power;
      RelativeLayout rlDefaultNoPower = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultNoPower == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_teacher_list;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.stateview_image;
      ImageView stateviewImage = ViewBindings.findChildViewById(rootView, id);
      if (stateviewImage == null) {
        break missingId;
      }

      id = R.id.stateview_text;
      TextView stateviewText = ViewBindings.findChildViewById(rootView, id);
      if (stateviewText == null) {
        break missingId;
      }

      id = R.id.tv_live_duration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_type;
      TextView tvLiveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast here is where a root of another
      // type fails.
      return new ActivityLiveDetailBinding((LinearLayoutCompat) rootView, btnEnterLive, cvLiveTag,
          ivBack, ivLiveCover, laLiveType, llNormalLayout, llTeacherInfo, rlDefaultNoPower,
          rlTagHeader, rvTeacherList, stateviewImage, stateviewText, tvLiveDuration, tvLiveName,
          tvLiveTime, tvLiveType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a layout lacking
    // iv_back is reported by that name. Only the first missing view in lookup order is named, even
    // if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
