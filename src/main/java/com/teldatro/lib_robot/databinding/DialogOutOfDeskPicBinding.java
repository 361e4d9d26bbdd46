/*
 * Binds the dialog_out_of_desk_pic layout, whose root is a LinearLayout, to an ImageView, a
 * RecyclerView and a TextView. inflate inflates the layout and calls bind. bind finds the three
 * children by id and returns an instance only when all are present. Otherwise it throws naming the
 * first missing one.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * The private constructor limits creation to bind; all references are final.
 */
public final class DialogOutOfDeskPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imCloseDialog;

  /**
   * bind only locates this RecyclerView; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recPicInfo;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogOutOfDeskPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imCloseDialog,
      @NonNull RecyclerView recPicInfo, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.imCloseDialog = imCloseDialog;
    this.recPicInfo = recPicInfo;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutOfDeskPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutOfDeskPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, because the inflater is told not to attach. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_out_of_desk_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutOfDeskPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so a break exits with the id that was not found, checked
    // in the order im_close_dialog, rec_pic_info, tv_dialog_title.
    missingId: {
      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.rec_pic_info;
      RecyclerView recPicInfo = ViewBindings.findChildViewById(rootView, id);
      if (recPicInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogOutOfDeskPicBinding((LinearLayout) rootView, imCloseDialog, recPicInfo,
          tvDialogTitle);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
