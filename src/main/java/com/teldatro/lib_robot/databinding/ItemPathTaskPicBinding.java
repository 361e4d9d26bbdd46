/*
 * Gives typed access to the item_path_task_pic layout: a LinearLayout, a RecyclerView and a
 * TextView under a ConstraintLayout root. The inflate overloads inflate the layout and then pass
 * it to bind. bind resolves the three children in order and constructs the binding only when all
 * are present. A missing child ends bind with a NullPointerException whose message carries that
 * child's resource name.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

public final class ItemPathTaskPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linPathName;

  /**
   * This class only locates the RecyclerView. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recPicContent;

  @NonNull
  public final TextView tvShelfName;

  private ItemPathTaskPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linPathName, @NonNull RecyclerView recPicContent,
      @NonNull TextView tvShelfName) {
    this.rootView = rootView;
    this.linPathName = linPathName;
    this.recPicContent = recPicContent;
    this.tvShelfName = tvShelfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPathTaskPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done manually after inflation, so a true attachToParent with a null parent fails
   * at addView.
   */
  @NonNull
  public static ItemPathTaskPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_path_task_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPathTaskPicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // For example, if lin_path_name is missing, the block breaks at once with id set to
      // lin_path_name, and the RecyclerView and TextView are never searched for.
      id = R.id.lin_path_name;
      LinearLayout linPathName = ViewBindings.findChildViewById(rootView, id);
      if (linPathName == null) {
        break missingId;
      }

      id = R.id.rec_pic_content;
      RecyclerView recPicContent = ViewBindings.findChildViewById(rootView, id);
      if (recPicContent == null) {
        break missingId;
      }

      id = R.id.tv_shelf_name;
      TextView tvShelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfName == null) {
        break missingId;
      }

      // Construction is reached only after all three lookups have returned views. The cast
      // requires the root to be a ConstraintLayout.
      return new ItemPathTaskPicBinding((ConstraintLayout) rootView, linPathName, recPicContent,
          tvShelfName);
    }
    // getResourceName converts the failing int id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
