/*
 * Inflates item_im_share and binds its RelativeLayout root plus six descendants, one of them a
 * CircleTextView. Both inflate overloads inflate detached, optionally add the root to a parent,
 * and pass it to bind. bind looks the views up in a fixed order and throws a NullPointerException
 * naming the first one absent. The binding keeps final references only, so callers read and update
 * the views through these fields.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;

public final class ItemImShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImShareGroupHead;

  @NonNull
  public final RelativeLayout rlImShareGroupHead;

  /**
   * Found by id lookup under the root, not by casting the root. bind therefore fails if no
   * descendant carries rl_im_share_root, even though the root is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlImShareRoot;

  /**
   * CircleTextView is a custom type. A view with this id of another type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleTextView tvImShareGroupHead;

  @NonNull
  public final TextView tvImShareGroupName;

  @NonNull
  public final TextView tvImShareMembersnum;

  private ItemImShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImShareGroupHead, @NonNull RelativeLayout rlImShareGroupHead,
      @NonNull RelativeLayout rlImShareRoot, @NonNull CircleTextView tvImShareGroupHead,
      @NonNull TextView tvImShareGroupName, @NonNull TextView tvImShareMembersnum) {
    this.rootView = rootView;
    this.ivImShareGroupHead = ivImShareGroupHead;
    this.rlImShareGroupHead = rlImShareGroupHead;
    this.rlImShareRoot = rlImShareRoot;
    this.tvImShareGroupHead = tvImShareGroupHead;
    this.tvImShareGroupName = tvImShareGroupName;
    this.tvImShareMembersnum = tvImShareMembersnum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the layout root is returned. The parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_im_share, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.iv_im_share_group_head;
      ImageView ivImShareGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (ivImShareGroupHead == null) {
        break missingId;
      }

      id = R.id.rl_im_share_group_head;
      RelativeLayout rlImShareGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareGroupHead == null) {
        break missingId;
      }

      id = R.id.rl_im_share_root;
      RelativeLayout rlImShareRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlImShareRoot == null) {
        break missingId;
      }

      id = R.id.tv_im_share_group_head;
      CircleTextView tvImShareGroupHead = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareGroupHead == null) {
        break missingId;
      }

      id = R.id.tv_im_share_group_name;
      TextView tvImShareGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareGroupName == null) {
        break missingId;
      }

      id = R.id.tv_im_share_membersnum;
      TextView tvImShareMembersnum = ViewBindings.findChildViewById(rootView, id);
      if (tvImShareMembersnum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a wrong root
      // type surfaces here as ClassCastException.
      return new ItemImShareBinding((RelativeLayout) rootView, ivImShareGroupHead,
          rlImShareGroupHead, rlImShareRoot, tvImShareGroupHead, tvImShareGroupName,
          tvImShareMembersnum);
    }
    // Resolves the id left by the break into its resource name for the message. For example, if
    // tv_im_share_group_name is missing, tv_im_share_membersnum is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
