/*
 * Binds the activity_store_info_fill layout, rooted in a LinearLayout, to eight typed fields: two
 * EditText, one ImageView and five TextView. inflate creates the view tree and passes the root to
 * bind, which looks up the children in a fixed order. bind returns a holder only when every lookup
 * succeeds and otherwise throws, naming the first missing id.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

public final class ActivityStoreInfoFillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so callers reach only TextView methods here, whichever TextView
   * subclass the layout uses at btn_save_info.
   */
  @NonNull
  public final TextView btnSaveInfo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed EditText, unlike the TextView fields around it, so callers can read what is typed into
   * it; the view at tv_store_area must really be an EditText.
   */
  @NonNull
  public final EditText tvStoreArea;

  @NonNull
  public final TextView tvStoreDistrict;

  @NonNull
  public final TextView tvStoreDivision;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStorePosition;

  /**
   * Also an EditText, like tvStoreArea; the view at tv_store_rent has to be one for bind to
   * succeed.
   */
  @NonNull
  public final EditText tvStoreRent;

  private ActivityStoreInfoFillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSaveInfo, @NonNull ImageView ivClose, @NonNull EditText tvStoreArea,
      @NonNull TextView tvStoreDistrict, @NonNull TextView tvStoreDivision,
      @NonNull TextView tvStoreName, @NonNull TextView tvStorePosition,
      @NonNull EditText tvStoreRent) {
    this.rootView = rootView;
    this.btnSaveInfo = btnSaveInfo;
    this.ivClose = ivClose;
    this.tvStoreArea = tvStoreArea;
    this.tvStoreDistrict = tvStoreDistrict;
    this.tvStoreDivision = tvStoreDivision;
    this.tvStoreName = tvStoreName;
    this.tvStorePosition = tvStorePosition;
    this.tvStoreRent = tvStoreRent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInfoFillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInfoFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; any attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_store_info_fill, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInfoFillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_save_info;
      TextView btnSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveInfo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The null check only catches absence: a view at tv_store_area that exists but is not an
      // EditText throws ClassCastException at this assignment instead of the missing-view
      // exception.
      id = R.id.tv_store_area;
      EditText tvStoreArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreArea == null) {
        break missingId;
      }

      id = R.id.tv_store_district;
      TextView tvStoreDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDistrict == null) {
        break missingId;
      }

      id = R.id.tv_store_division;
      TextView tvStoreDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDivision == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_position;
      TextView tvStorePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvStorePosition == null) {
        break missingId;
      }

      id = R.id.tv_store_rent;
      EditText tvStoreRent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreRent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast also requires a LinearLayout
      // root.
      return new ActivityStoreInfoFillBinding((LinearLayout) rootView, btnSaveInfo, ivClose,
          tvStoreArea, tvStoreDistrict, tvStoreDivision, tvStoreName, tvStorePosition,
          tvStoreRent);
    }
    // When tv_store_rent, the last id looked up, is the missing one, every earlier check has
    // passed and the message names id/tv_store_rent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
