/*
 * Gives typed, final access to the seven child views of one layout so callers skip their own id
 * lookups. Either inflate overload builds the view tree from the layout resource and passes its
 * root to bind. bind looks up each child id in a fixed order and constructs the holder only once
 * all are found. The first id that finds nothing ends the search and is named in a
 * NullPointerException, so no field of a built holder is ever null.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.widget.FlowLayout;

public final class FragmentPointPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under its own id below the root, assigned once in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout conPosControl;

  @NonNull
  public final FlowLayout flowPointPosition;

  @NonNull
  public final TextView jumpToPathEdit;

  @NonNull
  public final RecyclerView recFloorList;

  @NonNull
  public final TextView tvPointPosAdd;

  @NonNull
  public final TextView tvPointPosDel;

  @NonNull
  public final TextView tvPointPosEdit;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentPointPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPosControl, @NonNull FlowLayout flowPointPosition,
      @NonNull TextView jumpToPathEdit, @NonNull RecyclerView recFloorList,
      @NonNull TextView tvPointPosAdd, @NonNull TextView tvPointPosDel,
      @NonNull TextView tvPointPosEdit) {
    this.rootView = rootView;
    this.conPosControl = conPosControl;
    this.flowPointPosition = flowPointPosition;
    this.jumpToPathEdit = jumpToPathEdit;
    this.recFloorList = recFloorList;
    this.tvPointPosAdd = tvPointPosAdd;
    this.tvPointPosDel = tvPointPosDel;
    this.tvPointPosEdit = tvPointPosEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, which still lets the parent shape layout parameters;
    // addView then attaches only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_point_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointPositionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With several ids missing, the error names the one looked up first, here con_pos_control
      // ahead of the other six.
      id = R.id.con_pos_control;
      ConstraintLayout conPosControl = ViewBindings.findChildViewById(rootView, id);
      if (conPosControl == null) {
        break missingId;
      }

      id = R.id.flow_point_position;
      FlowLayout flowPointPosition = ViewBindings.findChildViewById(rootView, id);
      if (flowPointPosition == null) {
        break missingId;
      }

      id = R.id.jump_to_path_edit;
      TextView jumpToPathEdit = ViewBindings.findChildViewById(rootView, id);
      if (jumpToPathEdit == null) {
        break missingId;
      }

      id = R.id.rec_floor_list;
      RecyclerView recFloorList = ViewBindings.findChildViewById(rootView, id);
      if (recFloorList == null) {
        break missingId;
      }

      id = R.id.tv_point_pos_add;
      TextView tvPointPosAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosAdd == null) {
        break missingId;
      }

      id = R.id.tv_point_pos_del;
      TextView tvPointPosDel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosDel == null) {
        break missingId;
      }

      id = R.id.tv_point_pos_edit;
      TextView tvPointPosEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPosEdit == null) {
        break missingId;
      }

      // Building the holder needs the root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentPointPositionBinding((ConstraintLayout) rootView, conPosControl,
          flowPointPosition, jumpToPathEdit, recFloorList, tvPointPosAdd, tvPointPosDel,
          tvPointPosEdit);
    }
    // Only reached through a break, so id is the first lookup that returned null; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
