/*
 * Binds fragment_curriculum_chapter, whose root is a refresh layout holding a chapter list and a
 * state view. inflate creates the tree and passes it to bind, which looks up rv_course_chapter and
 * then stateview. The binding is built only when both exist. smartRefreshLayout is the cast root,
 * not a looked-up child, so it and getRoot give the same object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCurriculumChapterBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvCourseChapter;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentCurriculumChapterBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvCourseChapter, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvCourseChapter = rvCourseChapter;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurriculumChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurriculumChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_curriculum_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurriculumChapterBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_course_chapter;
      RecyclerView rvCourseChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseChapter == null) {
        break missingId;
      }

      // Casting between the two lookups means a root of the wrong type throws ClassCastException
      // after the chapter list was found but before stateview is checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new FragmentCurriculumChapterBinding((SmartRefreshLayout) rootView, rvCourseChapter,
          smartRefreshLayout, stateview);
    }
    // Reached only through the break, with id holding rv_course_chapter or stateview, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
