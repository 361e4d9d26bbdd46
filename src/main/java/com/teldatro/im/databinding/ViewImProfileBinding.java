/*
 * Wraps the view_im_profile layout: a LinearLayout root with one SettingButton below it. inflate
 * creates the tree, and bind confirms the button exists before building the holder, so
 * settingDisturb is never null on a returned instance.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;
import com.teldatro.widget.settingview.SettingButton;

public final class ViewImProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingButton settingDisturb;

  private ViewImProfileBinding(@NonNull LinearLayout rootView,
      @NonNull SettingButton settingDisturb) {
    this.rootView = rootView;
    this.settingDisturb = settingDisturb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params. Attachment is
    // left to the step below so that bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_im_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImProfileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.setting_disturb;
      SettingButton settingDisturb = ViewBindings.findChildViewById(rootView, id);
      if (settingDisturb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewImProfileBinding((LinearLayout) rootView, settingDisturb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
