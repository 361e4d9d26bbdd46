/*
 * Binds the item_task_inspector_list layout: inflate creates the view tree and forwards its root
 * to bind, which collects seven child views by ID and reuses the root itself as the executor
 * container. Every lookup must succeed before the private constructor runs, so every public field
 * is non-null on a returned instance. A missing ID aborts with a NullPointerException naming it.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.widget.CircleTextView;

public final class ItemTaskInspectorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAgentLayout;

  /**
   * The same object as the private root, not a separate child; a change made through either
   * reference affects one view.
   */
  @NonNull
  public final LinearLayout taskDetailExecutorContainer;

  @NonNull
  public final AppCompatImageView taskDetailExecutorImage;

  @NonNull
  public final FrameLayout taskDetailExecutorImageLayout;

  @NonNull
  public final CircleTextView taskDetailExecutorImageText;

  @NonNull
  public final TextView taskDetailExecutorName;

  @NonNull
  public final TextView tvAgentName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind; taskDetailExecutorContainer and rootView receive
   * the same object.
   */
  private ItemTaskInspectorListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAgentLayout, @NonNull LinearLayout taskDetailExecutorContainer,
      @NonNull AppCompatImageView taskDetailExecutorImage,
      @NonNull FrameLayout taskDetailExecutorImageLayout,
      @NonNull CircleTextView taskDetailExecutorImageText,
      @NonNull TextView taskDetailExecutorName, @NonNull TextView tvAgentName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llAgentLayout = llAgentLayout;
    this.taskDetailExecutorContainer = taskDetailExecutorContainer;
    this.taskDetailExecutorImage = taskDetailExecutorImage;
    this.taskDetailExecutorImageLayout = taskDetailExecutorImageLayout;
    this.taskDetailExecutorImageText = taskDetailExecutorImageText;
    this.taskDetailExecutorName = taskDetailExecutorName;
    this.tvAgentName = tvAgentName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskInspectorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskInspectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by inflate, so the returned root is the
    // item view itself; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_inspector_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskInspectorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the error after the block names whichever view in this
    // order was missing first.
    missingId: {
      id = R.id.ll_agent_layout;
      LinearLayout llAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAgentLayout == null) {
        break missingId;
      }

      // No lookup here: the container is the root, so this cast throws ClassCastException when
      // rootView is not a LinearLayout, before any later ID is checked.
      LinearLayout taskDetailExecutorContainer = (LinearLayout) rootView;

      id = R.id.task_detail_executor_image;
      AppCompatImageView taskDetailExecutorImage = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorImage == null) {
        break missingId;
      }

      id = R.id.task_detail_executor_image_layout;
      FrameLayout taskDetailExecutorImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorImageLayout == null) {
        break missingId;
      }

      id = R.id.task_detail_executor_image_text;
      CircleTextView taskDetailExecutorImageText = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorImageText == null) {
        break missingId;
      }

      id = R.id.task_detail_executor_name;
      TextView taskDetailExecutorName = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailExecutorName == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already passed as
      // taskDetailExecutorContainer.
      return new ItemTaskInspectorListBinding((LinearLayout) rootView, llAgentLayout,
          taskDetailExecutorContainer, taskDetailExecutorImage, taskDetailExecutorImageLayout,
          taskDetailExecutorImageText, taskDetailExecutorName, tvAgentName, viewLine);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
