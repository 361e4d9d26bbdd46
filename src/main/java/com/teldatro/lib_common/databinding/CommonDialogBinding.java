/*
 * Binds the common_dialog layout. bind looks up six views by id below the root and uses the root
 * itself as commonDialogRoot. It turns the common_dialog_two_btn_layout view into a nested
 * CommonDialogTwoBtnBinding by passing that view to the other class's bind. The result exposes the
 * dialog's views plus that nested binding, and rootView and commonDialogRoot are the same object.
 */
package com.teldatro.lib_common.databinding;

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

import com.teldatro.lib_common.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonDialogContent;

  @NonNull
  public final ImageView commonDialogImage;

  /**
   * The same LinearLayout as rootView; bind passes one reference for both constructor parameters.
   */
  @NonNull
  public final LinearLayout commonDialogRoot;

  @NonNull
  public final TextView commonDialogTitle;

  /**
   * Holds a binding object rather than a view, and its views are reached through it.
   */
  @NonNull
  public final CommonDialogTwoBtnBinding commonDialogTwoBtnLayout;

  @NonNull
  public final ImageView dividerDlg;

  @NonNull
  public final LinearLayout llCustomView;

  private CommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonDialogContent, @NonNull ImageView commonDialogImage,
      @NonNull LinearLayout commonDialogRoot, @NonNull TextView commonDialogTitle,
      @NonNull CommonDialogTwoBtnBinding commonDialogTwoBtnLayout,
      @NonNull ImageView dividerDlg, @NonNull LinearLayout llCustomView) {
    this.rootView = rootView;
    this.commonDialogContent = commonDialogContent;
    this.commonDialogImage = commonDialogImage;
    this.commonDialogRoot = commonDialogRoot;
    this.commonDialogTitle = commonDialogTitle;
    this.commonDialogTwoBtnLayout = commonDialogTwoBtnLayout;
    this.dividerDlg = dividerDlg;
    this.llCustomView = llCustomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The id recorded before each search names the first absent view in the exception. The root is
    // cast between the image and title lookups, so a root that is not a LinearLayout fails there,
    // before the later views are checked.
    missingId: {
      id = R.id.common_dialog_content;
      TextView commonDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogContent == null) {
        break missingId;
      }

      id = R.id.common_dialog_image;
      ImageView commonDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogImage == null) {
        break missingId;
      }

      // The root view itself is the dialog root.
      LinearLayout commonDialogRoot = (LinearLayout) rootView;

      id = R.id.common_dialog_title;
      TextView commonDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTitle == null) {
        break missingId;
      }

      id = R.id.common_dialog_two_btn_layout;
      // Found as a plain View because its only use is as the root handed to the nested binding's
      // bind.
      View commonDialogTwoBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogTwoBtnLayout == null) {
        break missingId;
      }
      // Runs before the divider_dlg and ll_custom_view lookups, so it happens even when one of
      // those later turns out missing.
      CommonDialogTwoBtnBinding commonDialogTwoBtnBinding = CommonDialogTwoBtnBinding.bind(commonDialogTwoBtnLayout);

      id = R.id.divider_dlg;
      ImageView dividerDlg = ViewBindings.findChildViewById(rootView, id);
      if (dividerDlg == null) {
        break missingId;
      }

      id = R.id.ll_custom_view;
      LinearLayout llCustomView = ViewBindings.findChildViewById(rootView, id);
      if (llCustomView == null) {
        break missingId;
      }

      // commonDialogRoot fills both the rootView and commonDialogRoot parameters, which is why
      // getRoot and that field return the same object.
      return new CommonDialogBinding(commonDialogRoot, commonDialogContent, commonDialogImage,
          commonDialogRoot, commonDialogTitle, commonDialogTwoBtnBinding, dividerDlg, llCustomView);
    }
    // Evaluated only when a lookup failed; it converts the recorded id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
