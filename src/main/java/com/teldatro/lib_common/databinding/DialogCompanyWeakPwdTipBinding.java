/*
 * Inflates the dialog_company_weak_pwd_tip layout and holds typed references to its LinearLayout
 * root and one TextView. Both inflate overloads end in bind, which is also the entry point for a
 * view inflated elsewhere. bind either returns a complete object or throws, so a caller never sees
 * a null field.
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

public final class DialogCompanyWeakPwdTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeakPwdAlert;

  private DialogCompanyWeakPwdTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWeakPwdAlert) {
    this.rootView = rootView;
    this.tvWeakPwdAlert = tvWeakPwdAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyWeakPwdTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to resolve the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyWeakPwdTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment is done by hand below, so attachToParent true
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_company_weak_pwd_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyWeakPwdTipBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_weak_pwd_alert;
      TextView tvWeakPwdAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakPwdAlert == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCompanyWeakPwdTipBinding((LinearLayout) rootView, tvWeakPwdAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
