/*
 * Binds the dialog_crm_bottom_tips layout, a LinearLayout root with two text views, tv_ok and
 * tv_title. inflate creates the tree, and bind resolves tv_ok first, then tv_title, returning a
 * binding only when both exist.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class DialogCrmBottomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind, once both text views are known to be present.
   */
  private DialogCrmBottomTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this layout's root. Attaching, if requested, is
    // done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_crm_bottom_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmBottomTipsBinding bind(@NonNull View rootView) {
    int id;
    // If tv_ok is absent, the block is left before tv_title is searched and the exception names
    // tv_ok. If only tv_title is absent, it names tv_title.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCrmBottomTipsBinding((LinearLayout) rootView, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
