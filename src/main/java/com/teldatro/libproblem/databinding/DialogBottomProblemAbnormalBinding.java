/*
 * Gives typed, non-null handles to the nine views of the dialog_bottom_problem_abnormal layout
 * plus its LinearLayout root. Both inflate overloads funnel into bind: inflation creates the view
 * tree, then bind looks each id up under the root in a fixed order. It builds the instance only
 * once every view is found, and the first absent view stops the lookups and raises a
 * NullPointerException naming that id. A layout missing any of these ids therefore cannot yield a
 * partial binding.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.FlowLayout;

public final class DialogBottomProblemAbnormalBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; typed as LinearLayout because bind casts the
   * inflated root to that class, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addTagsIv;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final TextView nbInputTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final ImageView takePhotoIv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so the only path to an instance is bind, which passes views it has already checked
   * for null.
   */
  private DialogBottomProblemAbnormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addTagsIv, @NonNull View divider, @NonNull EditText edtRemark,
      @NonNull TextView nbInputTv, @NonNull RecyclerView recyclerView,
      @NonNull FlowLayout tagFlowLayout, @NonNull ImageView takePhotoIv, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.addTagsIv = addTagsIv;
    this.divider = divider;
    this.edtRemark = edtRemark;
    this.nbInputTv = nbInputTv;
    this.recyclerView = recyclerView;
    this.tagFlowLayout = tagFlowLayout;
    this.takePhotoIv = takePhotoIv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomProblemAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent type to become LayoutParams
    // of, so they are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomProblemAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout_ attributes become LayoutParams for it;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_problem_abnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomProblemAbnormalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block past the return, landing on the throw with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.add_tags_iv;
      ImageView addTagsIv = ViewBindings.findChildViewById(rootView, id);
      if (addTagsIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.nb_input_tv;
      TextView nbInputTv = ViewBindings.findChildViewById(rootView, id);
      if (nbInputTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout;
      FlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.take_photo_iv;
      ImageView takePhotoIv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoIv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new DialogBottomProblemAbnormalBinding((LinearLayout) rootView, addTagsIv, divider,
          edtRemark, nbInputTv, recyclerView, tagFlowLayout, takePhotoIv, tvCancel, tvConfirm);
    }
    // Example: if add_tags_iv and divider are found but edt_remark is not, the block is left with
    // id equal to R.id.edt_remark, and the message ends with that id's package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
