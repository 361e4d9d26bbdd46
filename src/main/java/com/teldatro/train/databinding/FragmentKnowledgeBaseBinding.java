/*
 * Binds the knowledge base layout, whose root is a LinearLayout, to two image buttons, a
 * CommonTabLayout, a search view and a ViewPager. Both inflate overloads end in bind. bind
 * resolves the five children in order and throws naming the first one not found, so a constructed
 * binding has every field set.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.train.R;

public final class FragmentKnowledgeBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseCourse;

  @NonNull
  public final ImageView ivCourseSearch;

  @NonNull
  public final CommonTabLayout tlKnowledgeManage;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewSearch;

  @NonNull
  public final ViewPager vpKnowledgePage;

  private FragmentKnowledgeBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseCourse, @NonNull ImageView ivCourseSearch,
      @NonNull CommonTabLayout tlKnowledgeManage, @NonNull View viewSearch,
      @NonNull ViewPager vpKnowledgePage) {
    this.rootView = rootView;
    this.ivCloseCourse = ivCloseCourse;
    this.ivCourseSearch = ivCourseSearch;
    this.tlKnowledgeManage = tlKnowledgeManage;
    this.viewSearch = viewSearch;
    this.vpKnowledgePage = vpKnowledgePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching,
    // when asked for, happens on the next lines, and it throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_knowledge_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name recorded.
    int id;
    // Records which field is being resolved, so a break leaves it naming the missing view.
    String missingId;
    missingId: {
      id = R.id.iv_close_course;
      missingId = "ivCloseCourse";
      ImageView ivCloseCourse = rootView.findViewById(id);
      if (ivCloseCourse == null) {
        break missingId;
      }

      id = R.id.iv_course_search;
      missingId = "ivCourseSearch";
      ImageView ivCourseSearch = rootView.findViewById(id);
      if (ivCourseSearch == null) {
        break missingId;
      }

      id = R.id.tl_knowledge_manage;
      missingId = "tlKnowledgeManage";
      CommonTabLayout tlKnowledgeManage = rootView.findViewById(id);
      if (tlKnowledgeManage == null) {
        break missingId;
      }

      id = R.id.view_search;
      missingId = "viewSearch";
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.vp_knowledge_page;
      missingId = "vpKnowledgePage";
      ViewPager vpKnowledgePage = rootView.findViewById(id);
      if (vpKnowledgePage == null) {
        break missingId;
      }

      // All five lookups succeeded by here; the cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new FragmentKnowledgeBaseBinding((LinearLayout) rootView, ivCloseCourse, ivCourseSearch,
          tlKnowledgeManage, viewSearch, vpKnowledgePage);
    }
    // Example: if iv_close_course exists but iv_course_search does not, the second check breaks
    // and the message ends with ivCourseSearch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
