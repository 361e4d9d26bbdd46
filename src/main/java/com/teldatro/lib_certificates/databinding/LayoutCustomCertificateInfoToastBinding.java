/*
 * Holds the root CardView of layout_custom_certificate_info_toast and its single TextView. inflate
 * loads the layout, optionally attaches it, and then hands it to bind. bind looks up
 * toast_text_success under the root and casts the root to CardView.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class LayoutCustomCertificateInfoToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView toastTextSuccess;

  /**
   * Only bind calls this constructor, and only after its null check, so both fields are non-null
   * once an instance exists.
   */
  private LayoutCustomCertificateInfoToastBinding(@NonNull CardView rootView,
      @NonNull TextView toastTextSuccess) {
    this.rootView = rootView;
    this.toastTextSuccess = toastTextSuccess;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCertificateInfoToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCertificateInfoToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_certificate_info_toast, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes null together
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCertificateInfoToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toast_text_success;
      TextView toastTextSuccess = ViewBindings.findChildViewById(rootView, id);
      if (toastTextSuccess == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. Any other root type fails here with
      // ClassCastException rather than with the NullPointerException below.
      return new LayoutCustomCertificateInfoToastBinding((CardView) rootView, toastTextSuccess);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
