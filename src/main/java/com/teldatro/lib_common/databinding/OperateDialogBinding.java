/*
 * Binds the operate_dialog layout, whose root is a LinearLayout holding an EasyArcLoading and a
 * message text view. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates, optionally attaches, then hands the root to bind. bind requires both
 * children and casts the root to LinearLayout, so a root of another type fails with
 * ClassCastException once both lookups succeed.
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
import com.teldatro.widget.EasyArcLoading;

public final class OperateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyArcLoading commonLoadingProgress;

  @NonNull
  public final TextView loadingMsg;

  private OperateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EasyArcLoading commonLoadingProgress, @NonNull TextView loadingMsg) {
    this.rootView = rootView;
    this.commonLoadingProgress = commonLoadingProgress;
    this.loadingMsg = loadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout params from it; attaching is done below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.operate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateDialogBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child the break leaves id holding that child's id, which is turned into
    // its resource name for the exception message.
    missingId: {
      id = R.id.common_loading_progress;
      EasyArcLoading commonLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonLoadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_msg;
      TextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsg == null) {
        break missingId;
      }

      return new OperateDialogBinding((LinearLayout) rootView, commonLoadingProgress, loadingMsg);
    }
    // getResourceName yields the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
