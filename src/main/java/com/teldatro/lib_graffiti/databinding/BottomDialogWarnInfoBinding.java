package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

/**
 * Binds layout bottom_dialog_warn_info: the warning text, close image and the processed / handle-later buttons.
 */
public final class BottomDialogWarnInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWarnInfo;

  @NonNull
  public final TextView tvProcessed;

  @NonNull
  public final TextView tvHandleAfter;

  private BottomDialogWarnInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvWarnInfo, @NonNull TextView tvProcessed, @NonNull TextView tvHandleAfter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvWarnInfo = tvWarnInfo;
    this.tvProcessed = tvProcessed;
    this.tvHandleAfter = tvHandleAfter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogWarnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogWarnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_warn_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogWarnInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_warn_info;
      TextView tvWarnInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnInfo == null) {
        break missingId;
      }

      id = R.id.tv_processed;
      TextView tvProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessed == null) {
        break missingId;
      }

      id = R.id.tv_handle_after;
      TextView tvHandleAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleAfter == null) {
        break missingId;
      }

      return new BottomDialogWarnInfoBinding((LinearLayout) rootView, ivClose, tvWarnInfo, tvProcessed, tvHandleAfter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
