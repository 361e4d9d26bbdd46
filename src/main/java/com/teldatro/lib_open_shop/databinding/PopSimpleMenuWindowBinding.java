/*
 * Wraps the pop_simple_menu_window layout and exposes three menu TextViews (common setting, system
 * setting, urging task) under a FrameLayout root. Instances come only from bind, which the inflate
 * methods call after inflating. bind resolves the three items in field order and throws on the
 * first one absent, so a constructed binding has all three views.
 */
package com.teldatro.lib_open_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_open_shop.R;

public final class PopSimpleMenuWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommonSetting;

  @NonNull
  public final TextView tvSystemSetting;

  @NonNull
  public final TextView tvUrgingTask;

  private PopSimpleMenuWindowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCommonSetting, @NonNull TextView tvSystemSetting,
      @NonNull TextView tvUrgingTask) {
    this.rootView = rootView;
    this.tvCommonSetting = tvCommonSetting;
    this.tvSystemSetting = tvSystemSetting;
    this.tvUrgingTask = tvUrgingTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSimpleMenuWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSimpleMenuWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the menu's root; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_simple_menu_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSimpleMenuWindowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing item ends the block with id holding its id. With tv_system_setting absent, for
    // instance, the error names tv_system_setting even if tv_urging_task is also missing.
    missingId: {
      id = R.id.tv_common_setting;
      TextView tvCommonSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSetting == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      TextView tvSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemSetting == null) {
        break missingId;
      }

      id = R.id.tv_urging_task;
      TextView tvUrgingTask = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgingTask == null) {
        break missingId;
      }

      // The FrameLayout cast means bind fails with ClassCastException for roots of any other type.
      return new PopSimpleMenuWindowBinding((FrameLayout) rootView, tvCommonSetting, tvSystemSetting,
          tvUrgingTask);
    }
    // The id from the failed step is resolved to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
