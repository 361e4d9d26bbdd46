/*
 * Binds pop_window_problem_forward, a LinearLayout tree with seven required children. They are a
 * cancel image, a comment EditText, name and copy-name text views each paired by id with a
 * LinearLayout, and a forwarding button. inflate builds the tree and passes its root to bind. bind
 * resolves the seven ids in order and either returns a binding holding them or throws with the
 * resource name of the first id it could not find.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

/**
 * Instances come only from bind, so every public field refers to a view found in the same inflated
 * tree.
 */
public final class PopWindowProblemForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView popWindowProblemForwardCancel;

  /**
   * Typed as EditText, so a view under this id of another class makes bind fail with
   * ClassCastException at its lookup rather than with the missing-view message.
   */
  @NonNull
  public final EditText popWindowProblemForwardCommentEdit;

  @NonNull
  public final TextView popWindowProblemForwardCopyName;

  /**
   * The copy name text and its layout use separate ids; bind checks the text before the layout,
   * and does the same for the name pair.
   */
  @NonNull
  public final LinearLayout popWindowProblemForwardCopyNameLayout;

  @NonNull
  public final TextView popWindowProblemForwardName;

  @NonNull
  public final LinearLayout popWindowProblemForwardNameLayout;

  @NonNull
  public final Button problemOperateBtForwarding;

  private PopWindowProblemForwardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView popWindowProblemForwardCancel,
      @NonNull EditText popWindowProblemForwardCommentEdit,
      @NonNull TextView popWindowProblemForwardCopyName,
      @NonNull LinearLayout popWindowProblemForwardCopyNameLayout,
      @NonNull TextView popWindowProblemForwardName,
      @NonNull LinearLayout popWindowProblemForwardNameLayout,
      @NonNull Button problemOperateBtForwarding) {
    this.rootView = rootView;
    this.popWindowProblemForwardCancel = popWindowProblemForwardCancel;
    this.popWindowProblemForwardCommentEdit = popWindowProblemForwardCommentEdit;
    this.popWindowProblemForwardCopyName = popWindowProblemForwardCopyName;
    this.popWindowProblemForwardCopyNameLayout = popWindowProblemForwardCopyNameLayout;
    this.popWindowProblemForwardName = popWindowProblemForwardName;
    this.popWindowProblemForwardNameLayout = popWindowProblemForwardNameLayout;
    this.problemOperateBtForwarding = problemOperateBtForwarding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowProblemForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowProblemForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by addView
    // below and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.pop_window_problem_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowProblemForwardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // The order of lookups decides which id is reported. For example, with both the comment edit
    // and the forwarding button absent, the message names pop_window_problem_forward_comment_edit,
    // because it is searched second and the button last.
    missingId: {
      id = R.id.pop_window_problem_forward_cancel;
      ImageView popWindowProblemForwardCancel = ViewBindings.findChildViewById(rootView, id);
      if (popWindowProblemForwardCancel == null) {
        break missingId;
      }

      id = R.id.pop_window_problem_forward_comment_edit;
      EditText popWindowProblemForwardCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (popWindowProblemForwardCommentEdit == null) {
        break missingId;
      }

      id = R.id.pop_window_problem_forward_copy_name;
      TextView popWindowProblemForwardCopyName = ViewBindings.findChildViewById(rootView, id);
      if (popWindowProblemForwardCopyName == null) {
        break missingId;
      }

      id = R.id.pop_window_problem_forward_copy_name_layout;
      LinearLayout popWindowProblemForwardCopyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (popWindowProblemForwardCopyNameLayout == null) {
        break missingId;
      }

      id = R.id.pop_window_problem_forward_name;
      TextView popWindowProblemForwardName = ViewBindings.findChildViewById(rootView, id);
      if (popWindowProblemForwardName == null) {
        break missingId;
      }

      id = R.id.pop_window_problem_forward_name_layout;
      LinearLayout popWindowProblemForwardNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (popWindowProblemForwardNameLayout == null) {
        break missingId;
      }

      id = R.id.problem_operate_bt_forwarding;
      Button problemOperateBtForwarding = ViewBindings.findChildViewById(rootView, id);
      if (problemOperateBtForwarding == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new PopWindowProblemForwardBinding((LinearLayout) rootView,
          popWindowProblemForwardCancel, popWindowProblemForwardCommentEdit,
          popWindowProblemForwardCopyName, popWindowProblemForwardCopyNameLayout,
          popWindowProblemForwardName, popWindowProblemForwardNameLayout, problemOperateBtForwarding);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of
    // that exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
