/*
 * Binds the activity_shop_location_detail_setting layout, a RelativeLayout holding an EditText, a
 * Button and a TextView. inflate builds the view tree and passes its root to bind, which looks up
 * each child by id and only then constructs the binding, so a binding never holds a null view. If
 * any lookup fails, bind throws instead of returning.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityShopLocationDetailSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText shopLocationDetailSettingEdit;

  @NonNull
  public final Button shopLocationDetailSettingSubmit;

  @NonNull
  public final TextView shopLocationDetailSettingTips;

  private ActivityShopLocationDetailSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText shopLocationDetailSettingEdit,
      @NonNull Button shopLocationDetailSettingSubmit,
      @NonNull TextView shopLocationDetailSettingTips) {
    this.rootView = rootView;
    this.shopLocationDetailSettingEdit = shopLocationDetailSettingEdit;
    this.shopLocationDetailSettingSubmit = shopLocationDetailSettingSubmit;
    this.shopLocationDetailSettingTips = shopLocationDetailSettingTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopLocationDetailSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopLocationDetailSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_location_detail_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopLocationDetailSettingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the end of the
    // block means all three views were found.
    missingId: {
      id = R.id.shop_location_detail_setting_edit;
      EditText shopLocationDetailSettingEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopLocationDetailSettingEdit == null) {
        break missingId;
      }

      id = R.id.shop_location_detail_setting_submit;
      Button shopLocationDetailSettingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (shopLocationDetailSettingSubmit == null) {
        break missingId;
      }

      id = R.id.shop_location_detail_setting_tips;
      TextView shopLocationDetailSettingTips = ViewBindings.findChildViewById(rootView, id);
      if (shopLocationDetailSettingTips == null) {
        break missingId;
      }

      return new ActivityShopLocationDetailSettingBinding((RelativeLayout) rootView,
          shopLocationDetailSettingEdit, shopLocationDetailSettingSubmit,
          shopLocationDetailSettingTips);
    }
    // Example: if the edit and submit views are found but the tips view is not, id is
    // shop_location_detail_setting_tips and the message carries that resource's full name, of the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
