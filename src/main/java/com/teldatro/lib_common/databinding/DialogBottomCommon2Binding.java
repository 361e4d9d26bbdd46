/*
 * Holds the views of dialog_bottom_common_2: a title, a content LinearLayout, two action texts and
 * a cancel text, under a LinearLayout root. Inflation goes through inflate into bind, which checks
 * every child before building the holder. Here btvCancel is a plain TextView, while
 * DialogBottomCommonBinding types the same btv_cancel ID as BorderTextView; each binding's field
 * types follow its own layout.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogBottomCommon2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btvAction1;

  @NonNull
  public final TextView btvAction2;

  @NonNull
  public final TextView btvCancel;

  /**
   * A container inside the root, distinct from rootView, into which callers can put extra content.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomCommon2Binding(@NonNull LinearLayout rootView, @NonNull TextView btvAction1,
      @NonNull TextView btvAction2, @NonNull TextView btvCancel, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvAction1 = btvAction1;
    this.btvAction2 = btvAction2;
    this.btvCancel = btvCancel;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout parameters; addView then
    // attaches by hand when asked, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_bottom_common_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommon2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which ID is reported: id is set before each search, so with
    // btv_action1 present and btv_action2 absent the exception names btv_action2 and never reaches
    // btv_cancel.
    missingId: {
      id = R.id.btv_action1;
      TextView btvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btvAction1 == null) {
        break missingId;
      }

      id = R.id.btv_action2;
      TextView btvAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btvAction2 == null) {
        break missingId;
      }

      id = R.id.btv_cancel;
      TextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new DialogBottomCommon2Binding((LinearLayout) rootView, btvAction1, btvAction2,
          btvCancel, llContent, tvTitle);
    }
    // Converts the ID left in id into its resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
