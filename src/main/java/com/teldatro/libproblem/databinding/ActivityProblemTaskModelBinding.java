/*
 * Binds the activity_problem_task_model layout, whose only required child is item_problem_layout,
 * bound in turn through ItemProblemStatisticsBinding. inflate passes the inflated root to bind.
 * bind finds that child, wraps it and returns a binding rooted at a LinearLayout, or throws naming
 * the missing id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ActivityProblemTaskModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemProblemStatisticsBinding itemProblemLayout;

  private ActivityProblemTaskModelBinding(@NonNull LinearLayout rootView,
      @NonNull ItemProblemStatisticsBinding itemProblemLayout) {
    this.rootView = rootView;
    this.itemProblemLayout = itemProblemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemTaskModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemTaskModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_problem_task_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemTaskModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_problem_layout;
      // Looked up as a plain View because it is not stored itself; only the nested binding made
      // from it is kept.
      View itemProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProblemLayout == null) {
        break missingId;
      }
      // Binding of the nested layout is handed to ItemProblemStatisticsBinding.bind; an exception
      // thrown there propagates out of this method without reaching the missing-id message below.
      ItemProblemStatisticsBinding binding_itemProblemLayout = ItemProblemStatisticsBinding.bind(itemProblemLayout);

      return new ActivityProblemTaskModelBinding((LinearLayout) rootView, binding_itemProblemLayout
      );
    }
    // Reached only when item_problem_layout itself is absent; the message carries its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
