/*
 * Binds common_dialog_one_btn, whose layout is a single Button. bind does no child lookup and
 * stores that button as both the root and commonDialogOneBtn.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_common.R;

public final class CommonDialogOneBtnBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button commonDialogOneBtn;

  private CommonDialogOneBtnBinding(@NonNull Button rootView, @NonNull Button commonDialogOneBtn) {
    this.rootView = rootView;
    this.commonDialogOneBtn = commonDialogOneBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogOneBtnBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, and casting null to Button would succeed. Without this
    // check, a null would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here. This path has no missing-id
    // message.
    Button commonDialogOneBtn = (Button) rootView;

    return new CommonDialogOneBtnBinding((Button) rootView, commonDialogOneBtn);
  }
}
