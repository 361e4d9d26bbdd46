/*
 * Holds typed references to the views of the dialog_sweet layout, so dialog code can reach its
 * buttons, texts, images, frames and progress widgets without repeating lookups. inflate builds
 * the view tree and passes it to bind. bind finds every child by id and then either constructs the
 * binding or throws an exception naming the first child it could not find. The binding keeps no
 * state beyond the final references captured at construction, and its root must be a FrameLayout.
 */
package com.teldatro.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.framework.R;
import com.teldatro.framework.widgets.dialog.ProgressWheel;
import com.teldatro.framework.widgets.dialog.SuccessTickView;

public final class DialogSweetBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot(); bind fills it by casting whatever view it is given
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView customImage;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView errorX;

  @NonNull
  public final LinearLayout llCustomArea;

  @NonNull
  public final LinearLayout llNormalArea;

  @NonNull
  public final View maskLeft;

  @NonNull
  public final View maskRight;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final FrameLayout successFrame;

  @NonNull
  public final SuccessTickView successTick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout warningFrame;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked that every
   * argument was found.
   */
  private DialogSweetBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull TextView contentText,
      @NonNull ImageView customImage, @NonNull FrameLayout errorFrame,
      @NonNull ImageView errorX, @NonNull LinearLayout llCustomArea,
      @NonNull LinearLayout llNormalArea, @NonNull View maskLeft, @NonNull View maskRight,
      @NonNull FrameLayout progressDialog, @NonNull ProgressWheel progressWheel,
      @NonNull FrameLayout successFrame, @NonNull SuccessTickView successTick,
      @NonNull TextView titleText, @NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.customImage = customImage;
    this.errorFrame = errorFrame;
    this.errorX = errorX;
    this.llCustomArea = llCustomArea;
    this.llNormalArea = llNormalArea;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.progressDialog = progressDialog;
    this.progressWheel = progressWheel;
    this.successFrame = successFrame;
    this.successTick = successTick;
    this.titleText = titleText;
    this.warningFrame = warningFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSweetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // with addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_sweet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout lacking any expected id fails here with
    // the same exception.
    return bind(root);
  }

  @NonNull
  public static DialogSweetBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a failed lookup can report it.
    String missingId;
    // Labeled block: a failed lookup breaks out past the return to the throw below, with missingId
    // still holding the name set just before it. Lookups run in field order, so if both
    // cancel_button and title_text are absent, only cancelButton is reported.
    missingId: {
      missingId = "cancelButton";
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      Button confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "contentText";
      TextView contentText = rootView.findViewById(R.id.content_text);
      if (contentText == null) {
        break missingId;
      }

      missingId = "customImage";
      ImageView customImage = rootView.findViewById(R.id.custom_image);
      if (customImage == null) {
        break missingId;
      }

      missingId = "errorFrame";
      FrameLayout errorFrame = rootView.findViewById(R.id.error_frame);
      if (errorFrame == null) {
        break missingId;
      }

      missingId = "errorX";
      ImageView errorX = rootView.findViewById(R.id.error_x);
      if (errorX == null) {
        break missingId;
      }

      missingId = "llCustomArea";
      LinearLayout llCustomArea = rootView.findViewById(R.id.ll_customArea);
      if (llCustomArea == null) {
        break missingId;
      }

      missingId = "llNormalArea";
      LinearLayout llNormalArea = rootView.findViewById(R.id.ll_normalArea);
      if (llNormalArea == null) {
        break missingId;
      }

      missingId = "maskLeft";
      View maskLeft = rootView.findViewById(R.id.mask_left);
      if (maskLeft == null) {
        break missingId;
      }

      missingId = "maskRight";
      View maskRight = rootView.findViewById(R.id.mask_right);
      if (maskRight == null) {
        break missingId;
      }

      missingId = "progressDialog";
      FrameLayout progressDialog = rootView.findViewById(R.id.progress_dialog);
      if (progressDialog == null) {
        break missingId;
      }

      missingId = "progressWheel";
      // This id is written in camelCase, unlike the underscore ids of the other lookups, so
      // renaming it in the layout means changing this line.
      ProgressWheel progressWheel = rootView.findViewById(R.id.progressWheel);
      if (progressWheel == null) {
        break missingId;
      }

      missingId = "successFrame";
      FrameLayout successFrame = rootView.findViewById(R.id.success_frame);
      if (successFrame == null) {
        break missingId;
      }

      missingId = "successTick";
      SuccessTickView successTick = rootView.findViewById(R.id.success_tick);
      if (successTick == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      missingId = "warningFrame";
      FrameLayout warningFrame = rootView.findViewById(R.id.warning_frame);
      if (warningFrame == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a FrameLayout.
      return new DialogSweetBinding((FrameLayout) rootView, cancelButton, confirmButton,
          contentText, customImage, errorFrame, errorX, llCustomArea, llNormalArea, maskLeft,
          maskRight, progressDialog, progressWheel, successFrame, successTick, titleText,
          warningFrame);
    }
    // Reachable only through a break; for example a missing warning_frame gives the message
    // "Missing required view with ID: warningFrame", which names the field rather than the layout
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
