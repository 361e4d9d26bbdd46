/*
 * Binds the view_expired_dialog layout, exposing a title, a message and two buttons under a
 * RelativeLayout root. The inflate overloads build the view tree and pass it to bind, which
 * resolves all four children by id and builds the binding only when every one is found. Callers
 * fill the text views and set click listeners on the two buttons through these fields, then show
 * getRoot as the dialog's content.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewExpiredDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button expiredDialogCostCenterBtn;

  @NonNull
  public final TextView expiredDialogMessage;

  @NonNull
  public final Button expiredDialogOkBtn;

  @NonNull
  public final TextView expiredDialogTitle;

  /**
   * Called only from bind, after each view has been found, so none of the fields is ever null.
   */
  private ViewExpiredDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button expiredDialogCostCenterBtn, @NonNull TextView expiredDialogMessage,
      @NonNull Button expiredDialogOkBtn, @NonNull TextView expiredDialogTitle) {
    this.rootView = rootView;
    this.expiredDialogCostCenterBtn = expiredDialogCostCenterBtn;
    this.expiredDialogMessage = expiredDialogMessage;
    this.expiredDialogOkBtn = expiredDialogOkBtn;
    this.expiredDialogTitle = expiredDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is returned detached, as a dialog
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the root joins parent only through the addView below, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpiredDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found.
    missingId: {
      id = R.id.expired_dialog_cost_center_btn;
      Button expiredDialogCostCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (expiredDialogCostCenterBtn == null) {
        break missingId;
      }

      id = R.id.expired_dialog_message;
      TextView expiredDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (expiredDialogMessage == null) {
        break missingId;
      }

      id = R.id.expired_dialog_ok_btn;
      Button expiredDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (expiredDialogOkBtn == null) {
        break missingId;
      }

      id = R.id.expired_dialog_title;
      TextView expiredDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiredDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ViewExpiredDialogBinding((RelativeLayout) rootView, expiredDialogCostCenterBtn,
          expiredDialogMessage, expiredDialogOkBtn, expiredDialogTitle);
    }
    // Example: if the OK button is absent, id equals R.id.expired_dialog_ok_btn, and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
