/*
 * Binds the activity_live_center layout to typed fields covering a header, two tabs and a
 * ViewPager. inflate builds the tree and always ends in bind. bind finds ten required views under
 * the root and passes them, with the root, to the private constructor. Each tab is a matched
 * LinearLayout, TextView and View field, with a ViewPager beside them. Callers display getRoot and
 * manage tab selection and paging themselves; this class only holds the references and never
 * changes them.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.train.R;

public final class ActivityLiveCenterBinding implements ViewBinding {
  /**
   * Assigned from bind's argument through a cast to LinearLayoutCompat; getRoot returns this same
   * view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The two tab containers, llTabLiveSquare and llTabMyLive, are both required, as are their text
   * and View fields, so removing a tab from the layout means removing its three fields and lookups
   * together.
   */
  @NonNull
  public final LinearLayout llTabLiveSquare;

  @NonNull
  public final LinearLayout llTabMyLive;

  @NonNull
  public final RelativeLayout rlTagHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTabLiveSquare;

  @NonNull
  public final TextView tvTabMyLive;

  @NonNull
  public final View vTabLiveSquare;

  @NonNull
  public final View vTabMyLive;

  @NonNull
  public final ViewPager vpLivePage;

  private ActivityLiveCenterBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTabLiveSquare, @NonNull LinearLayout llTabMyLive,
      @NonNull RelativeLayout rlTagHeader, @NonNull Toolbar toolbar,
      @NonNull TextView tvTabLiveSquare, @NonNull TextView tvTabMyLive,
      @NonNull View vTabLiveSquare, @NonNull View vTabMyLive, @NonNull ViewPager vpLivePage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTabLiveSquare = llTabLiveSquare;
    this.llTabMyLive = llTabMyLive;
    this.rlTagHeader = rlTagHeader;
    this.toolbar = toolbar;
    this.tvTabLiveSquare = tvTabLiveSquare;
    this.tvTabMyLive = tvTabMyLive;
    this.vTabLiveSquare = vTabLiveSquare;
    this.vTabMyLive = vTabMyLive;
    this.vpLivePage = vpLivePage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which bind
    // requires, while a non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.activity_live_center, parent, false);
    if (attachToParent) {
      // Runs only after inflation succeeds. A null parent combined with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first, so a failed lookup can break out with id already
    // naming the missing view; the first miss in this order ends the search.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tab_live_square;
      LinearLayout llTabLiveSquare = ViewBindings.findChildViewById(rootView, id);
      if (llTabLiveSquare == null) {
        break missingId;
      }

      id = R.id.ll_tab_my_live;
      LinearLayout llTabMyLive = ViewBindings.findChildViewById(rootView, id);
      if (llTabMyLive == null) {
        break missingId;
      }

      id = R.id.rl_tag_header;
      RelativeLayout rlTagHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTagHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tab_live_square;
      TextView tvTabLiveSquare = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLiveSquare == null) {
        break missingId;
      }

      id = R.id.tv_tab_my_live;
      TextView tvTabMyLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMyLive == null) {
        break missingId;
      }

      id = R.id.v_tab_live_square;
      View vTabLiveSquare = ViewBindings.findChildViewById(rootView, id);
      if (vTabLiveSquare == null) {
        break missingId;
      }

      id = R.id.v_tab_my_live;
      View vTabMyLive = ViewBindings.findChildViewById(rootView, id);
      if (vTabMyLive == null) {
        break missingId;
      }

      id = R.id.vp_live_page;
      // Generic lookup assigned to ViewPager with an implicit cast; a view of another type under
      // vp_live_page throws ClassCastException here instead of the missing-view exception.
      ViewPager vpLivePage = ViewBindings.findChildViewById(rootView, id);
      if (vpLivePage == null) {
        break missingId;
      }

      // Four parameters are plain View or LinearLayout pairs of the same type, so this argument
      // order must match the constructor exactly; a swap would compile and bind the wrong tab's
      // view.
      return new ActivityLiveCenterBinding((LinearLayoutCompat) rootView, ivBack, llTabLiveSquare,
          llTabMyLive, rlTagHeader, toolbar, tvTabLiveSquare, tvTabMyLive, vTabLiveSquare,
          vTabMyLive, vpLivePage);
    }
    // Turns the failing ID into its package:id/entry name, for example ending in id/v_tab_my_live,
    // so the message points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
