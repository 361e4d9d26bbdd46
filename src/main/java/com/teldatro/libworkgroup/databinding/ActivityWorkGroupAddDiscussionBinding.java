/*
 * Gives typed access to the views of the activity_work_group_add_discussion layout: a LinearLayout
 * root holding a ScrollEditText, a WorkCircleGridView and a TextView. Both inflate overloads end
 * in bind. bind finds the three children by id and builds the binding only if all are present;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.ScrollEditText;
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityWorkGroupAddDiscussionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollEditText edtTopicAddDiscuss;

  @NonNull
  public final WorkCircleGridView gvTopicAddDiscussion;

  @NonNull
  public final TextView tvChooseTopicTitle;

  /**
   * Reached only from bind, after each view has been checked for null.
   */
  private ActivityWorkGroupAddDiscussionBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollEditText edtTopicAddDiscuss,
      @NonNull WorkCircleGridView gvTopicAddDiscussion, @NonNull TextView tvChooseTopicTitle) {
    this.rootView = rootView;
    this.edtTopicAddDiscuss = edtTopicAddDiscuss;
    this.gvTopicAddDiscussion = gvTopicAddDiscussion;
    this.tvChooseTopicTitle = tvChooseTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkGroupAddDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkGroupAddDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; attaching happens explicitly
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_group_add_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkGroupAddDiscussionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the id that was not found; with
    // edt_topic_add_discuss missing, that id is reported and the other two are never looked up.
    missingId: {
      id = R.id.edt_topic_add_discuss;
      ScrollEditText edtTopicAddDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (edtTopicAddDiscuss == null) {
        break missingId;
      }

      id = R.id.gv_topic_add_discussion;
      WorkCircleGridView gvTopicAddDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (gvTopicAddDiscussion == null) {
        break missingId;
      }

      id = R.id.tv_choose_topic_title;
      TextView tvChooseTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTopicTitle == null) {
        break missingId;
      }

      // Returned only when all three lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityWorkGroupAddDiscussionBinding((LinearLayout) rootView,
          edtTopicAddDiscuss, gvTopicAddDiscussion, tvChooseTopicTitle);
    }
    // Turns the numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
