/*
 * Maps the item_simple_text_quick_input layout, a ConstraintLayout with a TextView and an
 * ImageView, onto typed fields. Both inflate overloads end in bind, which resolves the two
 * children and throws naming the first missing id. The root is held twice: privately as root for
 * getRoot and publicly as rootView.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemSimpleTextQuickInputBinding implements ViewBinding {
  /**
   * getRoot returns this field; it refers to the same view as the public rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView leftIv;

  /**
   * A public alias for the root layout, filled from the same cast view as root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ItemSimpleTextQuickInputBinding(@NonNull ConstraintLayout root,
      @NonNull TextView contentTv, @NonNull ImageView leftIv,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.contentTv = contentTv;
    this.leftIv = leftIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimpleTextQuickInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextQuickInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root. Attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_simple_text_quick_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextQuickInputBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is set before each search so a break reports the right child. content_tv is checked
    // before left_iv.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      // Named rootView1 because the parameter already uses rootView. Both casts in the return act
      // on the same object.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ItemSimpleTextQuickInputBinding((ConstraintLayout) rootView, contentTv, leftIv,
          rootView1);
    }
    // The lookup turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
