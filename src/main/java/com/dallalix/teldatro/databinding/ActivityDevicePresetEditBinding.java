/*
 * Maps the activity_device_preset_edit layout onto four typed fields under a LinearLayout root: a
 * save text view, a list and two time text views. Either inflate overload builds the tree and then
 * calls bind. bind looks each child up by id in the order btnSave, recycle, tvTimeLabel,
 * tvTimeRange. It constructs the object only when none of them is missing, and throws a
 * NullPointerException with the first missing id otherwise.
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

public final class ActivityDevicePresetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeRange;

  private ActivityDevicePresetEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull RecyclerView recycle, @NonNull TextView tvTimeLabel,
      @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recycle = recycle;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePresetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePresetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so bind always gets the layout
    // root and not the parent. Attachment happens afterwards if requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_device_preset_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePresetEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early means the lookup just made returned null, and id still holds that
    // view's id for the error below.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // This id has the same name as the list in the preset layout, but the lookup searches only
      // beneath this root, so the two layouts do not clash.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      return new ActivityDevicePresetEditBinding((LinearLayout) rootView, btnSave, recycle,
          tvTimeLabel, tvTimeRange);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
