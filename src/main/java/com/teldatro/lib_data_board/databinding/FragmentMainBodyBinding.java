/*
 * Binds the views of the fragment_main_body layout, whose root is a LinearLayout, to typed fields.
 * Inflating through either inflate method leads to bind, which looks up seven child views by id in
 * a fixed order. A missing view stops binding with a NullPointerException naming its id; otherwise
 * the private constructor stores the views in final fields, and getRoot returns the LinearLayout
 * root.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;

public final class FragmentMainBodyBinding implements ViewBinding {
  /**
   * Only the root is kept private; none of the public fields refers to it, so callers get it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is bound as a NestedScrollView, so the view with id body_layout must be one.
   */
  @NonNull
  public final NestedScrollView bodyLayout;

  /**
   * The view with id cl_top_board is bound as a LinearLayout, whatever its name suggests.
   */
  @NonNull
  public final LinearLayout clTopBoard;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final LinearLayout llBackToWorkDesk;

  @NonNull
  public final LinearLayout llColumns;

  @NonNull
  public final LinearLayout llTopBoard;

  @NonNull
  public final TextView tvBackToWorkDesk;

  private FragmentMainBodyBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView bodyLayout, @NonNull LinearLayout clTopBoard,
      @NonNull ImageView ivArrowDown, @NonNull LinearLayout llBackToWorkDesk,
      @NonNull LinearLayout llColumns, @NonNull LinearLayout llTopBoard,
      @NonNull TextView tvBackToWorkDesk) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.clTopBoard = clTopBoard;
    this.ivArrowDown = ivArrowDown;
    this.llBackToWorkDesk = llBackToWorkDesk;
    this.llColumns = llColumns;
    this.llTopBoard = llTopBoard;
    this.tvBackToWorkDesk = tvBackToWorkDesk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which leaves placing the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; the root is not added
    // here.
    View root = inflater.inflate(R.layout.fragment_main_body, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBodyBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call, and id still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.body_layout;
      NestedScrollView bodyLayout = ViewBindings.findChildViewById(rootView, id);
      // The order of the checks decides which id is reported when several views are missing:
      // body_layout is checked first and tv_back_to_work_desk last.
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.cl_top_board;
      LinearLayout clTopBoard = ViewBindings.findChildViewById(rootView, id);
      if (clTopBoard == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ll_back_to_work_desk;
      LinearLayout llBackToWorkDesk = ViewBindings.findChildViewById(rootView, id);
      if (llBackToWorkDesk == null) {
        break missingId;
      }

      id = R.id.ll_columns;
      LinearLayout llColumns = ViewBindings.findChildViewById(rootView, id);
      if (llColumns == null) {
        break missingId;
      }

      id = R.id.ll_top_board;
      LinearLayout llTopBoard = ViewBindings.findChildViewById(rootView, id);
      if (llTopBoard == null) {
        break missingId;
      }

      id = R.id.tv_back_to_work_desk;
      TextView tvBackToWorkDesk = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToWorkDesk == null) {
        break missingId;
      }

      // The cast is done only after all seven lookups succeed, so a root of another type throws a
      // ClassCastException here rather than the missing-view error.
      return new FragmentMainBodyBinding((LinearLayout) rootView, bodyLayout, clTopBoard,
          ivArrowDown, llBackToWorkDesk, llColumns, llTopBoard, tvBackToWorkDesk);
    }
    // For example, a layout without ll_columns gives "Missing required view with ID:
    // <package>:id/ll_columns".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
