/*
 * Binds the item_smart_recommend layout to a ConstraintLayout root, which is also exposed as
 * itemRecommendTodo, plus an icon image view and a title text view. inflate creates the tree
 * detached, optionally adds it to the parent, and calls bind. bind finds the two children by id
 * and throws, naming the first missing id, if either one is absent.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

public final class ItemSmartRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout itemRecommendTodo;

  @NonNull
  public final ImageView ivTodayTodoIcon;

  @NonNull
  public final TextView tvTodayTodoTitle;

  private ItemSmartRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRecommendTodo, @NonNull ImageView ivTodayTodoIcon,
      @NonNull TextView tvTodayTodoTitle) {
    this.rootView = rootView;
    this.itemRecommendTodo = itemRecommendTodo;
    this.ivTodayTodoIcon = ivTodayTodoIcon;
    this.tvTodayTodoTitle = tvTodayTodoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_smart_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root with a cast and no lookup; a root of another type throws
      // ClassCastException before any id is checked.
      ConstraintLayout itemRecommendTodo = (ConstraintLayout) rootView;

      // The icon is checked before the title, so if both are missing the message names
      // iv_today_todo_icon.
      id = R.id.iv_today_todo_icon;
      ImageView ivTodayTodoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayTodoIcon == null) {
        break missingId;
      }

      id = R.id.tv_today_todo_title;
      TextView tvTodayTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTodoTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new ItemSmartRecommendBinding((ConstraintLayout) rootView, itemRecommendTodo,
          ivTodayTodoIcon, tvTodayTodoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
