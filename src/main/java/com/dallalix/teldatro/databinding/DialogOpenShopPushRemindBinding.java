/*
 * Binds dialog_open_shop_push_remind, a layout whose root is a CardView holding a message text and
 * two actions, tv_handle_immediately and tv_handle_later. inflate creates the tree from the
 * resource and calls bind. bind looks up the three children in that order. The private constructor
 * runs only after all three are found, so the fields of a returned binding are never null.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class DialogOpenShopPushRemindBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvHandleImmediately;

  @NonNull
  public final TextView tvHandleLater;

  @NonNull
  public final TextView tvMessage;

  private DialogOpenShopPushRemindBinding(@NonNull CardView rootView,
      @NonNull TextView tvHandleImmediately, @NonNull TextView tvHandleLater,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvHandleImmediately = tvHandleImmediately;
    this.tvHandleLater = tvHandleLater;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenShopPushRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenShopPushRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view as the CardView root that bind
    // casts. The parent here only sizes the root through its layout params.
    View root = inflater.inflate(R.layout.dialog_open_shop_push_remind, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenShopPushRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out with id still set to that view. If tv_handle_immediately and
    // tv_handle_later are found but tv_message is not, the exception names tv_message.
    missingId: {
      id = R.id.tv_handle_immediately;
      TextView tvHandleImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleImmediately == null) {
        break missingId;
      }

      id = R.id.tv_handle_later;
      TextView tvHandleLater = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleLater == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; anything else throws
      // ClassCastException here.
      return new DialogOpenShopPushRemindBinding((CardView) rootView, tvHandleImmediately,
          tvHandleLater, tvMessage);
    }
    // Only a break reaches this point. The id is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
