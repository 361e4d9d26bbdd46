/*
 * Wraps the view tree of the dialog_email_bottom layout, whose root is a LinearLayout, and exposes
 * its six named child views as final fields so callers do not look them up again. An instance
 * comes only from inflate or bind. inflate builds the tree from the layout resource and hands its
 * root to bind. bind resolves every child id once, then either constructs the binding or throws.
 * The fields are fixed at construction, so each binding stays tied to the one tree it was built
 * from.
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

public final class DialogEmailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmailContent;

  @NonNull
  public final LinearLayout llEmailRows;

  @NonNull
  public final TextView tvEmailAdd;

  @NonNull
  public final TextView tvEmailCancel;

  @NonNull
  public final TextView tvEmailSure;

  @NonNull
  public final TextView tvEmailTitle;

  private DialogEmailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmailContent, @NonNull LinearLayout llEmailRows,
      @NonNull TextView tvEmailAdd, @NonNull TextView tvEmailCancel, @NonNull TextView tvEmailSure,
      @NonNull TextView tvEmailTitle) {
    this.rootView = rootView;
    this.llEmailContent = llEmailContent;
    this.llEmailRows = llEmailRows;
    this.tvEmailAdd = tvEmailAdd;
    this.tvEmailCancel = tvEmailCancel;
    this.tvEmailSure = tvEmailSure;
    this.tvEmailTitle = tvEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params for the
    // root. Attaching is done explicitly below so that bind receives the inflated root rather than
    // the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.dialog_email_bottom, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break out of this labeled block leaves id holding
    // the first view that was not found. For example, if ll_email_content is present but
    // ll_email_rows is absent, the exception names ll_email_rows, and the four later ids are never
    // searched.
    missingId: {
      id = R.id.ll_email_content;
      LinearLayout llEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmailContent == null) {
        break missingId;
      }

      id = R.id.ll_email_rows;
      LinearLayout llEmailRows = ViewBindings.findChildViewById(rootView, id);
      if (llEmailRows == null) {
        break missingId;
      }

      id = R.id.tv_email_add;
      TextView tvEmailAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdd == null) {
        break missingId;
      }

      id = R.id.tv_email_cancel;
      TextView tvEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCancel == null) {
        break missingId;
      }

      id = R.id.tv_email_sure;
      TextView tvEmailSure = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSure == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with ClassCastException.
      return new DialogEmailBottomBinding((LinearLayout) rootView, llEmailContent, llEmailRows,
          tvEmailAdd, tvEmailCancel, tvEmailSure, tvEmailTitle);
    }
    // Reached only through a break. The integer id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
