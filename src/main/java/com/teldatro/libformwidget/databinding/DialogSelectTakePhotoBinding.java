/*
 * Wraps the photo-source dialog layout: two ImageViews and four TextViews under a LinearLayout
 * root. inflate creates the layout and calls bind. bind resolves the six children by id in a fixed
 * order and passes them to the private constructor only once all are found, so each public field
 * is non-null. The class holds references only; it sets no listeners or text.
 */
package com.teldatro.libformwidget.databinding;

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

import com.teldatro.libformwidget.R;

public final class DialogSelectTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvNoInvoice;

  @NonNull
  public final TextView tvShootInvoice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that no instance can hold a null view; only bind constructs it.
   */
  private DialogSelectTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull TextView tvAlbum, @NonNull TextView tvNoInvoice,
      @NonNull TextView tvShootInvoice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvAlbum = tvAlbum;
    this.tvNoInvoice = tvNoInvoice;
    this.tvShootInvoice = tvShootInvoice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root lacks parent layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches the root only when asked. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_select_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTakePhotoBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // Order is iv_back, iv_close, tv_album, tv_no_invoice, tv_shoot_invoice, tv_title. If
      // tv_album and tv_title are both missing, only tv_album is reported, because the block is
      // left at the first null.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_no_invoice;
      TextView tvNoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInvoice == null) {
        break missingId;
      }

      id = R.id.tv_shoot_invoice;
      TextView tvShootInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvShootInvoice == null) {
        break missingId;
      }

      // tv_title is checked last, so its id appears in the message only when the five views before
      // it were all found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException even
      // though all six children exist.
      return new DialogSelectTakePhotoBinding((LinearLayout) rootView, ivBack, ivClose, tvAlbum,
          tvNoInvoice, tvShootInvoice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
