/*
 * Binds the fragment_no_previlige_train_plan layout, whose root is a LinearLayoutCompat, to twelve
 * typed fields, among them a CircleImageView, a CardView, a RecyclerView and four TextViews.
 * Control always runs inflate to bind to the private constructor: inflate creates the tree, bind
 * looks up each child by id and stops at the first one it cannot find, and the constructor only
 * stores the views it is handed. Because the fields are final and set only after all twelve
 * lookups succeed, code holding a binding can use any field without a null check.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class FragmentNoPreviligeTrainPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView civTeacherAvatar;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAbsentLayout;

  /**
   * Its type matches the root's, but it is a separate view found below the root by id.
   */
  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final RelativeLayout rlNoPowerMain;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final RecyclerView rvManageList;

  @NonNull
  public final TextView tvExpandTitle;

  @NonNull
  public final TextView tvTeacherNameList;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Reached only from bind; the argument order here must match the order of the arguments in
   * bind's return statement.
   */
  private FragmentNoPreviligeTrainPlanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView civTeacherAvatar, @NonNull CardView cvMain,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAbsentLayout,
      @NonNull LinearLayoutCompat llInfo, @NonNull RelativeLayout rlNoPowerMain,
      @NonNull RelativeLayout rlTagHeader, @NonNull RecyclerView rvManageList,
      @NonNull TextView tvExpandTitle, @NonNull TextView tvTeacherNameList,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.civTeacherAvatar = civTeacherAvatar;
    this.cvMain = cvMain;
    this.ivBack = ivBack;
    this.llAbsentLayout = llAbsentLayout;
    this.llInfo = llInfo;
    this.rlNoPowerMain = rlNoPowerMain;
    this.rlTagHeader = rlTagHeader;
    this.rvManageList = rvManageList;
    this.tvExpandTitle = tvExpandTitle;
    this.tvTeacherNameList = tvTeacherNameList;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoPreviligeTrainPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree that is not attached to anything, which the caller must add to a container
    // through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPreviligeTrainPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; passing false keeps the inflater from attaching,
    // so the explicit addView below does it when asked.
    View root = inflater.inflate(R.layout.fragment_no_previlige_train_plan, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoPreviligeTrainPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup writes its id before searching, so when control breaks out of this block, id
    // holds exactly the view that was missing. With civ_teacher_avatar and cv_main found but
    // iv_back missing, the message names iv_back and the later nine ids are never searched.
    missingId: {
      id = R.id.civ_teacher_avatar;
      // The search covers the views below rootView; if rootView is not a ViewGroup, this first
      // lookup already returns null and civ_teacher_avatar is reported.
      CircleImageView civTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_absent_layout;
      LinearLayout llAbsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAbsentLayout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rl_no_power_main;
      RelativeLayout rlNoPowerMain = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPowerMain == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.rv_manage_list;
      RecyclerView rvManageList = ViewBindings.findChildViewById(rootView, id);
      if (rvManageList == null) {
        break missingId;
      }

      // The id is written tv_expandTitle, with mixed case, unlike the other underscore-only ids in
      // this layout.
      id = R.id.tv_expandTitle;
      TextView tvExpandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name_list;
      TextView tvTeacherNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherNameList == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat causes a ClassCastException here, after
      // all twelve lookups have passed.
      return new FragmentNoPreviligeTrainPlanBinding((LinearLayoutCompat) rootView, civTeacherAvatar,
          cvMain, ivBack, llAbsentLayout, llInfo, rlNoPowerMain, rlTagHeader, rvManageList,
          tvExpandTitle, tvTeacherNameList, tvTip1, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, so the message reads "Missing required
    // view with ID: " followed by a name ending in id/ and the entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
