/*
 * Binds the view_ai_wheel_select layout: inflate creates the views and passes the LinearLayout
 * root to bind, which looks up three TextViews and a WheelView by id and keeps them in public
 * final fields. Every entry point goes through bind, which stops at the first id the layout lacks
 * and throws an exception naming it. The object holds only these references.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;
import com.teldatro.widget.wheelview.WheelView;

public final class ViewAiWheelSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAiTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Its type comes from com.teldatro.widget.wheelview; bind assigns the view with id wv_ai_select
   * to this type, so a different class under that id fails with ClassCastException there.
   */
  @NonNull
  public final WheelView wvAiSelect;

  private ViewAiWheelSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAiTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull WheelView wvAiSelect) {
    this.rootView = rootView;
    this.tvAiTitle = tvAiTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wvAiSelect = wvAiSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiWheelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root element's layout attributes are not applied as layout params until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiWheelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the result is the layout root that bind expects; attachToParent
    // true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_ai_wheel_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiWheelSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the first missing view; if tv_cancel
    // is missing, tv_ai_title was already found and tv_confirm and wv_ai_select are never looked
    // up.
    missingId: {
      id = R.id.tv_ai_title;
      TextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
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

      id = R.id.wv_ai_select;
      WheelView wvAiSelect = ViewBindings.findChildViewById(rootView, id);
      if (wvAiSelect == null) {
        break missingId;
      }

      // Reached only after all four views were found; throws ClassCastException if the root is not
      // a LinearLayout.
      return new ViewAiWheelSelectBinding((LinearLayout) rootView, tvAiTitle, tvCancel, tvConfirm,
          wvAiSelect);
    }
    // The package:type/entry name from getResourceName makes the message point to the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
