/*
 * Holds typed references to the root and four child views of the activity_business_district_add
 * layout, so each is looked up by id only once. Either inflate overload inflates the layout and
 * hands the root to bind. bind checks each required id in a fixed order and either builds the
 * binding or throws naming the first id it failed to find. The root must be a LinearLayout, since
 * bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.XEditText;

public final class ActivityBusinessDistrictAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSaveInfo;

  @NonNull
  public final XEditText etName;

  @NonNull
  public final FrameLayout flCheckSearch;

  @NonNull
  public final ImageView ivClose;

  private ActivityBusinessDistrictAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaveInfo, @NonNull XEditText etName,
      @NonNull FrameLayout flCheckSearch, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnSaveInfo = btnSaveInfo;
    this.etName = etName;
    this.flCheckSearch = flCheckSearch;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDistrictAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDistrictAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is set, the view is added below instead, so
    // parent must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_business_district_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDistrictAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save_info;
      TextView btnSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveInfo == null) {
        break missingId;
      }

      id = R.id.et_name;
      XEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ActivityBusinessDistrictAddBinding((LinearLayout) rootView, btnSaveInfo, etName,
          flCheckSearch, ivClose);
    }
    // Example: if btn_save_info is found but et_name is missing, id is left at R.id.et_name, so
    // the message names et_name and iv_close is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
