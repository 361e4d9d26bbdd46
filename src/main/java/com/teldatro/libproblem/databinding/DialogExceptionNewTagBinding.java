/*
 * Gives typed handles to the dialog_exception_new_tag layout: a BorderTextView, a TextView, an
 * EditText and its ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * resolves confirm_btv, nb_select_tv and tag_name_et in order and returns the binding only when
 * all three exist, otherwise it throws naming the first missing id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class DialogExceptionNewTagBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; a root of any other class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView confirmBtv;

  @NonNull
  public final TextView nbSelectTv;

  @NonNull
  public final EditText tagNameEt;

  private DialogExceptionNewTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView confirmBtv, @NonNull TextView nbSelectTv,
      @NonNull EditText tagNameEt) {
    this.rootView = rootView;
    this.confirmBtv = confirmBtv;
    this.nbSelectTv = nbSelectTv;
    this.tagNameEt = tagNameEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExceptionNewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExceptionNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exception_new_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExceptionNewTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null jumps past the return to the throw, with id still naming that
    // view.
    missingId: {
      id = R.id.confirm_btv;
      BorderTextView confirmBtv = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtv == null) {
        break missingId;
      }

      id = R.id.nb_select_tv;
      TextView nbSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (nbSelectTv == null) {
        break missingId;
      }

      id = R.id.tag_name_et;
      EditText tagNameEt = ViewBindings.findChildViewById(rootView, id);
      if (tagNameEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogExceptionNewTagBinding((ConstraintLayout) rootView, confirmBtv, nbSelectTv,
          tagNameEt);
    }
    // Example: if confirm_btv is present but nb_select_tv is not, id equals R.id.nb_select_tv and
    // tag_name_et is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
