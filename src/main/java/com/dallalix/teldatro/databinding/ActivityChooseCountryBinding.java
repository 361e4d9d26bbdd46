/*
 * Binds the activity_choose_country layout. inflate builds the view tree, then bind finds eight
 * child views by id in a fixed order. It either wraps them together with the LinearLayout root or
 * throws, naming the first id it could not find. Fields are assigned once in the private
 * constructor, which only bind reaches, so each one is non-null for the binding's lifetime.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;
import com.teldatro.widget.XEditText;

public final class ActivityChooseCountryBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WaveSideBar countrySideBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llTabSearch;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rlCountry;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  @NonNull
  public final XEditText xedtSearchCountry;

  /**
   * Arguments arrive in the same order as the lookups in bind and are stored unchanged.
   */
  private ActivityChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull WaveSideBar countrySideBar, @NonNull ImageView imgBack,
      @NonNull LinearLayout llTabSearch, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rlCountry, @NonNull StateView stateview,
      @NonNull AppCompatTextView tvTabTitle, @NonNull XEditText xedtSearchCountry) {
    this.rootView = rootView;
    this.countrySideBar = countrySideBar;
    this.imgBack = imgBack;
    this.llTabSearch = llTabSearch;
    this.relativeLayout = relativeLayout;
    this.rlCountry = rlCountry;
    this.stateview = stateview;
    this.tvTabTitle = tvTabTitle;
    this.xedtSearchCountry = xedtSearchCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done explicitly below, so
    // inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among rootView's descendants; ViewBindings.findChildViewById skips
   * rootView itself.
   */
  @NonNull
  public static ActivityChooseCountryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves this block early, so reaching the lines after it means some
    // view was missing.
    missingId: {
      id = R.id.country_side_bar;
      WaveSideBar countrySideBar = ViewBindings.findChildViewById(rootView, id);
      if (countrySideBar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_tab_search;
      LinearLayout llTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (llTabSearch == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_country;
      RecyclerView rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.xedt_search_country;
      XEditText xedtSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (xedtSearchCountry == null) {
        break missingId;
      }

      // All eight lookups have succeeded here. A root that is not a LinearLayout would throw
      // ClassCastException at this cast.
      return new ActivityChooseCountryBinding((LinearLayout) rootView, countrySideBar, imgBack,
          llTabSearch, relativeLayout, rlCountry, stateview, tvTabTitle, xedtSearchCountry);
    }
    // For example, if stateview is missing, the first five lookups succeed, id equals
    // R.id.stateview, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
