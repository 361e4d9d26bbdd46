/*
 * Wraps the view_chat_gpt_func layout so callers reach its LinearLayout root and three text views
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and builds the instance only when all four are found.
 * The fields are final and set once in the private constructor, so one binding always refers to
 * the views of a single inflated tree.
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

public final class ViewChatGptFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChatGptView;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatAi;

  @NonNull
  public final TextView tvChatCustomer;

  private ViewChatGptFuncBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChatGptView, @NonNull TextView tvChat, @NonNull TextView tvChatAi,
      @NonNull TextView tvChatCustomer) {
    this.rootView = rootView;
    this.llChatGptView = llChatGptView;
    this.tvChat = tvChat;
    this.tvChatAi = tvChatAi;
    this.tvChatCustomer = tvChatCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatGptFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatGptFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params; the view joins the parent
    // only through the addView below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_gpt_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatGptFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.ll_chat_gpt_view;
      LinearLayout llChatGptView = ViewBindings.findChildViewById(rootView, id);
      if (llChatGptView == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_ai;
      TextView tvChatAi = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAi == null) {
        break missingId;
      }

      id = R.id.tv_chat_customer;
      TextView tvChatCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCustomer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new ViewChatGptFuncBinding((LinearLayout) rootView, llChatGptView, tvChat, tvChatAi,
          tvChatCustomer);
    }
    // Example: if tv_chat_ai is absent, the break leaves id at R.id.tv_chat_ai, and the message
    // ends with its full resource name in the form package:id/tv_chat_ai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
