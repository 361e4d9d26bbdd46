/*
 * Holds the LinearLayout root and six required children of the activity_rename_device layout in
 * final public fields. inflate builds the tree and passes it to bind. bind finds each id under the
 * root in the order written and returns an instance only if all six exist, throwing on the first
 * that does not.
 */
package com.teldatro.lib_graffiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_graffiti.R;

public final class ActivityRenameDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRenameDevice;

  @NonNull
  public final ImageView ivCleanUp;

  @NonNull
  public final ImageView ivHomeBack;

  /**
   * Declared as TextView, so the view with iv_save_device_name must be a TextView or a subclass
   * such as Button. An ImageView there would throw ClassCastException in bind.
   */
  @NonNull
  public final TextView ivSaveDeviceName;

  @NonNull
  public final TextView tvNumWords;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each lookup has succeeded.
   */
  private ActivityRenameDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRenameDevice, @NonNull ImageView ivCleanUp,
      @NonNull ImageView ivHomeBack, @NonNull TextView ivSaveDeviceName,
      @NonNull TextView tvNumWords, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRenameDevice = etRenameDevice;
    this.ivCleanUp = ivCleanUp;
    this.ivHomeBack = ivHomeBack;
    this.ivSaveDeviceName = ivSaveDeviceName;
    this.tvNumWords = tvNumWords;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the returned view is the layout's own root; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_rename_device, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent cannot work here, because addView needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenameDeviceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_rename_device;
      EditText etRenameDevice = ViewBindings.findChildViewById(rootView, id);
      if (etRenameDevice == null) {
        break missingId;
      }

      id = R.id.iv_clean_up;
      ImageView ivCleanUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanUp == null) {
        break missingId;
      }

      id = R.id.iv_home_back;
      ImageView ivHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBack == null) {
        break missingId;
      }

      id = R.id.iv_save_device_name;
      TextView ivSaveDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_num_words;
      TextView tvNumWords = ViewBindings.findChildViewById(rootView, id);
      if (tvNumWords == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of activity_rename_device to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityRenameDeviceBinding((LinearLayout) rootView, etRenameDevice, ivCleanUp,
          ivHomeBack, ivSaveDeviceName, tvNumWords, tvTitle);
    }
    // Example: if only tv_num_words is absent, the first four lookups pass, id holds
    // R.id.tv_num_words, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
