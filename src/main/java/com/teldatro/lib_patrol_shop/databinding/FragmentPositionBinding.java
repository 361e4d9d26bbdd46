/*
 * Holds typed references to the RelativeLayout root of fragment_position and to a GridView and a
 * StateView inside it. Both inflate overloads build the tree and call bind. bind looks up
 * position_gv and then position_state, throwing a NullPointerException that names the first
 * missing id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class FragmentPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView positionGv;

  @NonNull
  public final StateView positionState;

  private FragmentPositionBinding(@NonNull RelativeLayout rootView, @NonNull GridView positionGv,
      @NonNull StateView positionState) {
    this.rootView = rootView;
    this.positionGv = positionGv;
    this.positionState = positionState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView attaches the root explicitly,
    // so parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // If neither child is present, the error names position_gv because it is looked up first.
    missingId: {
      id = R.id.position_gv;
      GridView positionGv = ViewBindings.findChildViewById(rootView, id);
      if (positionGv == null) {
        break missingId;
      }

      id = R.id.position_state;
      StateView positionState = ViewBindings.findChildViewById(rootView, id);
      if (positionState == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentPositionBinding((RelativeLayout) rootView, positionGv, positionState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
