/*
 * Inflates or wraps the activity_single_message_setting layout and exposes its LinearLayout root
 * plus one TextView and four UISwitchView children as final fields. Callers go through inflate,
 * which builds the view tree, or bind, which takes an existing tree. Both paths end in bind, which
 * looks up every child by id and only then calls the private constructor, so a returned binding
 * never holds a null field.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.UISwitchView;

public final class ActivitySingleMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final UISwitchView usvDisturb;

  @NonNull
  public final UISwitchView usvImportant;

  @NonNull
  public final UISwitchView usvMessage;

  @NonNull
  public final UISwitchView usvTop;

  private ActivitySingleMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage, @NonNull UISwitchView usvDisturb,
      @NonNull UISwitchView usvImportant, @NonNull UISwitchView usvMessage,
      @NonNull UISwitchView usvTop) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.usvDisturb = usvDisturb;
    this.usvImportant = usvImportant;
    this.usvMessage = usvMessage;
    this.usvTop = usvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params against it, while the false flag keeps
    // the view detached; attaching happens below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_single_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleMessageSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, and id then still holds the
    // first missing view's id in lookup order; for example, with tv_message found but usv_disturb
    // absent, the message names usv_disturb.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.usv_disturb;
      UISwitchView usvDisturb = ViewBindings.findChildViewById(rootView, id);
      if (usvDisturb == null) {
        break missingId;
      }

      id = R.id.usv_important;
      UISwitchView usvImportant = ViewBindings.findChildViewById(rootView, id);
      if (usvImportant == null) {
        break missingId;
      }

      id = R.id.usv_message;
      UISwitchView usvMessage = ViewBindings.findChildViewById(rootView, id);
      if (usvMessage == null) {
        break missingId;
      }

      id = R.id.usv_top;
      UISwitchView usvTop = ViewBindings.findChildViewById(rootView, id);
      if (usvTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySingleMessageSettingBinding((LinearLayout) rootView, tvMessage, usvDisturb,
          usvImportant, usvMessage, usvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
