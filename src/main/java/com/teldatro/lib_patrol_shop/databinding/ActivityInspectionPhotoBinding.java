/*
 * Binds the inspection photo layout to typed fields. inflate builds the tree from the layout, may
 * add it to a parent, and hands the root to bind. bind finds the four required children by id
 * under the root and returns a binding only when all of them exist; otherwise it throws, naming
 * the first missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.ScrollEditText;

public final class ActivityInspectionPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btnSave;

  @NonNull
  public final ScrollEditText cruiseShopPhotoEt;

  @NonNull
  public final TextView cruiseShopPhotoEtNum;

  @NonNull
  public final RecyclerView recyView;

  /**
   * Private and unchecked; bind is its only caller and has already ruled out nulls.
   */
  private ActivityInspectionPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btnSave, @NonNull ScrollEditText cruiseShopPhotoEt,
      @NonNull TextView cruiseShopPhotoEtNum, @NonNull RecyclerView recyView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cruiseShopPhotoEt = cruiseShopPhotoEt;
    this.cruiseShopPhotoEtNum = cruiseShopPhotoEtNum;
    this.recyView = recyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and the view is added to it before bind runs, so
    // a bind failure leaves the view attached.
    View root = inflater.inflate(R.layout.activity_inspection_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionPhotoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in the order shown, so if both btn_save and recyView are missing, the message
    // names btn_save.
    missingId: {
      id = R.id.btn_save;
      BorderTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cruise_shop_photo_et;
      ScrollEditText cruiseShopPhotoEt = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopPhotoEt == null) {
        break missingId;
      }

      id = R.id.cruise_shop_photo_et_num;
      TextView cruiseShopPhotoEtNum = ViewBindings.findChildViewById(rootView, id);
      if (cruiseShopPhotoEtNum == null) {
        break missingId;
      }

      id = R.id.recyView;
      RecyclerView recyView = ViewBindings.findChildViewById(rootView, id);
      if (recyView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast comes only after every lookup succeeds, so with
      // all views present a root of another type gives ClassCastException here.
      return new ActivityInspectionPhotoBinding((LinearLayout) rootView, btnSave, cruiseShopPhotoEt,
          cruiseShopPhotoEtNum, recyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
