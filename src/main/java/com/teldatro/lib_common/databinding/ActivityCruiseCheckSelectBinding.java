/*
 * Binds the activity_cruise_check_select layout. It has a LinearLayoutCompat root, a no-scroll
 * pager, a search field inside a frame, a back image, two radio buttons in a radio group and a
 * title text. inflate builds the views and hands the root to bind, which looks up seven children
 * by id in order and then calls the private constructor. cruiseSubscribeLayout is not looked up
 * like the others: it is the root itself, so the field and getRoot return the same object. Any
 * absent child ends bind with a NullPointerException that names its id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.NoScrollViewPager;
import com.teldatro.widget.XEditText;

public final class ActivityCruiseCheckSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object as rootView; bind sets it from a cast of the root rather than finding
   * it by id.
   */
  @NonNull
  public final LinearLayoutCompat cruiseSubscribeLayout;

  @NonNull
  public final NoScrollViewPager cruiseSubscribeViewpager;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final FrameLayout flCheckSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbCategory;

  @NonNull
  public final RadioButton rbTemplate;

  @NonNull
  public final RadioGroup rgTopTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityCruiseCheckSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cruiseSubscribeLayout,
      @NonNull NoScrollViewPager cruiseSubscribeViewpager, @NonNull XEditText etScreenTextWord,
      @NonNull FrameLayout flCheckSearch, @NonNull ImageView ivBack,
      @NonNull RadioButton rbCategory, @NonNull RadioButton rbTemplate,
      @NonNull RadioGroup rgTopTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cruiseSubscribeLayout = cruiseSubscribeLayout;
    this.cruiseSubscribeViewpager = cruiseSubscribeViewpager;
    this.etScreenTextWord = etScreenTextWord;
    this.flCheckSearch = flCheckSearch;
    this.ivBack = ivBack;
    this.rbCategory = rbCategory;
    this.rbTemplate = rbTemplate;
    this.rgTopTitle = rgTopTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseCheckSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseCheckSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_cruise_check_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseCheckSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any missing child could be reported. No break comes before the first id is set, so
      // id is always assigned when it is read after the block.
      LinearLayoutCompat cruiseSubscribeLayout = (LinearLayoutCompat) rootView;

      id = R.id.cruise_subscribe_viewpager;
      NoScrollViewPager cruiseSubscribeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cruiseSubscribeViewpager == null) {
        break missingId;
      }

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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Both radio buttons are checked before their group, so a missing rb_category is reported
      // even if rg_top_title is also absent.
      id = R.id.rb_category;
      RadioButton rbCategory = ViewBindings.findChildViewById(rootView, id);
      if (rbCategory == null) {
        break missingId;
      }

      id = R.id.rb_template;
      RadioButton rbTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rbTemplate == null) {
        break missingId;
      }

      id = R.id.rg_top_title;
      RadioGroup rgTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts give the same object, which is passed as
      // both rootView and cruiseSubscribeLayout.
      return new ActivityCruiseCheckSelectBinding((LinearLayoutCompat) rootView,
          cruiseSubscribeLayout, cruiseSubscribeViewpager, etScreenTextWord, flCheckSearch, ivBack,
          rbCategory, rbTemplate, rgTopTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
