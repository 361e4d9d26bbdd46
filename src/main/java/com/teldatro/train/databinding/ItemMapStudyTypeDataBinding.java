/*
 * Binds item_map_study_type_data, a LinearLayoutCompat row. It has the key, value and color views
 * plus completion text views, a SimpleProgressBar and a line view. An inflate overload builds the
 * tree, bind resolves seven children by ID in field order, and the private constructor stores them
 * in final fields. A missing child stops bind with NullPointerException carrying the resource
 * name. So a layout change that drops or renames one of these IDs surfaces on the first bind.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.SimpleProgressBar;

public final class ItemMapStudyTypeDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvTypeComplete;

  @NonNull
  public final TextView tvTypeCompleteRate;

  /**
   * Despite its prefix, this field is a SimpleProgressBar, not a TextView. The view under
   * tv_type_complete_rate_bar must be that class, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final SimpleProgressBar tvTypeCompleteRateBar;

  @NonNull
  public final TextView tvTypeKey;

  @NonNull
  public final TextView tvTypeValue;

  /**
   * Declared as plain View, so any widget under v_type_line satisfies the lookup.
   */
  @NonNull
  public final View vTypeLine;

  @NonNull
  public final ImageView viewTypeColor;

  private ItemMapStudyTypeDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvTypeComplete, @NonNull TextView tvTypeCompleteRate,
      @NonNull SimpleProgressBar tvTypeCompleteRateBar, @NonNull TextView tvTypeKey,
      @NonNull TextView tvTypeValue, @NonNull View vTypeLine, @NonNull ImageView viewTypeColor) {
    this.rootView = rootView;
    this.tvTypeComplete = tvTypeComplete;
    this.tvTypeCompleteRate = tvTypeCompleteRate;
    this.tvTypeCompleteRateBar = tvTypeCompleteRateBar;
    this.tvTypeKey = tvTypeKey;
    this.tvTypeValue = tvTypeValue;
    this.vTypeLine = vTypeLine;
    this.viewTypeColor = viewTypeColor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapStudyTypeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapStudyTypeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the inflated root even when a parent is
    // given. Attaching, when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_study_type_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapStudyTypeDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // For example, with tv_type_complete_rate and v_type_line both removed, the message names only
    // tv_type_complete_rate, because it is checked earlier.
    missingId: {
      id = R.id.tv_type_complete;
      TextView tvTypeComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeComplete == null) {
        break missingId;
      }

      id = R.id.tv_type_complete_rate;
      TextView tvTypeCompleteRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCompleteRate == null) {
        break missingId;
      }

      id = R.id.tv_type_complete_rate_bar;
      SimpleProgressBar tvTypeCompleteRateBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCompleteRateBar == null) {
        break missingId;
      }

      id = R.id.tv_type_key;
      TextView tvTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeKey == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.v_type_line;
      View vTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (vTypeLine == null) {
        break missingId;
      }

      id = R.id.view_type_color;
      ImageView viewTypeColor = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeColor == null) {
        break missingId;
      }

      // This runs only after all seven lookups succeed, so callers never see a binding with an
      // unset field.
      return new ItemMapStudyTypeDataBinding((LinearLayoutCompat) rootView, tvTypeComplete,
          tvTypeCompleteRate, tvTypeCompleteRateBar, tvTypeKey, tvTypeValue, vTypeLine,
          viewTypeColor);
    }
    // getResourceName gives a name such as "<package>:id/v_type_line" for the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
