/*
 * Binds the item_work_group_topic_menu layout, a FrameLayout root holding two LinearLayouts, to
 * typed fields. inflate creates the tree and hands it to bind, which finds ll_menu_add_topic and
 * then ll_topic_add_discussion before calling the private constructor. If either child is absent,
 * bind throws a NullPointerException naming the first id it failed to find, so callers never
 * receive a half-filled binding.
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

public final class ItemWorkGroupTopicMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMenuAddTopic;

  @NonNull
  public final LinearLayout llTopicAddDiscussion;

  private ItemWorkGroupTopicMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMenuAddTopic, @NonNull LinearLayout llTopicAddDiscussion) {
    this.rootView = rootView;
    this.llMenuAddTopic = llMenuAddTopic;
    this.llTopicAddDiscussion = llTopicAddDiscussion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkGroupTopicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkGroupTopicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching later lets the root receive the parent's layout params
    // while addView stays under the caller's control.
    View root = inflater.inflate(R.layout.item_work_group_topic_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkGroupTopicMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_menu_add_topic;
      LinearLayout llMenuAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (llMenuAddTopic == null) {
        break missingId;
      }

      id = R.id.ll_topic_add_discussion;
      // Both children are LinearLayouts, so the type gives no protection against mixing them up;
      // only the id assigned here ties llTopicAddDiscussion to its view.
      LinearLayout llTopicAddDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (llTopicAddDiscussion == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; another root type raises
      // ClassCastException even when both children are present.
      return new ItemWorkGroupTopicMenuBinding((FrameLayout) rootView, llMenuAddTopic,
          llTopicAddDiscussion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
