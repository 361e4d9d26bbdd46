/*
 * Wraps the inflated recommend-course item layout and holds typed references to its recycler view,
 * an inner relative layout and a nested head binding. Callers get an instance through inflate,
 * which inflates the layout and passes the root to bind, or through bind on a view that is already
 * inflated. bind looks up each child in a fixed order and either builds the holder or throws,
 * naming the first child it could not find. All fields are final, so one instance stays tied to
 * the view tree it was built from.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class ItemTrainCourseRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTrainCourseRecommend;

  @NonNull
  public final RelativeLayout rlTrainRecommendParentRoot;

  @NonNull
  public final ItemAlllivelistHeadBinding trainHead;

  /**
   * Private, and called only from bind, so every instance has passed the lookups there.
   */
  private ItemTrainCourseRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewTrainCourseRecommend,
      @NonNull RelativeLayout rlTrainRecommendParentRoot,
      @NonNull ItemAlllivelistHeadBinding trainHead) {
    this.rootView = rootView;
    this.recyclerviewTrainCourseRecommend = recyclerviewTrainCourseRecommend;
    this.rlTrainRecommendParentRoot = rlTrainRecommendParentRoot;
    this.trainHead = trainHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainCourseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainCourseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params for the root, while false
    // keeps the root detached. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_train_course_recommend, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainCourseRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "recyclerviewTrainCourseRecommend";
      RecyclerView recyclerviewTrainCourseRecommend = (RecyclerView) rootView.findViewById(R.id.recyclerview_train_course_recommend);
      if (recyclerviewTrainCourseRecommend == null) {
        break missingId;
      }

      missingId = "rlTrainRecommendParentRoot";
      RelativeLayout rlTrainRecommendParentRoot = (RelativeLayout) rootView.findViewById(R.id.rl_train_recommend_parent_root);
      if (rlTrainRecommendParentRoot == null) {
        break missingId;
      }

      missingId = "trainHead";
      View trainHead = rootView.findViewById(R.id.train_head);
      if (trainHead == null) {
        break missingId;
      }
      // The nested bind runs only after the train_head view was found, so the null check above
      // guards its input.
      ItemAlllivelistHeadBinding binding_trainHead = ItemAlllivelistHeadBinding.bind(trainHead);

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      // That is a different failure from the missing-view exception below.
      return new ItemTrainCourseRecommendBinding((RelativeLayout) rootView,
          recyclerviewTrainCourseRecommend, rlTrainRecommendParentRoot, binding_trainHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
