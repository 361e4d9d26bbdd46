/*
 * Binds the dialog_fragment_setting_config layout, whose only required child is the RecyclerView
 * with id rv_config_list. inflate loads the layout and forwards the root to bind. bind looks that
 * child up, casts the root to LinearLayout and returns the binding. When the child is absent, bind
 * throws NullPointerException naming rv_config_list.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class DialogFragmentSettingConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvConfigList;

  private DialogFragmentSettingConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvConfigList) {
    this.rootView = rootView;
    this.rvConfigList = rvConfigList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSettingConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSettingConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself comes back, and the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_setting_config, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSettingConfigBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_config_list;
      RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigList == null) {
        break missingId;
      }

      // With one child there is a single check, so on failure id can only be R.id.rv_config_list;
      // the cast requires a LinearLayout root.
      return new DialogFragmentSettingConfigBinding((LinearLayout) rootView, rvConfigList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
