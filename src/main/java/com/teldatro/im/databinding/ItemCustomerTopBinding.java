/*
 * Binds the item_customer_top layout, whose LinearLayout root must contain one TextView,
 * tv_new_top_conversation. inflate creates the tree and bind resolves that single view, throwing
 * if it is absent.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

public final class ItemCustomerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewTopConversation;

  private ItemCustomerTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewTopConversation) {
    this.rootView = rootView;
    this.tvNewTopConversation = tvNewTopConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container-derived layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the item root; attachment, when
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.item_customer_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerTopBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block, so a failure message can name only
    // tv_new_top_conversation.
    missingId: {
      id = R.id.tv_new_top_conversation;
      TextView tvNewTopConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTopConversation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemCustomerTopBinding((LinearLayout) rootView, tvNewTopConversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
