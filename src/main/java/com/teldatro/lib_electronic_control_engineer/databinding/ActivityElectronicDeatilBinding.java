/*
 * Gives typed access to twenty-six required child views of a layout whose root is a
 * RelativeLayout, including frame and linear layouts, text views, AppCompat check boxes and text
 * views, a RecyclerView, an ImageView and three plain Views. The inflate overloads load the layout
 * and hand its root to bind. bind looks each id up in a fixed order and constructs the holder only
 * once every one resolved. The first missing id stops the search and is reported by name in a
 * NullPointerException. Every public field is final and set once in the private constructor.
 */
package com.teldatro.lib_electronic_control_engineer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_electronic_control_engineer.R;

public final class ActivityElectronicDeatilBinding implements ViewBinding {
  /**
   * Returned by getRoot; all the other fields are views found underneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three FrameLayout fields are typed as FrameLayout, so the layout must supply that class or
   * a subclass under each id.
   */
  @NonNull
  public final FrameLayout flPlayBackVideoLayout;

  @NonNull
  public final FrameLayout flShareLayout;

  @NonNull
  public final FrameLayout flVideoPlayContainerLayout;

  @NonNull
  public final ImageView ivReturnLive;

  /**
   * Declared as plain View, so any view class is accepted under this id and callers get only the
   * View API without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView llAdmissionTime;

  @NonNull
  public final TextView llCarNumber;

  @NonNull
  public final TextView llLeavingTime;

  @NonNull
  public final TextView llServiceMember;

  /**
   * Typed as RecyclerView so callers can set an adapter or layout manager directly; nothing here
   * configures it.
   */
  @NonNull
  public final RecyclerView llServiceRecyclerview;

  @NonNull
  public final LinearLayout llSignLayout;

  @NonNull
  public final TextView llStayLength;

  @NonNull
  public final LinearLayout llTvStoreLayout;

  @NonNull
  public final TextView llWorkNumber;

  @NonNull
  public final TextView rlCreateOrder;

  @NonNull
  public final TextView tvManageLabel;

  @NonNull
  public final TextView tvNotServerPeople;

  @NonNull
  public final TextView tvSignNow;

  @NonNull
  public final TextView tvStoreName;

  /**
   * The two AppCompatCheckBox fields expose checked-state API directly; a view of another class
   * under these ids would make bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox videoContainerBottomAudio;

  /**
   * The two AppCompatTextView fields are distinct from the plain TextView fields above, so the
   * layout must use AppCompatTextView or a subclass for these two ids.
   */
  @NonNull
  public final AppCompatTextView videoContainerBottomSnapshot;

  @NonNull
  public final LinearLayout videoControlLayout;

  @NonNull
  public final AppCompatCheckBox videoMendianDeviceManager;

  @NonNull
  public final AppCompatTextView videoQuickCapture;

  /**
   * This field and the next are plain Views too; like line, any view class passes the lookup.
   */
  @NonNull
  public final View viewManageLabelLeft;

  @NonNull
  public final View viewManageLabelLeft2;

