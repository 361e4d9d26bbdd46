/*
 * Gives typed access to four named views of the activity_preset_upload layout: an EditText, an
 * ImageView, a SettingButton and a LinearLayout under a RelativeLayout root. inflate creates the
 * view tree and hands its root to bind. bind looks the four ids up in the order edit, image,
 * select, top and builds the object only if all of them exist. Otherwise it throws with the name
 * of the first missing id.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.settingview.SettingButton;

public final class ActivityPresetUploadBinding implements ViewBinding {
  /**
   * Returned by getRoot; only bind sets it, after casting the inflated root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText presetUploadEdit;

  @NonNull
  public final ImageView presetUploadImage;

  @NonNull
  public final SettingButton presetUploadSelect;

  @NonNull
  public final LinearLayout presetUploadTop;

  private ActivityPresetUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText presetUploadEdit, @NonNull ImageView presetUploadImage,
      @NonNull SettingButton presetUploadSelect, @NonNull LinearLayout presetUploadTop) {
    this.rootView = rootView;
    this.presetUploadEdit = presetUploadEdit;
    this.presetUploadImage = presetUploadImage;
    this.presetUploadSelect = presetUploadSelect;
    this.presetUploadTop = presetUploadTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPresetUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresetUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root instead of parent;
    // attaching, when requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_preset_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresetUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If, for example, preset_upload_image and preset_upload_top are both missing, the break
    // happens at the image lookup, so only that id appears in the message.
    missingId: {
      id = R.id.preset_upload_edit;
      EditText presetUploadEdit = ViewBindings.findChildViewById(rootView, id);
      if (presetUploadEdit == null) {
        break missingId;
      }

      id = R.id.preset_upload_image;
      ImageView presetUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (presetUploadImage == null) {
        break missingId;
      }

      id = R.id.preset_upload_select;
      SettingButton presetUploadSelect = ViewBindings.findChildViewById(rootView, id);
      if (presetUploadSelect == null) {
        break missingId;
      }

      id = R.id.preset_upload_top;
      LinearLayout presetUploadTop = ViewBindings.findChildViewById(rootView, id);
      if (presetUploadTop == null) {
        break missingId;
      }

      // Every argument here passed its null check, which is what lets the fields be marked
      // NonNull.
      return new ActivityPresetUploadBinding((RelativeLayout) rootView, presetUploadEdit,
          presetUploadImage, presetUploadSelect, presetUploadTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
