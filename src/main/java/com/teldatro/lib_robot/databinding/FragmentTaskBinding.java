/*
 * Binds the fragment_task layout, whose root is a RelativeLayout, to six child views: two images,
 * two linear containers, a RecyclerView and a text view. Both inflate methods create the tree and
 * pass it to bind. Bind finds each child by id in declaration order and either builds the binding
 * or throws for the first id it cannot find.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imAddTask;

  @NonNull
  public final ImageView imScreenTask;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreate;

  /**
   * Private, so bind is the only way to obtain an instance and every field has already passed its
   * null check.
   */
  private FragmentTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imAddTask,
      @NonNull ImageView imScreenTask, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.imAddTask = imAddTask;
    this.imScreenTask = imScreenTask;
    this.llContent = llContent;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the caller must place the root in
    // a tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams here. Attachment happens in the next step
    // if requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id left at the missing
    // resource id. For example, a layout without ll_no_data stops after im_add_task,
    // im_screen_task and ll_content are found.
    missingId: {
      id = R.id.im_add_task;
      ImageView imAddTask = ViewBindings.findChildViewById(rootView, id);
      if (imAddTask == null) {
        break missingId;
      }

      id = R.id.im_screen_task;
      ImageView imScreenTask = ViewBindings.findChildViewById(rootView, id);
      if (imScreenTask == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing a view of another class fails here with
      // ClassCastException.
      return new FragmentTaskBinding((RelativeLayout) rootView, imAddTask, imScreenTask, llContent,
          llNoData, recyclerView, tvCreate);
    }
    // Turns the saved id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
