/*
 * Binds the face popup layout, exposing its LinearLayout root and one button. Both inflate paths
 * hand the new tree to bind, which requires the button to be present and otherwise throws naming
 * its id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class PopupFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignUploadStart;

  private PopupFaceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUploadStart) {
    this.rootView = rootView;
    this.btnSignUploadStart = btnSignUploadStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout take the parent's layout params without attaching;
    // addView then attaches only on request, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.popup_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFaceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_sign_upload_start;
      Button btnSignUploadStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUploadStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // though the button was found.
      return new PopupFaceBinding((LinearLayout) rootView, btnSignUploadStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
