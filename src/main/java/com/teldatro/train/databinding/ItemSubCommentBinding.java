/*
 * Binds the item_sub_comment layout, a RelativeLayout root with six child views, into one object
 * with non-null public fields. inflate produces the view tree and passes it to bind, which is also
 * usable on a view inflated elsewhere. bind looks up each child by id in field order and calls the
 * private constructor only when all six are present. If any is absent, it throws with the first
 * missing id's name instead of returning.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class ItemSubCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etvContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CircleImageView ivIssueAvatar;

  @NonNull
  public final TextView tvIssueUserName;

  @NonNull
  public final TextView tvOrganizeNames;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private ItemSubCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView etvContent,
      @NonNull ImageView ivDelete, @NonNull CircleImageView ivIssueAvatar,
      @NonNull TextView tvIssueUserName, @NonNull TextView tvOrganizeNames,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etvContent = etvContent;
    this.ivDelete = ivDelete;
    this.ivIssueAvatar = ivIssueAvatar;
    this.tvIssueUserName = tvIssueUserName;
    this.tvOrganizeNames = tvOrganizeNames;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params come from the parent. The
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.item_sub_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is stored before each lookup, so a break out of this block leaves it naming the first
    // child not found. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.etv_content;
      TextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_issue_avatar;
      CircleImageView ivIssueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueAvatar == null) {
        break missingId;
      }

      id = R.id.tv_issue_user_name;
      TextView tvIssueUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueUserName == null) {
        break missingId;
      }

      id = R.id.tv_organize_names;
      TextView tvOrganizeNames = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizeNames == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ItemSubCommentBinding((RelativeLayout) rootView, etvContent, ivDelete,
          ivIssueAvatar, tvIssueUserName, tvOrganizeNames, tvTime);
    }
    // Reports the missing view by resource name through a NullPointerException, so bind never
    // returns a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
