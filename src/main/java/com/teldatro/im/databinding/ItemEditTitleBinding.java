/*
 * Binds the item_edit_title layout, whose root is a ConstraintLayout rather than a LinearLayout.
 * bind resolves four required children by id: an EditText, a nested LinearLayout and two
 * TextViews. The created instance exposes them as final fields, so code handling the title edit
 * can read etTitle and react to tvCancel and tvSure without further lookups.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

public final class ItemEditTitleBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llEditTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private ItemEditTitleBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle,
      @NonNull LinearLayout llEditTitle, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.llEditTitle = llEditTitle;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separated from inflation so the returned root is the item itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_edit_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order et_title, ll_edit_title, tv_cancel, tv_sure. If several are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_edit_title;
      LinearLayout llEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ItemEditTitleBinding((ConstraintLayout) rootView, etTitle, llEditTitle, tvCancel,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
