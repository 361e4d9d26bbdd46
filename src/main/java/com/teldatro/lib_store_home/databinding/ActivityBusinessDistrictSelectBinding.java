/*
 * Binds the activity_business_district_select layout: a LinearLayout root with an XEditText, a
 * FrameLayout, an ImageView, a RecyclerView and a TextView, each found by id. The inflate
 * overloads inflate the layout and defer to bind. bind checks the five ids in declaration order
 * and returns a binding holding all of them, or throws a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.XEditText;

public final class ActivityBusinessDistrictSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final FrameLayout flCheckSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvBusinessDistrictList;

  @NonNull
  public final TextView tvAdd;

  private ActivityBusinessDistrictSelectBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etScreenTextWord, @NonNull FrameLayout flCheckSearch,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvBusinessDistrictList,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.flCheckSearch = flCheckSearch;
    this.ivClose = ivClose;
    this.rvBusinessDistrictList = rvBusinessDistrictList;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDistrictSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root is detached and inflated without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDistrictSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the returned root as the inflated
    // view rather than the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_business_district_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDistrictSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_screen_text_word;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class fails with ClassCastException rather than reaching the null check.
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.fl_check_search;
      FrameLayout flCheckSearch = ViewBindings.findChildViewById(rootView, id);
      if (flCheckSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_business_district_list;
      RecyclerView rvBusinessDistrictList = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessDistrictList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; rootView serves both as getRoot's value and as the
      // parent the five children were found under.
      return new ActivityBusinessDistrictSelectBinding((LinearLayout) rootView, etScreenTextWord,
          flCheckSearch, ivClose, rvBusinessDistrictList, tvAdd);
    }
    // If et_screen_text_word and fl_check_search exist but iv_close does not, id is R.id.iv_close
    // here and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
