/*
 * Binds the views of the activity_cruise_shop_union layout, whose root is a DrawerLayout, into one
 * object with a typed field per view. inflate builds the layout and passes its root to bind. bind
 * looks up eleven child views by id, takes the drawer from the root itself, and only then calls
 * the private constructor. A missing view ends bind with an exception that names it, so it never
 * returns a partial binding.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsView;
import com.teldatro.lib_patrol_shop.widgets.IntrospectionStatisticsView;
import com.teldatro.widget.XEditText;

public final class ActivityCruiseShopUnionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout cruiseShopFragmentContainer;

  @NonNull
  public final FrameLayout cruiseShopSignFragmentContainer;

  @NonNull
  public final CruiseStatisticsView cruiseStaticsView;

  @NonNull
  public final FrameLayout cruiseVideoErrorFrameLayout;

  /**
   * Holds the same object as rootView, so this field and getRoot() return one instance, and acting
   * on the drawer through either one affects the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final FrameLayout flCheckSearch;

  @NonNull
  public final FrameLayout introspectionFrame;

  @NonNull
  public final IntrospectionStatisticsView introspectionStaticsView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView tempPicIv;

  @NonNull
  public final TextView tvWaterMark;

  /**
   * Called only from bind, once every lookup has succeeded; it stores the references and checks
   * nothing.
   */
  private ActivityCruiseShopUnionBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout cruiseShopFragmentContainer,
      @NonNull FrameLayout cruiseShopSignFragmentContainer,
      @NonNull CruiseStatisticsView cruiseStaticsView,
      @NonNull FrameLayout cruiseVideoErrorFrameLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull XEditText etScreenTextWord, @NonNull FrameLayout flCheckSearch,
      @NonNull FrameLayout introspectionFrame,
      @NonNull IntrospectionStatisticsView introspectionStaticsView,
      @NonNull RelativeLayout rlContent, @NonNull ImageView tempPicIv, @NonNull TextView tvWaterMark) {
    this.rootView = rootView;
    this.cruiseShopFragmentContainer = cruiseShopFragmentContainer;
    this.cruiseShopSignFragmentContainer = cruiseShopSignFragmentContainer;
    this.cruiseStaticsView = cruiseStaticsView;
    this.cruiseVideoErrorFrameLayout = cruiseVideoErrorFrameLayout;
    this.drawerLayout = drawerLayout;
    this.etScreenTextWord = etScreenTextWord;
    this.flCheckSearch = flCheckSearch;
    this.introspectionFrame = introspectionFrame;
    this.introspectionStaticsView = introspectionStaticsView;
    this.rlContent = rlContent;
    this.tempPicIv = tempPicIv;
    this.tvWaterMark = tvWaterMark;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseShopUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseShopUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. attachToRoot false keeps the returned
    // view as the inflated DrawerLayout rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_cruise_shop_union, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseShopUnionBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several views are absent. Separating an
    // id assignment from its lookup would report the wrong view.
    missingId: {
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
      CruiseStatisticsView cruiseStaticsView = ViewBindings.findChildViewById(rootView, id);
      if (cruiseStaticsView == null) {
        break missingId;
      }

      id = R.id.cruise_video_error_frame_layout;
      FrameLayout cruiseVideoErrorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseVideoErrorFrameLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup is made for it and it can never be reported
      // missing. The cast throws ClassCastException if the root is not a DrawerLayout, and it runs
      // only after the first four lookups succeed.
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

      id = R.id.temp_pic_iv;
      ImageView tempPicIv = ViewBindings.findChildViewById(rootView, id);
      if (tempPicIv == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their views. rootView and drawerLayout are
      // passed as the same object: the first backs getRoot and the second the public field.
      return new ActivityCruiseShopUnionBinding((DrawerLayout) rootView, cruiseShopFragmentContainer,
          cruiseShopSignFragmentContainer, cruiseStaticsView, cruiseVideoErrorFrameLayout,
          drawerLayout, etScreenTextWord, flCheckSearch, introspectionFrame,
          introspectionStaticsView, rlContent, tempPicIv, tvWaterMark);
    }
    // Converts the id left by the break into its resource name. For example, in a layout lacking
    // tv_water_mark, the first ten lookups and the cast pass, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
