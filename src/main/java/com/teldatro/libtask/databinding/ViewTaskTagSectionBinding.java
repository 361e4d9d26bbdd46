/*
 * Binds the view_task_tag_section layout, whose root is a FrameLayout, holding six children, among
 * them a CircleImageView and a CreateTaskLabelForShowView from the libtask.customview package. The
 * inflate overloads create the tree from the layout and pass its root to bind. bind looks up the
 * six ids in order and builds the binding from them, or throws a NullPointerException naming the
 * first id it cannot find. Fields are public and final, and the root is reached only through
 * getRoot.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.libtask.customview.CreateTaskLabelForShowView;
import com.teldatro.widget.CircleImageView;

public final class ViewTaskTagSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTagDelete;

  @NonNull
  public final CircleImageView ivTagUserAvatar;

  @NonNull
  public final TextView tvTagTime;

  @NonNull
  public final TextView tvTagUserName;

  @NonNull
  public final View vTagLine;

  @NonNull
  public final CreateTaskLabelForShowView viewTagLabel;

  private ViewTaskTagSectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTagDelete, @NonNull CircleImageView ivTagUserAvatar,
      @NonNull TextView tvTagTime, @NonNull TextView tvTagUserName, @NonNull View vTagLine,
      @NonNull CreateTaskLabelForShowView viewTagLabel) {
    this.rootView = rootView;
    this.ivTagDelete = ivTagDelete;
    this.ivTagUserAvatar = ivTagUserAvatar;
    this.tvTagTime = tvTagTime;
    this.tvTagUserName = tvTagUserName;
    this.vTagLine = vTagLine;
    this.viewTagLabel = viewTagLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskTagSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout_ attributes are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskTagSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the returned view is the layout root; parent, when
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.view_task_tag_section, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskTagSectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.iv_tag_delete;
      ImageView ivTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTagDelete == null) {
        break missingId;
      }

      id = R.id.iv_tag_user_avatar;
      // The generic result is cast to CircleImageView, so a view of another class under
      // iv_tag_user_avatar throws ClassCastException.
      CircleImageView ivTagUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTagUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_tag_time;
      TextView tvTagTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTime == null) {
        break missingId;
      }

      id = R.id.tv_tag_user_name;
      TextView tvTagUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagUserName == null) {
        break missingId;
      }

      id = R.id.v_tag_line;
      // Typed as plain View, so any view class with id v_tag_line satisfies this lookup.
      View vTagLine = ViewBindings.findChildViewById(rootView, id);
      if (vTagLine == null) {
        break missingId;
      }

      id = R.id.view_tag_label;
      // The view under view_tag_label must be a CreateTaskLabelForShowView, or the assignment
      // throws ClassCastException.
      CreateTaskLabelForShowView viewTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewTagLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the FrameLayout cast fails for any other root
      // type.
      return new ViewTaskTagSectionBinding((FrameLayout) rootView, ivTagDelete, ivTagUserAvatar,
          tvTagTime, tvTagUserName, vTagLine, viewTagLabel);
    }
    // For example, with iv_tag_delete and iv_tag_user_avatar present but tv_tag_time missing, the
    // third lookup breaks, and the exception names tv_tag_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
