/*
 * Binds the header_cruise_commit layout, a LinearLayout holding two AppCompatTextView children, to
 * typed fields. inflate creates the view tree and hands its root to bind. bind must find both text
 * views before the private constructor is called, so an instance never holds a null field.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class HeaderCruiseCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView shopNameTv;

  @NonNull
  public final AppCompatTextView timeTv;

  private HeaderCruiseCommitBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView shopNameTv, @NonNull AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.shopNameTv = shopNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCruiseCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCruiseCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done separately
    // afterwards, so this call returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.header_cruise_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCruiseCommitBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // shop_name_tv is checked before time_tv, so if both are missing the exception names
    // shop_name_tv.
    missingId: {
      id = R.id.shop_name_tv;
      AppCompatTextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws a
      // ClassCastException here even though both children were found.
      return new HeaderCruiseCommitBinding((LinearLayout) rootView, shopNameTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
