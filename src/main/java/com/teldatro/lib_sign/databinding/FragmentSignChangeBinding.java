/*
 * Wraps the inflated fragment_sign_change layout and keeps direct references to its
 * InputMethodLayout root and to 28 child views, so callers can reach them without repeated
 * lookups. Either inflate method builds the view tree and hands its root to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one absent and throws, and
 * otherwise passes every view to the private constructor. All fields are final and set only at
 * construction, so a binding stays tied to the one view tree it was built from, and a new tree
 * needs a new bind call.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.teldatro.framework.rise.RiseNumberTextView;
import com.teldatro.framework.widgets.InputMethodLayout;
import com.teldatro.lib_sign.R;
import com.teldatro.widget.CustomMapView;
import com.teldatro.widget.ScrollEditText;
import com.teldatro.widget.SplashTextView;
import com.teldatro.widget.wave.WaveViewButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSignChangeBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the same view into signChangeLayout, so
   * both fields point at one object.
   */
  @NonNull
  private final InputMethodLayout rootView;

  @NonNull
  public final ImageView activitySignChangeAlready;

  @NonNull
  public final ScrollEditText activitySignChangeEdit;

  @NonNull
  public final ImageButton activitySignChangeLocation;

  @NonNull
  public final RelativeLayout activitySignChangeMapLayout;

  /**
   * Two separate map widgets are held: this CustomMapView found under
   * activity_sign_change_mapView, and googleMap, a Google Maps MapView found under google_map;
   * bind requires both to exist.
   */
  @NonNull
  public final CustomMapView activitySignChangeMapView;

  @NonNull
  public final RiseNumberTextView activitySignChangeSigntime;

  @NonNull
  public final LinearLayout activitySignChangeSigntimeLayout;

  @NonNull
  public final TextView activitySignChangeTv;

  @NonNull
  public final WaveViewButton activitySignChangeWave;

  @NonNull
  public final FrameLayout flHealthUpload;

  @NonNull
  public final MapView googleMap;

  @NonNull
  public final ImageView imgFacePhoto;

  @NonNull
  public final LinearLayout llClickHealth;

  @NonNull
  public final LinearLayout llHeaderBody;

  @NonNull
  public final LinearLayout llSchedulingAttendance;

  @NonNull
  public final LinearLayout llSignChange;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final RelativeLayout rlSignButton;

  @NonNull
  public final RelativeLayout rlSignInfo;

  /**
   * Not a separate child: bind fills it with the root view itself, cast to InputMethodLayout, so
   * it is the same instance getRoot returns.
   */
  @NonNull
  public final InputMethodLayout signChangeLayout;

  @NonNull
  public final AppCompatTextView signChangeNameNearby;

  @NonNull
  public final SplashTextView signChangeQuestions;

  @NonNull
  public final TextView tvHealthState;

  @NonNull
  public final TextView tvSchedulingAttendance;

  @NonNull
  public final TextView tvSignNotifyPerson;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvViewRules;

  /**
   * Reached only from bind once every lookup has succeeded, so every argument is non-null; it
   * stores each reference and does no work of its own.
   */
  private FragmentSignChangeBinding(@NonNull InputMethodLayout rootView,
      @NonNull ImageView activitySignChangeAlready, @NonNull ScrollEditText activitySignChangeEdit,
      @NonNull ImageButton activitySignChangeLocation,
      @NonNull RelativeLayout activitySignChangeMapLayout,
      @NonNull CustomMapView activitySignChangeMapView,
      @NonNull RiseNumberTextView activitySignChangeSigntime,
      @NonNull LinearLayout activitySignChangeSigntimeLayout,
      @NonNull TextView activitySignChangeTv, @NonNull WaveViewButton activitySignChangeWave,
      @NonNull FrameLayout flHealthUpload, @NonNull MapView googleMap,
      @NonNull ImageView imgFacePhoto, @NonNull LinearLayout llClickHealth,
      @NonNull LinearLayout llHeaderBody, @NonNull LinearLayout llSchedulingAttendance,
      @NonNull LinearLayout llSignChange, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlSign, @NonNull RelativeLayout rlSignButton,
      @NonNull RelativeLayout rlSignInfo, @NonNull InputMethodLayout signChangeLayout,
      @NonNull AppCompatTextView signChangeNameNearby,
      @NonNull SplashTextView signChangeQuestions, @NonNull TextView tvHealthState,
      @NonNull TextView tvSchedulingAttendance, @NonNull TextView tvSignNotifyPerson,
      @NonNull TextView tvSignTime, @NonNull TextView tvSignTitle,
      @NonNull TextView tvViewRules) {
    this.rootView = rootView;
    this.activitySignChangeAlready = activitySignChangeAlready;
    this.activitySignChangeEdit = activitySignChangeEdit;
    this.activitySignChangeLocation = activitySignChangeLocation;
    this.activitySignChangeMapLayout = activitySignChangeMapLayout;
    this.activitySignChangeMapView = activitySignChangeMapView;
    this.activitySignChangeSigntime = activitySignChangeSigntime;
    this.activitySignChangeSigntimeLayout = activitySignChangeSigntimeLayout;
    this.activitySignChangeTv = activitySignChangeTv;
    this.activitySignChangeWave = activitySignChangeWave;
    this.flHealthUpload = flHealthUpload;
    this.googleMap = googleMap;
    this.imgFacePhoto = imgFacePhoto;
    this.llClickHealth = llClickHealth;
    this.llHeaderBody = llHeaderBody;
    this.llSchedulingAttendance = llSchedulingAttendance;
    this.llSignChange = llSignChange;
    this.refreshLayout = refreshLayout;
    this.rlSign = rlSign;
    this.rlSignButton = rlSignButton;
    this.rlSignInfo = rlSignInfo;
    this.signChangeLayout = signChangeLayout;
    this.signChangeNameNearby = signChangeNameNearby;
    this.signChangeQuestions = signChangeQuestions;
    this.tvHealthState = tvHealthState;
    this.tvSchedulingAttendance = tvSchedulingAttendance;
    this.tvSignNotifyPerson = tvSignNotifyPerson;
    this.tvSignTime = tvSignTime;
    this.tvSignTitle = tvSignTitle;
    this.tvViewRules = tvViewRules;
  }

  /**
   * Returns the InputMethodLayout type rather than a plain View, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public InputMethodLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching; with no container, the inflater cannot build layout
   * params for the root from one, so whoever adds the view later must supply them.
   */
  @NonNull
  public static FragmentSignChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than
   * parent, which is what bind needs; parent is still passed so the root's layout params are made
   * for that container.
   */
  @NonNull
  public static FragmentSignChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_change, parent, false);
    if (attachToParent) {
      // addView with only the view appends it as parent's last child, keeping the layout params
      // the inflater built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order, from activity_sign_change_already to
   * tv_view_rules, and builds the binding only if all are found; the first absent one decides what
   * the exception names.
   */
  @NonNull
  public static FragmentSignChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a break leaves id naming exactly the view that
      // was not found.
      id = R.id.activity_sign_change_already;
      // findChildViewById searches below rootView and yields null when no view carries the id; the
      // result is assigned to the declared type with no check first, so a view of another class
      // under that id would throw ClassCastException here.
      ImageView activitySignChangeAlready = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeAlready == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_edit;
      ScrollEditText activitySignChangeEdit = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeEdit == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_location;
      ImageButton activitySignChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeLocation == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_map_layout;
      RelativeLayout activitySignChangeMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeMapLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_mapView;
      CustomMapView activitySignChangeMapView = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeMapView == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_signtime;
      RiseNumberTextView activitySignChangeSigntime = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeSigntime == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_signtime_layout;
      LinearLayout activitySignChangeSigntimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeSigntimeLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_tv;
      TextView activitySignChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeTv == null) {
        break missingId;
      }

      id = R.id.activity_sign_change_wave;
      WaveViewButton activitySignChangeWave = ViewBindings.findChildViewById(rootView, id);
      if (activitySignChangeWave == null) {
        break missingId;
      }

      id = R.id.fl_health_upload;
      FrameLayout flHealthUpload = ViewBindings.findChildViewById(rootView, id);
      if (flHealthUpload == null) {
        break missingId;
      }

      id = R.id.google_map;
      MapView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      id = R.id.img_face_photo;
      ImageView imgFacePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFacePhoto == null) {
        break missingId;
      }

      id = R.id.ll_click_health;
      LinearLayout llClickHealth = ViewBindings.findChildViewById(rootView, id);
      if (llClickHealth == null) {
        break missingId;
      }

      id = R.id.ll_header_body;
      LinearLayout llHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderBody == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_attendance;
      LinearLayout llSchedulingAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingAttendance == null) {
        break missingId;
      }

      id = R.id.ll_sign_change;
      LinearLayout llSignChange = ViewBindings.findChildViewById(rootView, id);
      if (llSignChange == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rl_sign_button;
      RelativeLayout rlSignButton = ViewBindings.findChildViewById(rootView, id);
      if (rlSignButton == null) {
        break missingId;
      }

      id = R.id.rl_sign_info;
      RelativeLayout rlSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSignInfo == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because this field names the root itself; a root of any
      // other class throws ClassCastException here, only after the twenty lookups before it have
      // passed.
      InputMethodLayout signChangeLayout = (InputMethodLayout) rootView;

      id = R.id.sign_change_name_nearby;
      AppCompatTextView signChangeNameNearby = ViewBindings.findChildViewById(rootView, id);
      if (signChangeNameNearby == null) {
        break missingId;
      }

      id = R.id.sign_change_questions;
      SplashTextView signChangeQuestions = ViewBindings.findChildViewById(rootView, id);
      if (signChangeQuestions == null) {
        break missingId;
      }

      id = R.id.tv_health_state;
      TextView tvHealthState = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthState == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_attendance;
      TextView tvSchedulingAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingAttendance == null) {
        break missingId;
      }

      id = R.id.tv_sign_notify_person;
      TextView tvSignNotifyPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNotifyPerson == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_rules;
      TextView tvViewRules = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRules == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this value and signChangeLayout are the same
      // instance.
      return new FragmentSignChangeBinding((InputMethodLayout) rootView, activitySignChangeAlready,
          activitySignChangeEdit, activitySignChangeLocation, activitySignChangeMapLayout,
          activitySignChangeMapView, activitySignChangeSigntime, activitySignChangeSigntimeLayout,
          activitySignChangeTv, activitySignChangeWave, flHealthUpload, googleMap, imgFacePhoto,
          llClickHealth, llHeaderBody, llSchedulingAttendance, llSignChange, refreshLayout,
          rlSign, rlSignButton, rlSignInfo, signChangeLayout, signChangeNameNearby,
          signChangeQuestions, tvHealthState, tvSchedulingAttendance, tvSignNotifyPerson,
          tvSignTime, tvSignTitle, tvViewRules);
    }
    // Reached only through a break, so id holds the first missing view's id, and getResourceName
    // turns it into a full name of the form package:id/entry. Example: if every view through
    // tv_sign_notify_person is present but tv_sign_time is absent, id is R.id.tv_sign_time and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods never hand back a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
