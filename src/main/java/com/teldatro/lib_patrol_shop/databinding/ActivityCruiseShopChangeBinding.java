/*
 * Binds the views of the activity_cruise_shop_change layout to typed final fields, so callers
 * reach them without their own id lookups. Both inflate methods build the view tree and end in
 * bind, and a caller holding an already inflated root can call bind directly. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, so a binding
 * exists only when every view was found. The root must be a DrawerLayout, and it is exposed both
 * through getRoot and through the drawerLayout field.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.CruiseSimpleBottomDockerView;
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsHeader;
import com.teldatro.lib_patrol_shop.widgets.IntrospectionStatisticsView;
import com.teldatro.widget.XEditText;

/**
 * The constructor is private, so bind is the only way to build an instance; every field is set
 * once there and never reassigned.
 */
public final class ActivityCruiseShopChangeBinding implements ViewBinding {
  /**
   * Backs getRoot, and it is the same object as drawerLayout because bind passes the cast root
   * view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CruiseSimpleBottomDockerView bottomDockerView;

  @NonNull
  public final FrameLayout cruiseShopFragmentContainer;

  @NonNull
  public final FrameLayout cruiseShopSignFragmentContainer;

  @NonNull
  public final CruiseStatisticsHeader cruiseStaticsView;

  @NonNull
  public final FrameLayout cruiseVideoErrorFrameLayout;

  /**
   * Filled by casting the root view itself rather than by an id lookup, so it can never be the
   * view named in the missing-view error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final FrameLayout flCheckSearch;

  @NonNull
  public final FrameLayout flutterContainer;

  @NonNull
  public final FrameLayout introspectionFrame;

  @NonNull
  public final IntrospectionStatisticsView introspectionStaticsView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvWaterMark;

  private ActivityCruiseShopChangeBinding(@NonNull DrawerLayout rootView,
      @NonNull CruiseSimpleBottomDockerView bottomDockerView,
      @NonNull FrameLayout cruiseShopFragmentContainer,
      @NonNull FrameLayout cruiseShopSignFragmentContainer,
      @NonNull CruiseStatisticsHeader cruiseStaticsView,
      @NonNull FrameLayout cruiseVideoErrorFrameLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull XEditText etScreenTextWord, @NonNull FrameLayout flCheckSearch,
      @NonNull FrameLayout flutterContainer, @NonNull FrameLayout introspectionFrame,
      @NonNull IntrospectionStatisticsView introspectionStaticsView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.bottomDockerView = bottomDockerView;
    this.cruiseShopFragmentContainer = cruiseShopFragmentContainer;
    this.cruiseShopSignFragmentContainer = cruiseShopSignFragmentContainer;
    this.cruiseStaticsView = cruiseStaticsView;
    this.cruiseVideoErrorFrameLayout = cruiseVideoErrorFrameLayout;
    this.drawerLayout = drawerLayout;
    this.etScreenTextWord = etScreenTextWord;
    this.flCheckSearch = flCheckSearch;
    this.flutterContainer = flutterContainer;
    this.introspectionFrame = introspectionFrame;
    this.introspectionStaticsView = introspectionStaticsView;
    this.rlContent = rlContent;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityCruiseShopChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityCruiseShopChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while returning
    // the layout's own root, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_cruise_shop_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseShopChangeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the error code below, with id still holding the failing
    // lookup's id; if rl_content is absent, the ten lookups before it have passed, id equals
    // R.id.rl_content, and that name is reported.
    missingId: {
      id = R.id.bottom_docker_view;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of yielding null.
      CruiseSimpleBottomDockerView bottomDockerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDockerView == null) {
        break missingId;
      }

      id = R.id.cruise_shop_fragment_container;
      FrameLayout cruiseShopFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopFragmentContainer == null) {
        break missingId;
      }

      id = R.id.cruise_shop_sign_fragment_container;
      FrameLayout cruiseShopSignFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopSignFragmentContainer == null) {
        break missingId;
      }

      id = R.id.cruise_statics_view;
      CruiseStatisticsHeader cruiseStaticsView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseStaticsView == null) {
        break missingId;
      }

      id = R.id.cruise_video_error_frame_layout;
      FrameLayout cruiseVideoErrorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoErrorFrameLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so missing views looked up earlier are reported before a
      // wrong root type; a root other than DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.fl_check_search;
      FrameLayout flCheckSearch = ViewBindings.findChildViewById(rootView, id);
      if (flCheckSearch == null) {
        break missingId;
      }

      id = R.id.flutter_container;
      FrameLayout flutterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flutterContainer == null) {
        break missingId;
      }

      id = R.id.introspection_frame;
      FrameLayout introspectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (introspectionFrame == null) {
        break missingId;
      }

      id = R.id.introspection_statics_view;
      IntrospectionStatisticsView introspectionStaticsView = ViewBindings.findChildViewById(rootView, id);
      if (introspectionStaticsView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // Reached only when all twelve lookups and the cast succeeded.
      return new ActivityCruiseShopChangeBinding((DrawerLayout) rootView, bottomDockerView,
          cruiseShopFragmentContainer, cruiseShopSignFragmentContainer, cruiseStaticsView,
          cruiseVideoErrorFrameLayout, drawerLayout, etScreenTextWord, flCheckSearch,
          flutterContainer, introspectionFrame, introspectionStaticsView, rlContent, tvWaterMark);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
