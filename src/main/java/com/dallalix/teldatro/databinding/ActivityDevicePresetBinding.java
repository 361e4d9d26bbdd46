/*
 * Gives typed access to the three views of the activity_device_preset layout, whose root is a
 * LinearLayout. Both inflate overloads create the tree and hand its root to bind. bind finds the
 * list and the two text views by id and builds the instance only if all three are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ActivityDevicePresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvPresetAdd;

  @NonNull
  public final TextView tvPresetTitle;

  private ActivityDevicePresetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull TextView tvPresetAdd,
      @NonNull TextView tvPresetTitle) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvPresetAdd = tvPresetAdd;
    this.tvPresetTitle = tvPresetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_preset, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePresetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it still names the view that was not
    // found. The order is recycle, then tvPresetAdd, then tvPresetTitle.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_preset_add;
      TextView tvPresetAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetAdd == null) {
        break missingId;
      }

      id = R.id.tv_preset_title;
      TextView tvPresetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityDevicePresetBinding((LinearLayout) rootView, recycle, tvPresetAdd,
          tvPresetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
