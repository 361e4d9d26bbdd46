/*
 * Binds the item_chatmsg layout, a LinearLayout root holding a CustomTextView and an inner
 * LinearLayout, to a typed holder. Both inflate methods finish in bind, which looks up the two
 * children in order and returns the holder, or throws naming the first id it cannot find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.widgets.CustomTextView;

public final class ItemChatmsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView sendcontext;

  /**
   * This LinearLayout is a descendant found by id, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout textItem;

  private ItemChatmsgBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView sendcontext,
      @NonNull LinearLayout textItem) {
    this.rootView = rootView;
    this.sendcontext = sendcontext;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the view is attached below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chatmsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmsgBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // If sendcontext is missing, text_item is never looked up and only sendcontext is reported.
      id = R.id.sendcontext;
      CustomTextView sendcontext = ViewBindings.findChildViewById(rootView, id);
      if (sendcontext == null) {
        break missingId;
      }

      id = R.id.text_item;
      LinearLayout textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, even
      // though text_item is also a LinearLayout.
      return new ItemChatmsgBinding((LinearLayout) rootView, sendcontext, textItem);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
