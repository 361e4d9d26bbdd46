/*
 * Binds the fragment_course_new_comment layout: a refresh-layout root holding a nested scroll
 * view, a comment list, a state view and a text view. inflate builds the view tree and hands it to
 * bind, which fetches each child by id in a fixed order. The binding is built only when all four
 * children are found. smartRefreshLayout is not looked up; it is the root itself, the same object
 * getRoot returns.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseNewCommentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView nestComment;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvCourseAllComment;

  private FragmentCourseNewCommentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView nestComment, @NonNull RecyclerView rvCommentList,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
      @NonNull TextView tvCourseAllComment) {
    this.rootView = rootView;
    this.nestComment = nestComment;
    this.rvCommentList = rvCommentList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvCourseAllComment = tvCourseAllComment;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; attaching happens by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_course_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseNewCommentBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // The lookups run nest_comment, rv_comment_list, stateview, tv_course_all_comment, and the
    // first null breaks out. If several children are missing, only the earliest in this order is
    // named.
    missingId: {
      id = R.id.nest_comment;
      NestedScrollView nestComment = ViewBindings.findChildViewById(rootView, id);
      if (nestComment == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a SmartRefreshLayout throws
      // ClassCastException only after the first two children were found.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_course_all_comment;
      TextView tvCourseAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAllComment == null) {
        break missingId;
      }

      return new FragmentCourseNewCommentBinding((SmartRefreshLayout) rootView, nestComment,
          rvCommentList, smartRefreshLayout, stateview, tvCourseAllComment);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
