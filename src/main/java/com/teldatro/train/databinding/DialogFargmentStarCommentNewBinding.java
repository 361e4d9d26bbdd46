/*
 * Binds a star-rating comment dialog layout held in a LinearLayout root: a rating bar, a score
 * row, an edit field, a close icon, and three text views. inflate produces the root, and bind
 * resolves seven ids in declaration order, throwing a NullPointerException that names the first
 * absent id. A returned binding has every field non-null, and getRoot returns the root cast in
 * bind.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.RatingBar;

/**
 * Binds dialog_fargment_star_comment_new; the layout name keeps its spelling. abStarComment is
 * com.teldatro.train.widgets.RatingBar, not the platform widget, so the layout must use that class
 * for the cast to hold.
 */
public final class DialogFargmentStarCommentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar abStarComment;

  @NonNull
  public final EditText etTaskProcessEdit;

  @NonNull
  public final ImageView ivCloseCommit;

  @NonNull
  public final LinearLayout llScoreLayout;

  @NonNull
  public final TextView tvExecuteFinish;

  @NonNull
  public final TextView tvTextAddText;

  @NonNull
  public final TextView tvTitle;

  private DialogFargmentStarCommentNewBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar abStarComment, @NonNull EditText etTaskProcessEdit,
      @NonNull ImageView ivCloseCommit, @NonNull LinearLayout llScoreLayout,
      @NonNull TextView tvExecuteFinish, @NonNull TextView tvTextAddText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.abStarComment = abStarComment;
    this.etTaskProcessEdit = etTaskProcessEdit;
    this.ivCloseCommit = ivCloseCommit;
    this.llScoreLayout = llScoreLayout;
    this.tvExecuteFinish = tvExecuteFinish;
    this.tvTextAddText = tvTextAddText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFargmentStarCommentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFargmentStarCommentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the layout root instead of
    // parent; with attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fargment_star_comment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFargmentStarCommentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so on a break it holds exactly the id that was not
    // found, which the error path below turns into a resource name.
    missingId: {
      id = R.id.ab_star_comment;
      // Assignment to the project RatingBar type is where the cast happens; a view with this id of
      // another class throws ClassCastException rather than the missing-view error.
      RatingBar abStarComment = ViewBindings.findChildViewById(rootView, id);
      if (abStarComment == null) {
        break missingId;
      }

      id = R.id.et_task_process_edit;
      EditText etTaskProcessEdit = ViewBindings.findChildViewById(rootView, id);
      if (etTaskProcessEdit == null) {
        break missingId;
      }

      id = R.id.iv_close_commit;
      ImageView ivCloseCommit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCommit == null) {
        break missingId;
      }

      id = R.id.ll_score_layout;
      LinearLayout llScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llScoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_execute_finish;
      TextView tvExecuteFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteFinish == null) {
        break missingId;
      }

      id = R.id.tv_text_add_text;
      TextView tvTextAddText = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAddText == null) {
        break missingId;
      }

      // tv_title is looked up last, so when several views are missing the message names the
      // earliest in this sequence, e.g. ab_star_comment before tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFargmentStarCommentNewBinding((LinearLayout) rootView, abStarComment,
          etTaskProcessEdit, ivCloseCommit, llScoreLayout, tvExecuteFinish, tvTextAddText, tvTitle);
    }
    // For an id such as R.id.tv_title this yields its full resource name, and concat appends it to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
