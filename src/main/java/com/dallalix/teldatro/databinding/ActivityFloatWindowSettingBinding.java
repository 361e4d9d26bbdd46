/*
 * Binds the activity_float_window_setting layout, whose root is a NestedScrollView, to an
 * ImageView, a LinearLayout and a nested ItemNotificationModuleBinding. inflate creates the tree
 * and passes its root to bind. bind looks up the two plain views, then finds the included module's
 * view and wraps it in its own binding class before building this one.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityFloatWindowSettingBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to NestedScrollView, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds a binding object rather than a raw View: bind hands the view found at settting_module to
   * ItemNotificationModuleBinding.bind.
   */
  @NonNull
  public final ItemNotificationModuleBinding setttingModule;

  private ActivityFloatWindowSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
      @NonNull ItemNotificationModuleBinding setttingModule) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.setttingModule = setttingModule;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatWindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatWindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_float_window_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatWindowSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break reports the view that returned null; for example, a
    // missing ll_content breaks with id set to R.id.ll_content and the module is never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.settting_module;
      // Fetched as a plain View, since only its presence is checked here before it is wrapped
      // below.
      View setttingModule = ViewBindings.findChildViewById(rootView, id);
      if (setttingModule == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from there, not through the missing-id
      // message below.
      ItemNotificationModuleBinding binding_setttingModule = ItemNotificationModuleBinding.bind(setttingModule);

      return new ActivityFloatWindowSettingBinding((NestedScrollView) rootView, ivBack, llContent,
          binding_setttingModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
