/*
 * Maps the item_simple_text_icon layout, a LinearLayout root with two ImageViews and a TextView,
 * onto typed fields. Both inflate overloads end in bind. bind takes the root as contentView, looks
 * up the three children in order, and throws naming the first missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ItemSimpleTextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set from the root in bind.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView rightIv;

  private ItemSimpleTextIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView leftIv, @NonNull TextView nameTv,
      @NonNull ImageView rightIv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.leftIv = leftIv;
    this.nameTv = nameTv;
    this.rightIv = rightIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always gets the layout root. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_simple_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextIconBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout contentView = (LinearLayout) rootView;

      // id is set before each search so a break reports the child at hand. The order is left_iv,
      // name_tv, right_iv.
      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as contentView.
      return new ItemSimpleTextIconBinding((LinearLayout) rootView, contentView, leftIv, nameTv,
          rightIv);
    }
    // The lookup turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
