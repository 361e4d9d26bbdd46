/*
 * Binds the SinglePickerLayout and three TextViews of the dialog_bottom_time layout, whose root
 * must be a LinearLayout. Both inflate overloads finish in bind. bind resolves each child by id
 * and either returns an instance holding all four views or throws an exception for the first id it
 * cannot find.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.SinglePickerLayout;

public final class DialogBottomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SinglePickerLayout singlePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only with four non-null views and the root already cast.
   */
  private DialogBottomTimeBinding(@NonNull LinearLayout rootView,
      @NonNull SinglePickerLayout singlePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.singlePicker = singlePicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params; placing getRoot is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // optional parent only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_time, parent, false);
    // Calling with true and a null parent fails at addView, so true must come with a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTimeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // id always holds the child being looked up, so any break carries the failing id to the throw.
    missingId: {
      // Lookups stop at the first null. If single_picker and tv_confirm are both absent,
      // single_picker is reported.
      id = R.id.single_picker;
      SinglePickerLayout singlePicker = ViewBindings.findChildViewById(rootView, id);
      if (singlePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new DialogBottomTimeBinding((LinearLayout) rootView, singlePicker, tvCancel,
          tvConfirm, tvTitle);
    }
    // Turns the failing id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
