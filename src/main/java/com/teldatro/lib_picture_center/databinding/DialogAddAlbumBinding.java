/*
 * Gives typed access to the add-album dialog layout: a name input, two containers, and cancel,
 * content and confirm labels. The inflate overloads create the tree and call bind. bind finds all
 * six children in a fixed order before building the instance. Because a missing child raises an
 * exception naming it, code that shows the dialog can use every field without a null check.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.XEditText;

public final class DialogAddAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText dialogAddalbumEtName;

  @NonNull
  public final LinearLayout dialogAddalbumLlAdd;

  @NonNull
  public final LinearLayout dialogAddalbumLlDelete;

  @NonNull
  public final TextView dialogAddalbumTvCancel;

  @NonNull
  public final TextView dialogAddalbumTvContent;

  @NonNull
  public final TextView dialogAddalbumTvOk;

  /**
   * Private constructor that only stores the views bind has already found. All seven fields are
   * final and set once here.
   */
  private DialogAddAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText dialogAddalbumEtName, @NonNull LinearLayout dialogAddalbumLlAdd,
      @NonNull LinearLayout dialogAddalbumLlDelete, @NonNull TextView dialogAddalbumTvCancel,
      @NonNull TextView dialogAddalbumTvContent, @NonNull TextView dialogAddalbumTvOk) {
    this.rootView = rootView;
    this.dialogAddalbumEtName = dialogAddalbumEtName;
    this.dialogAddalbumLlAdd = dialogAddalbumLlAdd;
    this.dialogAddalbumLlDelete = dialogAddalbumLlDelete;
    this.dialogAddalbumTvCancel = dialogAddalbumTvCancel;
    this.dialogAddalbumTvContent = dialogAddalbumTvContent;
    this.dialogAddalbumTvOk = dialogAddalbumTvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, which suits content that is then handed to a
   * dialog.
   */
  @NonNull
  public static DialogAddAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params for the new root. Attaching is done by
    // hand so that this method always returns the layout root.
    View root = inflater.inflate(R.layout.dialog_add_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAlbumBinding bind(@NonNull View rootView) {
    // Each lookup overwrites this before searching, so after a break it identifies exactly the
    // failed id.
    int id;
    missingId: {
      // Checked in declaration order. A layout lacking several of these ids reports only the
      // earliest one, for example dialog_addalbum_et_name ahead of dialog_addalbum_tv_ok.
      id = R.id.dialog_addalbum_et_name;
      XEditText dialogAddalbumEtName = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddalbumEtName == null) {
        break missingId;
      }

      id = R.id.dialog_addalbum_ll_add;
      // Both containers are required even though a dialog may only show one at a time. A missing
      // one fails the whole bind, not just that field.
      LinearLayout dialogAddalbumLlAdd = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddalbumLlAdd == null) {
        break missingId;
      }

      id = R.id.dialog_addalbum_ll_delete;
      LinearLayout dialogAddalbumLlDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddalbumLlDelete == null) {
        break missingId;
      }

      id = R.id.dialog_addalbum_tv_cancel;
      TextView dialogAddalbumTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddalbumTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_addalbum_tv_content;
      TextView dialogAddalbumTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddalbumTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_addalbum_tv_ok;
      TextView dialogAddalbumTvOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddalbumTvOk == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the dialog layout's root
      // to be a LinearLayout.
      return new DialogAddAlbumBinding((LinearLayout) rootView, dialogAddalbumEtName,
          dialogAddalbumLlAdd, dialogAddalbumLlDelete, dialogAddalbumTvCancel,
          dialogAddalbumTvContent, dialogAddalbumTvOk);
    }
    // The numeric id is turned into its resource name so the exception message shows which id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
