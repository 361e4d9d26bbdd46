/*
 * Gives typed access to the WheelRollerView with id province_wv inside layout_single_picker_short.
 * It uses the same id and field name as LayoutSinglePickerBinding; only the inflated layout
 * resource differs. inflate builds the tree without attaching it, optionally adds it to parent,
 * and passes it to bind, which casts the root to LinearLayout.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.WheelRollerView;

public final class LayoutSinglePickerShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelRollerView provinceWv;

  private LayoutSinglePickerShortBinding(@NonNull LinearLayout rootView,
      @NonNull WheelRollerView provinceWv) {
    this.rootView = rootView;
    this.provinceWv = provinceWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePickerShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglePickerShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_picker_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglePickerShortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the tree given to bind lacks this id, the code after the block turns it into a resource
      // name for the exception message.
      id = R.id.province_wv;
      WheelRollerView provinceWv = ViewBindings.findChildViewById(rootView, id);
      if (provinceWv == null) {
        break missingId;
      }

      return new LayoutSinglePickerShortBinding((LinearLayout) rootView, provinceWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
