/*
 * Binds the share-choice popup layout, giving typed access to its LinearLayout root and two text
 * views. Either inflate path ends in bind, which checks the two children in declared order and
 * throws on the first absent one. The binding is created only when both are found, so its fields
 * are never null.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class PopupwindowShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnyone;

  @NonNull
  public final TextView tvEnterprise;

  private PopupwindowShareViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnyone,
      @NonNull TextView tvEnterprise) {
    this.rootView = rootView;
    this.tvAnyone = tvAnyone;
    this.tvEnterprise = tvEnterprise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attachment is left to addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_anyone;
      TextView tvAnyone = ViewBindings.findChildViewById(rootView, id);
      if (tvAnyone == null) {
        break missingId;
      }

      // Reached only once tv_anyone was found; id is overwritten so a failure here reports
      // tv_enterprise.
      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      return new PopupwindowShareViewBinding((LinearLayout) rootView, tvAnyone, tvEnterprise);
    }
    // getResourceName turns the stored int id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
