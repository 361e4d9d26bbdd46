/*
 * Gives typed access to the views of the dialog_shelf_pos_info layout, whose root is a
 * LinearLayout. The children are a tab layout, two recycler views (one of them a custom subclass
 * type) and two TextViews. inflate builds the tree and passes its root to bind. bind finds each
 * child by id in a fixed order and builds the binding only if all five are present; otherwise it
 * throws, naming the first id it could not find.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_robot.R;
import com.teldatro.widget.recycleview.MaxHeightRecyclerView;

public final class DialogShelfPosInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class; a layout with a
   * different top element fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  /**
   * bind assigns the looked-up view to this custom type without checking it, so the layout element
   * at rec_current_pos_goods must be of that class.
   */
  @NonNull
  public final MaxHeightRecyclerView recCurrentPosGoods;

  @NonNull
  public final RecyclerView recShelfPosChild;

  @NonNull
  public final TextView totalLength;

  @NonNull
  public final TextView tvShelfPosTitle;

  private DialogShelfPosInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout ctlTabLayout,
      @NonNull MaxHeightRecyclerView recCurrentPosGoods, @NonNull RecyclerView recShelfPosChild,
      @NonNull TextView totalLength, @NonNull TextView tvShelfPosTitle) {
    this.rootView = rootView;
    this.ctlTabLayout = ctlTabLayout;
    this.recCurrentPosGoods = recCurrentPosGoods;
    this.recShelfPosChild = recShelfPosChild;
    this.totalLength = totalLength;
    this.tvShelfPosTitle = tvShelfPosTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShelfPosInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShelfPosInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the parent generate layout params for the
    // root, while the returned view stays the layout root that bind expects. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_shelf_pos_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShelfPosInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id still holding the resource id
    // that failed.
    missingId: {
      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.rec_current_pos_goods;
      MaxHeightRecyclerView recCurrentPosGoods = ViewBindings.findChildViewById(rootView, id);
      if (recCurrentPosGoods == null) {
        break missingId;
      }

      id = R.id.rec_shelf_pos_child;
      RecyclerView recShelfPosChild = ViewBindings.findChildViewById(rootView, id);
      if (recShelfPosChild == null) {
        break missingId;
      }

      id = R.id.total_length;
      TextView totalLength = ViewBindings.findChildViewById(rootView, id);
      if (totalLength == null) {
        break missingId;
      }

      id = R.id.tv_shelf_pos_title;
      TextView tvShelfPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShelfPosTitle == null) {
        break missingId;
      }

      // All five children were found, so every public field is non-null from here on.
      return new DialogShelfPosInfoBinding((LinearLayout) rootView, ctlTabLayout,
          recCurrentPosGoods, recShelfPosChild, totalLength, tvShelfPosTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
