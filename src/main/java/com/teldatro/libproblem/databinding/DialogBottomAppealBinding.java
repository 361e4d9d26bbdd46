/*
 * Holds the EditText, two RecyclerViews and the cancel and confirm text views of
 * dialog_bottom_appeal, all found under its LinearLayout root. Callers get an instance from
 * inflate, which inflates the layout and then delegates to bind, or by calling bind on an existing
 * root. bind checks the five ids in declaration order and throws a NullPointerException carrying
 * the resource name of the first missing one, so callers can rely on every public field being
 * non-null.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class DialogBottomAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInput;

  /**
   * The same ids also appear in AiProblemDetailCommentItemBinding; lookups here stay within this
   * layout's root, so the two bindings resolve separate views.
   */
  @NonNull
  public final RecyclerView recycleCategory;

  @NonNull
  public final RecyclerView recycleReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance comes from bind after all five views have been found.
   */
  private DialogBottomAppealBinding(@NonNull LinearLayout rootView, @NonNull EditText edtInput,
      @NonNull RecyclerView recycleCategory, @NonNull RecyclerView recycleReason,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.recycleCategory = recycleCategory;
    this.recycleReason = recycleReason;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added manually when requested, so the view bound is
    // this layout's root; a true attachToParent with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAppealBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The block stops at the first failure, so if both edt_input and tv_confirm were missing,
      // only edt_input would be named in the exception.
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.recycle_category;
      RecyclerView recycleCategory = ViewBindings.findChildViewById(rootView, id);
      if (recycleCategory == null) {
        break missingId;
      }

      id = R.id.recycle_reason;
      RecyclerView recycleReason = ViewBindings.findChildViewById(rootView, id);
      if (recycleReason == null) {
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

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new DialogBottomAppealBinding((LinearLayout) rootView, edtInput, recycleCategory,
          recycleReason, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
