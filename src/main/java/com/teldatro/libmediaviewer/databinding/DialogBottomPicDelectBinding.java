/*
 * Binds the dialog_bottom_pic_delect layout, a LinearLayout root holding a TextView and two
 * BorderTextView children, to final fields. inflate creates the layout and hands its root to bind.
 * bind looks up btv_cancel, btv_delect and tv_title in that order, then either returns the binding
 * or throws for the first one absent.
 */
package com.teldatro.libmediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libmediaviewer.R;
import com.teldatro.widget.BorderTextView;

public final class DialogBottomPicDelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvCancel;

  @NonNull
  public final BorderTextView btvDelect;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomPicDelectBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCancel, @NonNull BorderTextView btvDelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btvCancel = btvCancel;
    this.btvDelect = btvDelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPicDelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPicDelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root itself. Attachment,
    // when asked for, happens afterwards through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_pic_delect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPicDelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving the labelled block by break skips the constructor, so a binding never holds a null
    // view. The id last assigned identifies the missing child.
    missingId: {
      id = R.id.btv_cancel;
      BorderTextView btvCancel = ViewBindings.findChildViewById(rootView, id);
      if (btvCancel == null) {
        break missingId;
      }

      id = R.id.btv_delect;
      BorderTextView btvDelect = ViewBindings.findChildViewById(rootView, id);
      if (btvDelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, even after all three children were found.
      return new DialogBottomPicDelectBinding((LinearLayout) rootView, btvCancel, btvDelect,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
