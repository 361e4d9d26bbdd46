/*
 * Binds the item_today_todo layout to a ConstraintLayout root and three typed children: an icon,
 * an end-time text and a title text. inflate creates the tree detached, adds it to the parent if
 * asked, and hands the root to bind. bind looks up the children in order and returns a complete
 * binding, or throws a NullPointerException that names the first id it could not find.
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

public final class ItemTodayTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTodayTodoIcon;

  @NonNull
  public final TextView tvTodayTodoEndTime;

  @NonNull
  public final TextView tvTodayTodoTitle;

  private ItemTodayTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTodayTodoIcon, @NonNull TextView tvTodayTodoEndTime,
      @NonNull TextView tvTodayTodoTitle) {
    this.rootView = rootView;
    this.ivTodayTodoIcon = ivTodayTodoIcon;
    this.tvTodayTodoEndTime = tvTodayTodoEndTime;
    this.tvTodayTodoTitle = tvTodayTodoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this item's root and not the parent.
    View root = inflater.inflate(R.layout.item_today_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the icon, the end time and the title in that order; if the end time and the title are
   * both missing, only tv_today_todo_end_time appears in the message.
   */
  @NonNull
  public static ItemTodayTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_today_todo_icon;
      ImageView ivTodayTodoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayTodoIcon == null) {
        break missingId;
      }

      id = R.id.tv_today_todo_end_time;
      TextView tvTodayTodoEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTodoEndTime == null) {
        break missingId;
      }

      id = R.id.tv_today_todo_title;
      TextView tvTodayTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTodoTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, after all lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ItemTodayTodoBinding((ConstraintLayout) rootView, ivTodayTodoIcon,
          tvTodayTodoEndTime, tvTodayTodoTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
