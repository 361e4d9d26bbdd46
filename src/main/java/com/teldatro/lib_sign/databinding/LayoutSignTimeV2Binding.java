/*
 * Binds the layout_sign_time_v2 layout, whose RelativeLayout root holds three ImageViews, a
 * CircularImageView, two TextViews, two LinearLayouts and a FrameLayout. Inflating always goes
 * through bind, the same path a caller-supplied root takes. bind resolves the nine children in a
 * fixed order and builds the binding only when all exist. The first missing child stops the search
 * and is named in a NullPointerException. Every field is final and non-null once an instance
 * exists, so the binding can be held and reused for the life of its views.
 */
package com.teldatro.lib_sign.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.lib_sign.R;

public final class LayoutSignTimeV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activitySignChangeCamera;

  @NonNull
  public final TextView activitySignChangeDate;

  @NonNull
  public final CircularImageView activitySignChangeIcon;

  @NonNull
  public final LinearLayout activitySignChangeIconLayout;

  @NonNull
  public final TextView activitySignChangeName;

  @NonNull
  public final ImageView activitySignChangeSanpshot;

  @NonNull
  public final ImageView activitySignChangeSanpshotPhoto;

  @NonNull
  public final FrameLayout activitySignChangeSanpshotPhotoLayout;

  @NonNull
  public final LinearLayout llScheduleDetail;

  /**
   * Receives the nine children in bind's lookup order and stores each as given. Being private, it
   * is reached only through a successful bind.
   */
  private LayoutSignTimeV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activitySignChangeCamera, @NonNull TextView activitySignChangeDate,
      @NonNull CircularImageView activitySignChangeIcon,
      @NonNull LinearLayout activitySignChangeIconLayout, @NonNull TextView activitySignChangeName,
      @NonNull ImageView activitySignChangeSanpshot,
      @NonNull ImageView activitySignChangeSanpshotPhoto,
      @NonNull FrameLayout activitySignChangeSanpshotPhotoLayout,
      @NonNull LinearLayout llScheduleDetail) {
    this.rootView = rootView;
    this.activitySignChangeCamera = activitySignChangeCamera;
    this.activitySignChangeDate = activitySignChangeDate;
    this.activitySignChangeIcon = activitySignChangeIcon;
    this.activitySignChangeIconLayout = activitySignChangeIconLayout;
    this.activitySignChangeName = activitySignChangeName;
    this.activitySignChangeSanpshot = activitySignChangeSanpshot;
    this.activitySignChangeSanpshotPhoto = activitySignChangeSanpshotPhoto;
    this.activitySignChangeSanpshotPhotoLayout = activitySignChangeSanpshotPhotoLayout;
    this.llScheduleDetail = llScheduleDetail;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignTimeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignTimeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the call returns the layout root rather than parent, while parent
    // still shapes its layout params. The root is attached by hand only on request, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_sign_time_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignTimeV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the absent view. If
      // activity_sign_change_camera is missing, the search stops at once and the message names it.
      id = R.id.activity_sign_change_camera;
      ImageView activitySignChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeCamera == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_date;
      TextView activitySignChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeDate == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_icon;
      // The cast to CircularImageView happens at this assignment. A view with this id but another
      // class throws ClassCastException rather than the missing-view exception.
      CircularImageView activitySignChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeIcon == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_icon_layout;
      LinearLayout activitySignChangeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeIconLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_name;
      TextView activitySignChangeName = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeName == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_sanpshot;
      ImageView activitySignChangeSanpshot = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeSanpshot == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_sanpshot_photo;
      ImageView activitySignChangeSanpshotPhoto = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeSanpshotPhoto == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_sanpshot_photo_layout;
      FrameLayout activitySignChangeSanpshotPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeSanpshotPhotoLayout == null) {
        break missingId;
      }

      id = R.id.ll_schedule_detail;
      // The last lookup. If ll_schedule_detail is absent after all eight others were found, id
      // still holds it when the message is built.
      LinearLayout llScheduleDetail = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleDetail == null) {
        break missingId;
      }

      // Runs only when all nine views were found. The root must be a RelativeLayout, or the cast
      // throws.
      return new LayoutSignTimeV2Binding((RelativeLayout) rootView, activitySignChangeCamera,
          activitySignChangeDate, activitySignChangeIcon, activitySignChangeIconLayout,
          activitySignChangeName, activitySignChangeSanpshot, activitySignChangeSanpshotPhoto,
          activitySignChangeSanpshotPhotoLayout, llScheduleDetail);
    }
    // Reached only through a break. getResourceName turns the remaining int id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
