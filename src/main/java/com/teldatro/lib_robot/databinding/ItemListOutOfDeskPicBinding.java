/*
 * Binds the item_list_out_of_desk_pic layout: a ConstraintLayout root with an ImageView, a plain
 * View, and four TextViews. Both inflate overloads funnel into bind, which resolves the six
 * children one by one in field order. The first ID that cannot be found stops the search and is
 * reported in a NullPointerException. A binding is returned only when all six children exist, so
 * every public field on it is non-null.
 */
package com.teldatro.lib_robot.databinding;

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

import com.teldatro.lib_robot.R;

public final class ItemListOutOfDeskPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lin1;

  @NonNull
  public final TextView tvDeskName;

  @NonNull
  public final TextView tvDeskTaskTime;

  @NonNull
  public final TextView tvDeskTaskType;

  @NonNull
  public final TextView tvOutOfDeskItemAttitude;

  private ItemListOutOfDeskPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull View lin1, @NonNull TextView tvDeskName,
      @NonNull TextView tvDeskTaskTime, @NonNull TextView tvDeskTaskType,
      @NonNull TextView tvOutOfDeskItemAttitude) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.lin1 = lin1;
    this.tvDeskName = tvDeskName;
    this.tvDeskTaskTime = tvDeskTaskTime;
    this.tvDeskTaskType = tvDeskTaskType;
    this.tvOutOfDeskItemAttitude = tvOutOfDeskItemAttitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOutOfDeskPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOutOfDeskPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the flag decides whether addView runs.
    View root = inflater.inflate(R.layout.item_list_out_of_desk_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOutOfDeskPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_pic, lin_1, tv_desk_name, tv_desk_task_time, tv_desk_task_type, then
    // tv_out_of_desk_item_attitude. For example, if both tv_desk_name and tv_desk_task_time are
    // missing, the break happens at tv_desk_name and only that ID is reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The lookup's type is taken from the target variable, so lin_1 is accepted whatever View
      // subclass it is.
      id = R.id.lin_1;
      View lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.tv_desk_name;
      TextView tvDeskName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskName == null) {
        break missingId;
      }

      id = R.id.tv_desk_task_time;
      TextView tvDeskTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_desk_task_type;
      TextView tvDeskTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeskTaskType == null) {
        break missingId;
      }

      id = R.id.tv_out_of_desk_item_attitude;
      TextView tvOutOfDeskItemAttitude = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfDeskItemAttitude == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups and the fields.
      return new ItemListOutOfDeskPicBinding((ConstraintLayout) rootView, ivPic, lin1, tvDeskName,
          tvDeskTaskTime, tvDeskTaskType, tvOutOfDeskItemAttitude);
    }
    // id still holds the ID of the failed lookup, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
