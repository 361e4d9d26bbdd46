/*
 * Binds the item_item_dress layout's LinearLayout root and its two TextViews. inflate produces the
 * tree, and bind looks up tv_alarm_status, then tv_name. It builds the binding only if both exist
 * and otherwise throws a NullPointerException with the first missing resource name.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class ItemItemDressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlarmStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Private; reached only from bind once both lookups succeeded.
   */
  private ItemItemDressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlarmStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAlarmStatus = tvAlarmStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemDressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_item_dress, parent, false);
    // The inflater call above never attaches, so this addView is the only place the root joins the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemDressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides what is reported: if both views are absent, id still holds
    // R.id.tv_alarm_status at the break, so tv_name is never checked or named.
    missingId: {
      id = R.id.tv_alarm_status;
      TextView tvAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemItemDressBinding((LinearLayout) rootView, tvAlarmStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
