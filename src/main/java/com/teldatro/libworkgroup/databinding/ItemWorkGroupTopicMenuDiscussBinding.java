/*
 * Binds the item_work_group_topic_menu_discuss layout, a FrameLayout root holding one
 * LinearLayout, to a typed field. inflate creates the tree and always ends in bind. With only one
 * required child, bind checks it inline instead of using a labeled block, and throws a
 * NullPointerException naming the id if the view is missing.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ItemWorkGroupTopicMenuDiscussBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTopicAddDiscussionOnly;

  private ItemWorkGroupTopicMenuDiscussBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llTopicAddDiscussionOnly) {
    this.rootView = rootView;
    this.llTopicAddDiscussionOnly = llTopicAddDiscussionOnly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkGroupTopicMenuDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkGroupTopicMenuDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_group_topic_menu_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkGroupTopicMenuDiscussBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the same value drives both the lookup and the resource name in
    // the error message.
    int id = R.id.ll_topic_add_discussion_only;
    LinearLayout llTopicAddDiscussionOnly = ViewBindings.findChildViewById(rootView, id);
    if (llTopicAddDiscussionOnly == null) {
      // getResourceName expands the integer id into its package, type and entry name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout only after the child is found, so a missing child is
    // reported before a wrong root type would be.
    return new ItemWorkGroupTopicMenuDiscussBinding((FrameLayout) rootView, llTopicAddDiscussionOnly);
  }
}
