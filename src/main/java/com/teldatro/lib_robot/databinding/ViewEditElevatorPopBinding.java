package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;

/**
 * Binds view_edit_elevator_pop: the delete and save texts under the elevator label.
 */
public final class ViewEditElevatorPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelPos;

  @NonNull
  public final TextView tvSavePos;

  private ViewEditElevatorPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelPos,
      @NonNull TextView tvSavePos) {
    this.rootView = rootView;
    this.tvDelPos = tvDelPos;
    this.tvSavePos = tvSavePos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditElevatorPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditElevatorPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_elevator_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditElevatorPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_del_pos;
      TextView tvDelPos = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPos == null) {
        break missingId;
      }

      id = R.id.tv_save_pos;
      TextView tvSavePos = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePos == null) {
        break missingId;
      }

      return new ViewEditElevatorPopBinding((LinearLayout) rootView, tvDelPos, tvSavePos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
