/*
 * Binds layout_single_picker, whose only looked-up child is a WheelRollerView with id province_wv,
 * to a typed object. The inflate overloads inflate the layout without attaching it, optionally add
 * it to parent, then call bind. bind throws a NullPointerException naming the id when the wheel is
 * absent and otherwise casts the root to LinearLayout.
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

public final class LayoutSinglePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelRollerView provinceWv;

  private LayoutSinglePickerBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_single_picker, parent, false);
    // A true attachToParent with a null parent fails at addView; the one-argument inflate passes
    // null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.province_wv;
      WheelRollerView provinceWv = ViewBindings.findChildViewById(rootView, id);
      if (provinceWv == null) {
        break missingId;
      }

      return new LayoutSinglePickerBinding((LinearLayout) rootView, provinceWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
