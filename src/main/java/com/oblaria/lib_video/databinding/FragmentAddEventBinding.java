/*
 * Binds the fragment_add_event layout: a LinearLayout root with two EditTexts and three TextViews
 * held in public final fields. Either inflate overload inflates the layout and passes it to bind.
 * bind looks up the five ids in order and throws on the first that is absent, so any returned
 * instance has every field set.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class FragmentAddEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEventContent;

  @NonNull
  public final EditText etEventName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddEventBinding(@NonNull LinearLayout rootView, @NonNull EditText etEventContent,
      @NonNull EditText etEventName, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEventContent = etEventContent;
    this.etEventName = etEventName;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view by hand only when attachToParent is true, and parent must then be non-null;
    // the returned root is the inflated LinearLayout, not parent.
    View root = inflater.inflate(R.layout.fragment_add_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If et_event_content is found but et_event_name is not, the break leaves id at
      // R.id.et_event_name and tv_cancel, tv_save and tv_title are not searched.
      id = R.id.et_event_content;
      EditText etEventContent = ViewBindings.findChildViewById(rootView, id);
      if (etEventContent == null) {
        break missingId;
      }

      id = R.id.et_event_name;
      EditText etEventName = ViewBindings.findChildViewById(rootView, id);
      if (etEventName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentAddEventBinding((LinearLayout) rootView, etEventContent, etEventName,
          tvCancel, tvSave, tvTitle);
    }
    // Builds the message from the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
