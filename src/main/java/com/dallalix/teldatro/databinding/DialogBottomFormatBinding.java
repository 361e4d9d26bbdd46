/*
 * Inflates the dialog_bottom_format layout and keeps typed references to its LinearLayout root and
 * four child views, so callers read fields instead of calling findViewById again. Both inflate
 * overloads end in bind, which looks up each required child by id and throws at the first one that
 * is absent. A binding is therefore only returned when all four views were found.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvConfirm;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomFormatBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvConfirm,
      @NonNull EditText etPsw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCancel = btvCancel;
    this.btvConfirm = btvConfirm;
    this.etPsw = etPsw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root. Attaching is done
    // separately below, so bind receives the layout root rather than the parent that inflate
    // returns when it attaches. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bottom_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFormatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null and breaks out, id
    // still names that view. The checks stop at the first miss: if btv_confirm is absent, et_psw
    // and tv_title are never searched.
    missingId: {
      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_confirm;
      BorderTextView btvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btvConfirm == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBottomFormatBinding((LinearLayout) rootView, btvCancel, btvConfirm, etPsw,
          tvTitle);
    }
    // Reached only through a break; turns the id into its full resource name, in the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
