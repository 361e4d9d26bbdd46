/*
 * Binds dialog_choose_full_scene to a holder with two ImageViews, a RecyclerView and two TextViews
 * under a ConstraintLayout root. Callers either inflate through the static methods or pass an
 * already inflated root to bind. bind returns only when all five children are found, and otherwise
 * throws with the name of the first missing one.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class DialogChooseFullSceneBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final ImageView imTagIcon;

  /**
   * Only the RecyclerView is stored here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recTagList;

  @NonNull
  public final TextView tvFullDesc;

  @NonNull
  public final TextView tvFullTagDesc;

  private DialogChooseFullSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imCloseDialog, @NonNull ImageView imTagIcon,
      @NonNull RecyclerView recTagList, @NonNull TextView tvFullDesc,
      @NonNull TextView tvFullTagDesc) {
    this.rootView = rootView;
    this.imCloseDialog = imCloseDialog;
    this.imTagIcon = imTagIcon;
    this.recTagList = recTagList;
    this.tvFullDesc = tvFullDesc;
    this.tvFullTagDesc = tvFullTagDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseFullSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseFullSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because a true value makes inflate return the parent, not the
    // new root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_choose_full_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseFullSceneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, past the return, to the single throw below.
    // This gives one exit path for all five failures.
    missingId: {
      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.im_tag_icon;
      ImageView imTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (imTagIcon == null) {
        break missingId;
      }

      id = R.id.rec_tag_list;
      RecyclerView recTagList = ViewBindings.findChildViewById(rootView, id);
      if (recTagList == null) {
        break missingId;
      }

      id = R.id.tv_full_desc;
      TextView tvFullDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDesc == null) {
        break missingId;
      }

      id = R.id.tv_full_tag_desc;
      TextView tvFullTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTagDesc == null) {
        break missingId;
      }

      return new DialogChooseFullSceneBinding((ConstraintLayout) rootView, imCloseDialog, imTagIcon,
          recTagList, tvFullDesc, tvFullTagDesc);
    }
    // For example, if im_close_dialog is present but im_tag_icon is not, id holds im_tag_icon when
    // this line runs, and the three later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
