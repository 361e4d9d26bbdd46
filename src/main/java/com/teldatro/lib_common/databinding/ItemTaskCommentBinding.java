/*
 * Binds the item_task_comment layout, exposing eighteen named child views beside its LinearLayout
 * root. Fourteen of the ids come in seven pairs: a base name and the same name ending in _m, kept
 * in fields without and with a trailing M. inflate builds the view tree and passes the root to
 * bind. bind must find every one of the eighteen ids before the private constructor runs; the
 * first missing id stops the lookup and becomes a NullPointerException. The resulting instance
 * holds no state beyond these final view references.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.ImageDisplayGridView;

public final class ItemTaskCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under handover_comment_grid_image_layout and typed as ImageDisplayGridView. The view
   * declared at that id must be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageDisplayGridView handoverCommentGridImageLayout;

  @NonNull
  public final ImageDisplayGridView handoverCommentGridImageLayoutM;

  @NonNull
  public final TextView handoverCommentText;

  @NonNull
  public final TextView handoverCommentTextM;

  /**
   * llMine, llMineContent, llOther and llOtherContent are four separate LinearLayouts, looked up
   * by ll_mine, ll_mine_content, ll_other and ll_other_content. None of them has an _m twin.
   */
  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llMineContent;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llOtherContent;

  @NonNull
  public final FrameLayout taskCommentLayout;

  @NonNull
  public final FrameLayout taskCommentLayoutM;

  @NonNull
  public final AppCompatImageView taskCommentUserImage;

  @NonNull
  public final AppCompatImageView taskCommentUserImageM;

  /**
   * Typed as CircleTextView, so the view at task_comment_user_image_text must be that class for
   * bind to succeed.
   */
  @NonNull
  public final CircleTextView taskCommentUserImageText;

  @NonNull
  public final CircleTextView taskCommentUserImageTextM;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeM;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameM;

  /**
   * Takes every view already resolved by bind. The argument order must match the call in bind
   * exactly: several parameters share a type, so a swap would still compile but store views in the
   * wrong fields.
   */
  private ItemTaskCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageDisplayGridView handoverCommentGridImageLayout,
      @NonNull ImageDisplayGridView handoverCommentGridImageLayoutM,
      @NonNull TextView handoverCommentText, @NonNull TextView handoverCommentTextM,
      @NonNull LinearLayout llMine, @NonNull LinearLayout llMineContent,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llOtherContent,
      @NonNull FrameLayout taskCommentLayout, @NonNull FrameLayout taskCommentLayoutM,
      @NonNull AppCompatImageView taskCommentUserImage,
      @NonNull AppCompatImageView taskCommentUserImageM,
      @NonNull CircleTextView taskCommentUserImageText,
      @NonNull CircleTextView taskCommentUserImageTextM, @NonNull TextView tvTime,
      @NonNull TextView tvTimeM, @NonNull TextView tvUserName, @NonNull TextView tvUserNameM) {
    this.rootView = rootView;
    this.handoverCommentGridImageLayout = handoverCommentGridImageLayout;
    this.handoverCommentGridImageLayoutM = handoverCommentGridImageLayoutM;
    this.handoverCommentText = handoverCommentText;
    this.handoverCommentTextM = handoverCommentTextM;
    this.llMine = llMine;
    this.llMineContent = llMineContent;
    this.llOther = llOther;
    this.llOtherContent = llOtherContent;
    this.taskCommentLayout = taskCommentLayout;
    this.taskCommentLayoutM = taskCommentLayoutM;
    this.taskCommentUserImage = taskCommentUserImage;
    this.taskCommentUserImageM = taskCommentUserImageM;
    this.taskCommentUserImageText = taskCommentUserImageText;
    this.taskCommentUserImageTextM = taskCommentUserImageTextM;
    this.tvTime = tvTime;
    this.tvTimeM = tvTimeM;
    this.tvUserName = tvUserName;
    this.tvUserNameM = tvUserNameM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The root then gets no layout params from a container
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The manual addView below does the
    // attaching, and it throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks the eighteen ids in field order. For example, if tv_time is absent, fourteen lookups
    // succeed and the fifteenth returns null. id then still holds R.id.tv_time, and the exception
    // names it.
    missingId: {
      id = R.id.handover_comment_grid_image_layout;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment. A view of the wrong class therefore throws ClassCastException instead
      // of breaking out.
      ImageDisplayGridView handoverCommentGridImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentGridImageLayout == null) {
        break missingId;
      }

      id = R.id.handover_comment_grid_image_layout_m;
      ImageDisplayGridView handoverCommentGridImageLayoutM = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentGridImageLayoutM == null) {
        break missingId;
      }

      id = R.id.handover_comment_text;
      TextView handoverCommentText = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentText == null) {
        break missingId;
      }

      id = R.id.handover_comment_text_m;
      TextView handoverCommentTextM = ViewBindings.findChildViewById(rootView, id);
      if (handoverCommentTextM == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_mine_content;
      LinearLayout llMineContent = ViewBindings.findChildViewById(rootView, id);
      if (llMineContent == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_other_content;
      LinearLayout llOtherContent = ViewBindings.findChildViewById(rootView, id);
      if (llOtherContent == null) {
        break missingId;
      }

      id = R.id.task_comment_layout;
      FrameLayout taskCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentLayout == null) {
        break missingId;
      }

      id = R.id.task_comment_layout_m;
      FrameLayout taskCommentLayoutM = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentLayoutM == null) {
        break missingId;
      }

      id = R.id.task_comment_user_image;
      AppCompatImageView taskCommentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentUserImage == null) {
        break missingId;
      }

      id = R.id.task_comment_user_image_m;
      AppCompatImageView taskCommentUserImageM = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentUserImageM == null) {
        break missingId;
      }

      id = R.id.task_comment_user_image_text;
      CircleTextView taskCommentUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentUserImageText == null) {
        break missingId;
      }

      id = R.id.task_comment_user_image_text_m;
      CircleTextView taskCommentUserImageTextM = ViewBindings.findChildViewById(rootView, id);
      if (taskCommentUserImageTextM == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_m;
      TextView tvTimeM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeM == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_m;
      TextView tvUserNameM = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameM == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new ItemTaskCommentBinding((LinearLayout) rootView, handoverCommentGridImageLayout,
          handoverCommentGridImageLayoutM, handoverCommentText, handoverCommentTextM, llMine,
          llMineContent, llOther, llOtherContent, taskCommentLayout, taskCommentLayoutM,
          taskCommentUserImage, taskCommentUserImageM, taskCommentUserImageText,
          taskCommentUserImageTextM, tvTime, tvTimeM, tvUserName, tvUserNameM);
    }
    // Turns the failing id into its resource name for the message. Only the first missing view is
    // reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
