/*
 * Gives typed access to the layout pop_window_home_setting: a FrameLayout root and five
 * LinearLayouts. Callers inflate the layout or bind an existing root, then use the public fields.
 * bind finds all five containers by id before building the binding, and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class PopWindowHomeSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llItem3;

  @NonNull
  public final LinearLayout llItem4;

  @NonNull
  public final LinearLayout llItem5;

  private PopWindowHomeSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llItem3, @NonNull LinearLayout llItem4, @NonNull LinearLayout llItem5) {
    this.rootView = rootView;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below attaches the view when
    // asked, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.pop_window_home_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowHomeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from ll_item1 to ll_item5, and the first null exits the block with id holding
    // that value. For example, if only ll_item4 is absent, the first three lookups succeed and the
    // message names ll_item4.
    missingId: {
      id = R.id.ll_item1;
      // These ids are typed here as LinearLayout; if a view with the id is another type in this
      // layout, the assignment throws ClassCastException.
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.ll_item3;
      LinearLayout llItem3 = ViewBindings.findChildViewById(rootView, id);
      if (llItem3 == null) {
        break missingId;
      }

      id = R.id.ll_item4;
      LinearLayout llItem4 = ViewBindings.findChildViewById(rootView, id);
      if (llItem4 == null) {
        break missingId;
      }

      id = R.id.ll_item5;
      LinearLayout llItem5 = ViewBindings.findChildViewById(rootView, id);
      if (llItem5 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this fails if the layout root has another type.
      return new PopWindowHomeSettingBinding((FrameLayout) rootView, llItem1, llItem2, llItem3,
          llItem4, llItem5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
