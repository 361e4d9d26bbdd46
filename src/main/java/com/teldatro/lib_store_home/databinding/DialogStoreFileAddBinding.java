/*
 * Binds the dialog_store_file_add layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds each of ten required child views by id and passes
 * them, with the root, to the private constructor. Callers then reach the views through the public
 * final fields and reach the LinearLayout root through getRoot. A binding is only created when
 * every child is found; otherwise bind throws before any object exists, so none of the fields is
 * ever null.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;

/**
 * Holds fixed references into one inflated tree; every field is final and set once in the
 * constructor, so a new tree needs a new binding.
 */
public final class DialogStoreFileAddBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddFolder;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTrainInfoSuggestionTag;

  @NonNull
  public final ImageView ivTrainInfoSuggestionTag1;

  @NonNull
  public final ImageView ivTrainInfoSuggestionTag2;

  @NonNull
  public final LinearLayoutCompat llFileUpload;

  @NonNull
  public final RelativeLayout rlAddFolder;

  @NonNull
  public final RelativeLayout rlAlbumPhotoFile;

  @NonNull
  public final RelativeLayout rlAlbumVideoFile;

  @NonNull
  public final RelativeLayout rlUploadFile;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogStoreFileAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddFolder,
      @NonNull ImageView ivClose, @NonNull ImageView ivTrainInfoSuggestionTag,
      @NonNull ImageView ivTrainInfoSuggestionTag1, @NonNull ImageView ivTrainInfoSuggestionTag2,
      @NonNull LinearLayoutCompat llFileUpload, @NonNull RelativeLayout rlAddFolder,
      @NonNull RelativeLayout rlAlbumPhotoFile, @NonNull RelativeLayout rlAlbumVideoFile,
      @NonNull RelativeLayout rlUploadFile) {
    this.rootView = rootView;
    this.ivAddFolder = ivAddFolder;
    this.ivClose = ivClose;
    this.ivTrainInfoSuggestionTag = ivTrainInfoSuggestionTag;
    this.ivTrainInfoSuggestionTag1 = ivTrainInfoSuggestionTag1;
    this.ivTrainInfoSuggestionTag2 = ivTrainInfoSuggestionTag2;
    this.llFileUpload = llFileUpload;
    this.rlAddFolder = rlAddFolder;
    this.rlAlbumPhotoFile = rlAlbumPhotoFile;
    this.rlAlbumVideoFile = rlAlbumVideoFile;
    this.rlUploadFile = rlUploadFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogStoreFileAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreFileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root rather than parent,
    // which bind needs; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_store_file_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached paths go through the same bind, so the checks below apply to
    // every inflate call.
    return bind(root);
  }

  @NonNull
  public static DialogStoreFileAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if iv_add_folder is found but iv_close is not, id is R.id.iv_close and the message
    // names iv_close in package:id/iv_close form.
    missingId: {
      id = R.id.iv_add_folder;
      ImageView ivAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFolder == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_train_info_suggestion_tag;
      ImageView ivTrainInfoSuggestionTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainInfoSuggestionTag == null) {
        break missingId;
      }

      id = R.id.iv_train_info_suggestion_tag1;
      ImageView ivTrainInfoSuggestionTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainInfoSuggestionTag1 == null) {
        break missingId;
      }

      id = R.id.iv_train_info_suggestion_tag2;
      ImageView ivTrainInfoSuggestionTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainInfoSuggestionTag2 == null) {
        break missingId;
      }

      id = R.id.ll_file_upload;
      LinearLayoutCompat llFileUpload = ViewBindings.findChildViewById(rootView, id);
      if (llFileUpload == null) {
        break missingId;
      }

      id = R.id.rl_add_folder;
      RelativeLayout rlAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlAddFolder == null) {
        break missingId;
      }

      id = R.id.rl_album_photo_file;
      RelativeLayout rlAlbumPhotoFile = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumPhotoFile == null) {
        break missingId;
      }

      id = R.id.rl_album_video_file;
      RelativeLayout rlAlbumVideoFile = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbumVideoFile == null) {
        break missingId;
      }

      id = R.id.rl_upload_file;
      RelativeLayout rlUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadFile == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DialogStoreFileAddBinding((LinearLayout) rootView, ivAddFolder, ivClose,
          ivTrainInfoSuggestionTag, ivTrainInfoSuggestionTag1, ivTrainInfoSuggestionTag2,
          llFileUpload, rlAddFolder, rlAlbumPhotoFile, rlAlbumVideoFile, rlUploadFile);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
