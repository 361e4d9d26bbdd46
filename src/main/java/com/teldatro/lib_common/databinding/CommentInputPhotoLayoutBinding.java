/*
 * Binds comment_input_photo_layout, whose root is a RelativeLayout. Both inflate overloads produce
 * the tree and forward it to bind. bind resolves fifteen child views by id in alphabetical order
 * of field name and constructs the binding only once all of them are found. Callers then reach
 * each view through a final field and the root through getRoot.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.ScrollEditText;
import com.teldatro.widget.WorkCircleGridView;

public final class CommentInputPhotoLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout only after every lookup succeeded. getRoot
   * returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton captureIv;

  @NonNull
  public final TextView commentInputCancel;

  @NonNull
  public final TextView commentInputCommit;

  /**
   * Typed as ScrollEditText, so bind requires the element with this id to be that class or a
   * subclass; any other class causes a ClassCastException during bind.
   */
  @NonNull
  public final ScrollEditText commentInputEdittext;

  @NonNull
  public final WorkCircleGridView commentInputGridview;

  @NonNull
  public final LinearLayout commentInputLayout;

  @NonNull
  public final TextView commentInputTitle;

  @NonNull
  public final LinearLayout commentInputTitleLayout;

  @NonNull
  public final TextView commonInputEditTextNum;

  /**
   * Typed as plain View, so bind accepts any view class for this id, but callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View divider;

  /**
   * Also a plain View, for the same reason as divider: its lookup can fail only when the id is
   * absent, never because of its class.
   */
  @NonNull
  public final View layoutInputBackLayout;

  @NonNull
  public final TextView limitCharacterTv;

  @NonNull
  public final ImageView quickIv;

  @NonNull
  public final LinearLayout quickLin;

  @NonNull
  public final TextView quickTv;

  private CommentInputPhotoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton captureIv, @NonNull TextView commentInputCancel,
      @NonNull TextView commentInputCommit, @NonNull ScrollEditText commentInputEdittext,
      @NonNull WorkCircleGridView commentInputGridview, @NonNull LinearLayout commentInputLayout,
      @NonNull TextView commentInputTitle, @NonNull LinearLayout commentInputTitleLayout,
      @NonNull TextView commonInputEditTextNum, @NonNull View divider,
      @NonNull View layoutInputBackLayout, @NonNull TextView limitCharacterTv,
      @NonNull ImageView quickIv, @NonNull LinearLayout quickLin, @NonNull TextView quickTv) {
    this.rootView = rootView;
    this.captureIv = captureIv;
    this.commentInputCancel = commentInputCancel;
    this.commentInputCommit = commentInputCommit;
    this.commentInputEdittext = commentInputEdittext;
    this.commentInputGridview = commentInputGridview;
    this.commentInputLayout = commentInputLayout;
    this.commentInputTitle = commentInputTitle;
    this.commentInputTitleLayout = commentInputTitleLayout;
    this.commonInputEditTextNum = commonInputEditTextNum;
    this.divider = divider;
    this.layoutInputBackLayout = layoutInputBackLayout;
    this.limitCharacterTv = limitCharacterTv;
    this.quickIv = quickIv;
    this.quickLin = quickLin;
    this.quickTv = quickTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root's XML layout attributes unmatched to any
    // container. The caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build suitable layout params for the root.
    // Attaching is left to the branch below.
    View root = inflater.inflate(R.layout.comment_input_photo_layout, parent, false);
    if (attachToParent) {
      // Precondition: a null parent together with attachToParent true throws here, because addView
      // is called on the parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputPhotoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first view not
    // found. For example, if quick_iv alone is missing, the twelve earlier lookups succeed and the
    // message names quick_iv.
    missingId: {
      id = R.id.capture_iv;
      ImageButton captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.comment_input_cancel;
      TextView commentInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (commentInputCancel == null) {
        break missingId;
      }

      id = R.id.comment_input_commit;
      TextView commentInputCommit = ViewBindings.findChildViewById(rootView, id);
      if (commentInputCommit == null) {
        break missingId;
      }

      id = R.id.comment_input_edittext;
      ScrollEditText commentInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentInputEdittext == null) {
        break missingId;
      }

      id = R.id.comment_input_gridview;
      WorkCircleGridView commentInputGridview = ViewBindings.findChildViewById(rootView, id);
      if (commentInputGridview == null) {
        break missingId;
      }

      id = R.id.comment_input_layout;
      LinearLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.comment_input_title;
      TextView commentInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentInputTitle == null) {
        break missingId;
      }

      id = R.id.comment_input_title_layout;
      LinearLayout commentInputTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputTitleLayout == null) {
        break missingId;
      }

      id = R.id.common_input_edit_text_num;
      TextView commonInputEditTextNum = ViewBindings.findChildViewById(rootView, id);
      if (commonInputEditTextNum == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the target type is View, this lookup ends bind only when no descendant carries the
      // id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_input_back_layout;
      View layoutInputBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBackLayout == null) {
        break missingId;
      }

      id = R.id.limit_character_tv;
      TextView limitCharacterTv = ViewBindings.findChildViewById(rootView, id);
      if (limitCharacterTv == null) {
        break missingId;
      }

      id = R.id.quick_iv;
      ImageView quickIv = ViewBindings.findChildViewById(rootView, id);
      if (quickIv == null) {
        break missingId;
      }

      id = R.id.quick_lin;
      LinearLayout quickLin = ViewBindings.findChildViewById(rootView, id);
      if (quickLin == null) {
        break missingId;
      }

      id = R.id.quick_tv;
      TextView quickTv = ViewBindings.findChildViewById(rootView, id);
      if (quickTv == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a RelativeLayout fails
      // at this cast.
      return new CommentInputPhotoLayoutBinding((RelativeLayout) rootView, captureIv,
          commentInputCancel, commentInputCommit, commentInputEdittext, commentInputGridview,
          commentInputLayout, commentInputTitle, commentInputTitleLayout, commonInputEditTextNum,
          divider, layoutInputBackLayout, limitCharacterTv, quickIv, quickLin, quickTv);
    }
    // Evaluated only on the failure path; it turns the numeric id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
