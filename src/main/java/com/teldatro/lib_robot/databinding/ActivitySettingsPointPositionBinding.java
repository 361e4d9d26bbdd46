/*
 * Gives typed access to the activity_settings_point_position layout: an included title bar and two
 * recycler views. inflate builds the tree and forwards its root to bind. bind finds each view by
 * id, wraps the included title bar in its own binding, and builds the instance only when all three
 * are present. Otherwise it throws, naming the id that was missing.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.ViewToolbarTranslateBinding;
import com.teldatro.lib_robot.R;

public final class ActivitySettingsPointPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included title-bar layout, not the raw include view; that binding's
   * bind resolves its inner views.
   */
  @NonNull
  public final ViewToolbarTranslateBinding inTitleBar;

  @NonNull
  public final RecyclerView recFloorList;

  @NonNull
  public final RecyclerView recPointPos;

  private ActivitySettingsPointPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewToolbarTranslateBinding inTitleBar, @NonNull RecyclerView recFloorList,
      @NonNull RecyclerView recPointPos) {
    this.rootView = rootView;
    this.inTitleBar = inTitleBar;
    this.recFloorList = recFloorList;
    this.recPointPos = recPointPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPointPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPointPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_point_position, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPointPositionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.in_title_bar;
      // Only the include's root id is known here, so it is looked up as a plain View and typed by
      // the nested bind below.
      View inTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inTitleBar == null) {
        break missingId;
      }
      ViewToolbarTranslateBinding binding_inTitleBar = ViewToolbarTranslateBinding.bind(inTitleBar);

      id = R.id.rec_floor_list;
      RecyclerView recFloorList = ViewBindings.findChildViewById(rootView, id);
      if (recFloorList == null) {
        break missingId;
      }

      id = R.id.rec_point_pos;
      RecyclerView recPointPos = ViewBindings.findChildViewById(rootView, id);
      if (recPointPos == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, and throws
      // ClassCastException if it is not.
      return new ActivitySettingsPointPositionBinding((ConstraintLayout) rootView,
          binding_inTitleBar, recFloorList, recPointPos);
    }
    // id names the lookup that returned null; for example, if only rec_point_pos is absent, that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
