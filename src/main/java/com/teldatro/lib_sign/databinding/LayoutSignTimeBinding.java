/*
 * Binds the layout_sign_time layout, whose RelativeLayout root holds three TextViews, a
 * CircularImageView, two LinearLayouts, two ImageViews and a FrameLayout. The inflate overloads
 * create the view tree and then call bind, which also serves callers that already hold a root
 * view. bind searches for the nine children in a fixed order. Only if all are present does it call
 * the private constructor; otherwise it throws, naming the first missing id. The resulting fields
 * are final, so one binding keeps pointing at the same views for its whole life.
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

public final class LayoutSignTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activitySignChangeDate;

  @NonNull
  public final CircularImageView activitySignChangeIcon;

  @NonNull
  public final LinearLayout activitySignChangeIconLayout;

  @NonNull
  public final LinearLayout activitySignChangeLl;

  @NonNull
  public final TextView activitySignChangeName;

  @NonNull
  public final ImageView activitySignChangeSanpshot;

  @NonNull
  public final ImageView activitySignChangeSanpshotPhoto;

  @NonNull
  public final FrameLayout activitySignChangeSanpshotPhotoLayout;

  @NonNull
  public final TextView activitySignChangeTime;

  /**
   * Arguments arrive in the order bind resolves them and are stored unchanged. Its private access
   * keeps every instance tied to a successful bind.
   */
  private LayoutSignTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activitySignChangeDate,
      @NonNull CircularImageView activitySignChangeIcon,
      @NonNull LinearLayout activitySignChangeIconLayout,
      @NonNull LinearLayout activitySignChangeLl, @NonNull TextView activitySignChangeName,
      @NonNull ImageView activitySignChangeSanpshot,
      @NonNull ImageView activitySignChangeSanpshotPhoto,
      @NonNull FrameLayout activitySignChangeSanpshotPhotoLayout,
      @NonNull TextView activitySignChangeTime) {
    this.rootView = rootView;
    this.activitySignChangeDate = activitySignChangeDate;
    this.activitySignChangeIcon = activitySignChangeIcon;
    this.activitySignChangeIconLayout = activitySignChangeIconLayout;
    this.activitySignChangeLl = activitySignChangeLl;
    this.activitySignChangeName = activitySignChangeName;
    this.activitySignChangeSanpshot = activitySignChangeSanpshot;
    this.activitySignChangeSanpshotPhoto = activitySignChangeSanpshotPhoto;
    this.activitySignChangeSanpshotPhotoLayout = activitySignChangeSanpshotPhotoLayout;
    this.activitySignChangeTime = activitySignChangeTime;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false. The returned root therefore has no container-derived
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns the layout root, not parent, while parent
    // still shapes its layout params. addView runs only when attachToParent is true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_sign_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming exactly the view that was
      // absent. If activity_sign_change_date is missing, no other child is searched and the
      // message names that id.
      id = R.id.activity_sign_change_date;
      TextView activitySignChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeDate == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_icon;
      // The CircularImageView type comes from the assignment's cast. A view with this id of
      // another class throws ClassCastException here instead of reaching the missing-view path.
      CircularImageView activitySignChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeIcon == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_icon_layout;
      LinearLayout activitySignChangeIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeIconLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_ll;
      LinearLayout activitySignChangeLl = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeLl == null) {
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
      // The two ImageView lookups use separate ids, and each must be found on its own. A missing
      // activity_sign_change_sanpshot_photo still stops the search even though
      // activity_sign_change_sanpshot was found.
      ImageView activitySignChangeSanpshotPhoto = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeSanpshotPhoto == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_sanpshot_photo_layout;
      FrameLayout activitySignChangeSanpshotPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeSanpshotPhotoLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_time;
      TextView activitySignChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeTime == null) {
        break missingId;
      }

      // Reached only after all nine lookups return a view. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new LayoutSignTimeBinding((RelativeLayout) rootView, activitySignChangeDate,
          activitySignChangeIcon, activitySignChangeIconLayout, activitySignChangeLl,
          activitySignChangeName, activitySignChangeSanpshot, activitySignChangeSanpshotPhoto,
          activitySignChangeSanpshotPhotoLayout, activitySignChangeTime);
    }
    // getResourceName converts the int id left by the break into its full resource name, so the
    // message shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
