/*
 * Binds the view_file_create_or_rename layout, which holds a title, an EditText, a clear-text
 * image, a container and cancel and confirm labels under a RelativeLayout root. Both inflate
 * overloads end in bind, which resolves all six children by id and builds the binding only when
 * every one is present. Callers read and change the edit text and attach listeners to the labels
 * and image through the public final fields, then add getRoot to a dialog or container.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ViewFileCreateOrRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTvFilemanageEdit;

  @NonNull
  public final ImageView ivFilemanageCleanText;

  @NonNull
  public final LinearLayout llFilemanageSelect;

  @NonNull
  public final TextView tvFilemanageCancel;

  @NonNull
  public final TextView tvFilemanageConfirm;

  @NonNull
  public final TextView tvFilemanageTitle;

  /**
   * Only bind calls this constructor, after null-checking each view, so every field it sets is
   * non-null.
   */
  private ViewFileCreateOrRenameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etTvFilemanageEdit, @NonNull ImageView ivFilemanageCleanText,
      @NonNull LinearLayout llFilemanageSelect, @NonNull TextView tvFilemanageCancel,
      @NonNull TextView tvFilemanageConfirm, @NonNull TextView tvFilemanageTitle) {
    this.rootView = rootView;
    this.etTvFilemanageEdit = etTvFilemanageEdit;
    this.ivFilemanageCleanText = ivFilemanageCleanText;
    this.llFilemanageSelect = llFilemanageSelect;
    this.tvFilemanageCancel = tvFilemanageCancel;
    this.tvFilemanageConfirm = tvFilemanageConfirm;
    this.tvFilemanageTitle = tvFilemanageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileCreateOrRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach false mean the root comes back unattached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileCreateOrRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only supplies layout params; the root joins it only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_file_create_or_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFileCreateOrRenameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the break reports the first child found missing in this
    // order.
    missingId: {
      id = R.id.et_tv_filemanage_edit;
      // The view with this id must be an EditText in the layout for this typed lookup to match.
      EditText etTvFilemanageEdit = ViewBindings.findChildViewById(rootView, id);
      if (etTvFilemanageEdit == null) {
        break missingId;
      }

      id = R.id.iv_filemanage_clean_text;
      ImageView ivFilemanageCleanText = ViewBindings.findChildViewById(rootView, id);
      if (ivFilemanageCleanText == null) {
        break missingId;
      }

      // This lookup is typed as LinearLayout, so that view in the layout file must be a
      // LinearLayout.
      id = R.id.ll_filemanage_select;
      LinearLayout llFilemanageSelect = ViewBindings.findChildViewById(rootView, id);
      if (llFilemanageSelect == null) {
        break missingId;
      }

      id = R.id.tv_filemanage_cancel;
      TextView tvFilemanageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFilemanageCancel == null) {
        break missingId;
      }

      id = R.id.tv_filemanage_confirm;
      TextView tvFilemanageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFilemanageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_filemanage_title;
      TextView tvFilemanageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilemanageTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ViewFileCreateOrRenameBinding((RelativeLayout) rootView, etTvFilemanageEdit,
          ivFilemanageCleanText, llFilemanageSelect, tvFilemanageCancel, tvFilemanageConfirm,
          tvFilemanageTitle);
    }
    // For example, if tv_filemanage_confirm is absent, id still holds that id, and its resource
    // name, in the form package:id/tv_filemanage_confirm, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
