/*
 * Binds the views of the activity_del_device layout to typed fields. Inflate creates the layout.
 * Bind then looks up each of the nine required children by id, builds a nested binding for the
 * included title bar, and passes everything to the private constructor. The first missing view in
 * lookup order aborts with a NullPointerException that names its resource, so an instance exists
 * only when every child was found.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;

public final class ActivityDelDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the views with these ids must be TextView or a subclass. Otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDefinitiveDeletion;

  @NonNull
  public final ConstraintLayout conDeviceMac;

  @NonNull
  public final ConstraintLayout conInput;

  /**
   * Exposes only the widgets: this class keeps no copy of the account or password text, so current
   * input must be read from these EditTexts.
   */
  @NonNull
  public final EditText etInputAccount;

  @NonNull
  public final EditText etInputPassword;

  /**
   * A nested binding of the title bar type from the common module's databinding package. The
   * toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Typed as plain View, so any view class with id view_line_1 satisfies the lookup.
   */
  @NonNull
  public final View viewLine1;

  private ActivityDelDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDefinitiveDeletion,
      @NonNull ConstraintLayout conDeviceMac, @NonNull ConstraintLayout conInput,
      @NonNull EditText etInputAccount, @NonNull EditText etInputPassword,
      @NonNull ViewToolbarTranslateBinding inTitleBar, @NonNull TextView tvDeviceName,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDefinitiveDeletion = btnDefinitiveDeletion;
    this.conDeviceMac = conDeviceMac;
    this.conInput = conInput;
    this.etInputAccount = etInputAccount;
    this.etInputPassword = etInputPassword;
    this.inTitleBar = inTitleBar;
    this.tvDeviceName = tvDeviceName;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that bind receives the layout's own root and not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_del_device, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The lookups run in field order and stop at the first absent view, so only that one is named
    // even if others are missing too.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_definitive_deletion;
      TextView btnDefinitiveDeletion = ViewBindings.findChildViewById(rootView, id);
      if (btnDefinitiveDeletion == null) {
        break missingId;
      }

      id = R.id.con_device_mac;
      ConstraintLayout conDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (conDeviceMac == null) {
        break missingId;
      }

      id = R.id.con_input;
      ConstraintLayout conInput = ViewBindings.findChildViewById(rootView, id);
      if (conInput == null) {
        break missingId;
      }

      id = R.id.et_input_account;
      EditText etInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAccount == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.in_title_bar;
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      // Built before tv_device_name and view_line_1 are checked, so a failure inside the title bar
      // binding surfaces first.
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityDelDeviceBinding((ConstraintLayout) rootView, btnCancel,
          btnDefinitiveDeletion, conDeviceMac, conInput, etInputAccount, etInputPassword,
          binding_inTitleBar, tvDeviceName, viewLine1);
    }
    // Worked example: if only et_input_password is missing, id still holds R.id.et_input_password
    // after the break. The message then ends with its package-qualified name, ending
    // "id/et_input_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
