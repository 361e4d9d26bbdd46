/*
 * Binds a list row that combines a task name TextView, start and end time TextViews, an ImageView
 * and a RecyclerView of pictures, along with two LinearLayouts found below the root. The inflate
 * overloads create the tree from the item layout and delegate to bind. bind resolves seven
 * children by id in a fixed order before the private constructor stores them. Every field is final
 * and checked first, so callers can use any field without null checks once bind returns.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskDetailPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTaskDate;

  @NonNull
  public final ImageView itemTaskIvJt;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rcyPic;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskTimeEnd;

  @NonNull
  public final TextView tvTaskTimeStart;

  private ItemTaskDetailPicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTaskDate, @NonNull ImageView itemTaskIvJt,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rcyPic, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskTimeEnd, @NonNull TextView tvTaskTimeStart) {
    this.rootView = rootView;
    this.itemTaskDate = itemTaskDate;
    this.itemTaskIvJt = itemTaskIvJt;
    this.llRoot = llRoot;
    this.rcyPic = rcyPic;
    this.tvTaskName = tvTaskName;
    this.tvTaskTimeEnd = tvTaskTimeEnd;
    this.tvTaskTimeStart = tvTaskTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_detail_pic, parent, false);
    // With attachToParent true and a null parent this throws NullPointerException. With false,
    // parent only contributes layout parameters during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out to the throw, whose message uses
    // the id left in id. A new required view needs both a lookup here and a constructor parameter
    // in the matching position.
    missingId: {
      id = R.id.item_task_date;
      LinearLayout itemTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskDate == null) {
        break missingId;
      }

      id = R.id.item_task_iv_jt;
      ImageView itemTaskIvJt = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskIvJt == null) {
        break missingId;
      }

      // llRoot comes from a lookup below the root rather than from the root itself, so it is a
      // different view object than the one getRoot() returns.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rcy_pic;
      RecyclerView rcyPic = ViewBindings.findChildViewById(rootView, id);
      if (rcyPic == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_time_end;
      TextView tvTaskTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_task_time_start;
      TextView tvTaskTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTimeStart == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout whose top element is another type fails with
      // ClassCastException.
      return new ItemTaskDetailPicBinding((LinearLayout) rootView, itemTaskDate, itemTaskIvJt,
          llRoot, rcyPic, tvTaskName, tvTaskTimeEnd, tvTaskTimeStart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