  /**
   * Private, with the same twenty-six views in the same order as bind passes them; swapping two
   * arguments of one type would compile and silently mix up fields.
   */
  private ActivityElectronicDeatilBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayBackVideoLayout, @NonNull FrameLayout flShareLayout,
      @NonNull FrameLayout flVideoPlayContainerLayout, @NonNull ImageView ivReturnLive,
      @NonNull View line, @NonNull TextView llAdmissionTime, @NonNull TextView llCarNumber,
      @NonNull TextView llLeavingTime, @NonNull TextView llServiceMember,
      @NonNull RecyclerView llServiceRecyclerview, @NonNull LinearLayout llSignLayout,
      @NonNull TextView llStayLength, @NonNull LinearLayout llTvStoreLayout,
      @NonNull TextView llWorkNumber, @NonNull TextView rlCreateOrder,
      @NonNull TextView tvManageLabel, @NonNull TextView tvNotServerPeople,
      @NonNull TextView tvSignNow, @NonNull TextView tvStoreName,
      @NonNull AppCompatCheckBox videoContainerBottomAudio,
      @NonNull AppCompatTextView videoContainerBottomSnapshot,
      @NonNull LinearLayout videoControlLayout,
      @NonNull AppCompatCheckBox videoMendianDeviceManager,
      @NonNull AppCompatTextView videoQuickCapture, @NonNull View viewManageLabelLeft,
      @NonNull View viewManageLabelLeft2) {
    // Each parameter is stored as is; no view is copied or wrapped.
    this.rootView = rootView;
    this.flPlayBackVideoLayout = flPlayBackVideoLayout;
    this.flShareLayout = flShareLayout;
    this.flVideoPlayContainerLayout = flVideoPlayContainerLayout;
    this.ivReturnLive = ivReturnLive;
    this.line = line;
    this.llAdmissionTime = llAdmissionTime;
    this.llCarNumber = llCarNumber;
    this.llLeavingTime = llLeavingTime;
    this.llServiceMember = llServiceMember;
    this.llServiceRecyclerview = llServiceRecyclerview;
    this.llSignLayout = llSignLayout;
    this.llStayLength = llStayLength;
    this.llTvStoreLayout = llTvStoreLayout;
    this.llWorkNumber = llWorkNumber;
    this.rlCreateOrder = rlCreateOrder;
    this.tvManageLabel = tvManageLabel;
    this.tvNotServerPeople = tvNotServerPeople;
    this.tvSignNow = tvSignNow;
    this.tvStoreName = tvStoreName;
    this.videoContainerBottomAudio = videoContainerBottomAudio;
    this.videoContainerBottomSnapshot = videoContainerBottomSnapshot;
    this.videoControlLayout = videoControlLayout;
    this.videoMendianDeviceManager = videoMendianDeviceManager;
    this.videoQuickCapture = videoQuickCapture;
    this.viewManageLabelLeft = viewManageLabelLeft;
    this.viewManageLabelLeft2 = viewManageLabelLeft2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicDeatilBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root has no container and no layout params derived
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicDeatilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets layout params come from parent while inflate still
    // returns the new root for bind.
    View root = inflater.inflate(R.layout.activity_electronic_deatil, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicDeatilBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the missing view.
    int id;
    // Each of the twenty-six lookups can break out of this block; only a run with no nulls reaches
    // the return at its end.
    missingId: {
      // Ids are checked in declaration order. If fl_share_layout and line were both absent, the
      // loop stops at fl_share_layout, the second lookup, and line is never tried.
      id = R.id.fl_play_back_video_layout;
      FrameLayout flPlayBackVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPlayBackVideoLayout == null) {
        break missingId;
      }

      id = R.id.fl_share_layout;
      FrameLayout flShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (flShareLayout == null) {
        break missingId;
      }

      id = R.id.fl_video_play_container_layout;
      FrameLayout flVideoPlayContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlayContainerLayout == null) {
        break missingId;
      }

      id = R.id.iv_return_live;
      ImageView ivReturnLive = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnLive == null) {
        break missingId;
      }

      id = R.id.line;
      // A plain View target accepts any class, so only a missing id can stop this lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_admission_time;
      TextView llAdmissionTime = ViewBindings.findChildViewById(rootView, id);
      if (llAdmissionTime == null) {
        break missingId;
      }

      id = R.id.ll_car_number;
      TextView llCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCarNumber == null) {
        break missingId;
      }

      id = R.id.ll_leaving_time;
      TextView llLeavingTime = ViewBindings.findChildViewById(rootView, id);
      if (llLeavingTime == null) {
        break missingId;
      }

      id = R.id.ll_service_member;
      TextView llServiceMember = ViewBindings.findChildViewById(rootView, id);
      if (llServiceMember == null) {
        break missingId;
      }

      id = R.id.ll_service_recyclerview;
      // The inferred generic type makes this assignment fail with ClassCastException if the view
      // under this id is not a RecyclerView.
      RecyclerView llServiceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (llServiceRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_sign_layout;
      LinearLayout llSignLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSignLayout == null) {
        break missingId;
      }

      id = R.id.ll_stay_length;
      TextView llStayLength = ViewBindings.findChildViewById(rootView, id);
      if (llStayLength == null) {
        break missingId;
      }

      id = R.id.ll_tv_store_layout;
      LinearLayout llTvStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTvStoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_work_number;
      TextView llWorkNumber = ViewBindings.findChildViewById(rootView, id);
      if (llWorkNumber == null) {
        break missingId;
      }

      id = R.id.rl_create_order;
      TextView rlCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateOrder == null) {
        break missingId;
      }

      id = R.id.tv_manage_label;
      TextView tvManageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvManageLabel == null) {
        break missingId;
      }

      id = R.id.tv_not_server_people;
      TextView tvNotServerPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvNotServerPeople == null) {
        break missingId;
      }

      id = R.id.tv_sign_now;
      TextView tvSignNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNow == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_audio;
      // Same rule for the check boxes: a view of another class throws ClassCastException here
      // instead of leading to the missing-id path.
      AppCompatCheckBox videoContainerBottomAudio = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomAudio == null) {
        break missingId;
      }

      id = R.id.video_container_bottom_snapshot;
      AppCompatTextView videoContainerBottomSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerBottomSnapshot == null) {
        break missingId;
      }

      id = R.id.video_control_layout;
      LinearLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLayout == null) {
        break missingId;
      }

      id = R.id.video_mendian_device_manager;
      AppCompatCheckBox videoMendianDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (videoMendianDeviceManager == null) {
        break missingId;
      }

      id = R.id.video_quick_capture;
      AppCompatTextView videoQuickCapture = ViewBindings.findChildViewById(rootView, id);
      if (videoQuickCapture == null) {
        break missingId;
      }

      id = R.id.view_manage_label_left;
      View viewManageLabelLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewManageLabelLeft == null) {
        break missingId;
      }

      id = R.id.view_manage_label_left2;
      View viewManageLabelLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (viewManageLabelLeft2 == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the cast then requires the root to be a
      // RelativeLayout.
      return new ActivityElectronicDeatilBinding((RelativeLayout) rootView, flPlayBackVideoLayout,
          flShareLayout, flVideoPlayContainerLayout, ivReturnLive, line, llAdmissionTime,
          llCarNumber, llLeavingTime, llServiceMember, llServiceRecyclerview, llSignLayout,
          llStayLength, llTvStoreLayout, llWorkNumber, rlCreateOrder, tvManageLabel,
          tvNotServerPeople, tvSignNow, tvStoreName, videoContainerBottomAudio,
          videoContainerBottomSnapshot, videoControlLayout, videoMendianDeviceManager,
          videoQuickCapture, viewManageLabelLeft, viewManageLabelLeft2);
    }
    // Resolves the stored id to a name such as package:id/view_manage_label_left2 when that last
    // lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning a partial holder, so no caller ever sees
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
