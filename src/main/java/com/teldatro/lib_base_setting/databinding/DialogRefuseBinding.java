package com.teldatro.lib_base_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldatro.lib_base_setting.R;

/**
 * A view binding for layout dialog_refuse
 *
 * Note: This class is automatically generated, and should not be modified.
 */
public final class DialogRefuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText etRefuseReason;

  @NonNull
  public final TextView btnSureRefuse;

  private DialogRefuseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClean, @NonNull TextView btnCancel, @NonNull EditText etRefuseReason, @NonNull TextView btnSureRefuse) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.btnCancel = btnCancel;
    this.etRefuseReason = etRefuseReason;
    this.btnSureRefuse = btnSureRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_refuse_reason;
      EditText etRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (etRefuseReason == null) {
        break missingId;
      }

      id = R.id.btn_sure_refuse;
      TextView btnSureRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnSureRefuse == null) {
        break missingId;
      }

      return new DialogRefuseBinding((LinearLayout) rootView, ivClean, btnCancel, etRefuseReason, btnSureRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
