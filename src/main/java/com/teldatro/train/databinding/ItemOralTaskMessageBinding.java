/*
 * Wraps an inflated item_oral_task_message layout, whose root is a FrameLayout, and exposes six of
 * its descendants (an image, a card, a relative layout and three text views) as typed, non-null
 * fields. Both inflate overloads end in bind, and bind can also be called directly on a view that
 * is already inflated. bind finds every child before it builds the object, so an instance exists
 * only when all six were found; otherwise it throws and names the first one that is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemOralTaskMessageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final CardView llOralMessageContainer;

  @NonNull
  public final RelativeLayout rlOralMessageContainer;

  @NonNull
  public final TextView tvOralMessageAdvice;

  @NonNull
  public final TextView tvOralMessageContent;

  @NonNull
  public final TextView tvOralMessageScore;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ItemOralTaskMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAudioIcon, @NonNull CardView llOralMessageContainer,
      @NonNull RelativeLayout rlOralMessageContainer, @NonNull TextView tvOralMessageAdvice,
      @NonNull TextView tvOralMessageContent, @NonNull TextView tvOralMessageScore) {
    this.rootView = rootView;
    this.ivAudioIcon = ivAudioIcon;
    this.llOralMessageContainer = llOralMessageContainer;
    this.rlOralMessageContainer = rlOralMessageContainer;
    this.tvOralMessageAdvice = tvOralMessageAdvice;
    this.tvOralMessageContent = tvOralMessageContent;
    this.tvOralMessageScore = tvOralMessageScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater turns no layout_ attributes of the root into
   * LayoutParams, and the root is returned unattached.
   */
  @NonNull
  public static ItemOralTaskMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralTaskMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies
    // LayoutParams and inflate returns the layout root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_oral_task_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralTaskMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view. A full pass returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.iv_audio_icon;
      ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.ll_oral_message_container;
      CardView llOralMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOralMessageContainer == null) {
        break missingId;
      }

      id = R.id.rl_oral_message_container;
      RelativeLayout rlOralMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOralMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_oral_message_advice;
      TextView tvOralMessageAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvOralMessageAdvice == null) {
        break missingId;
      }

      id = R.id.tv_oral_message_content;
      TextView tvOralMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOralMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_oral_message_score;
      TextView tvOralMessageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOralMessageScore == null) {
        break missingId;
      }

      // The cast requires the given view to be a FrameLayout; any other root type throws
      // ClassCastException here, even though all lookups succeeded.
      return new ItemOralTaskMessageBinding((FrameLayout) rootView, ivAudioIcon,
          llOralMessageContainer, rlOralMessageContainer, tvOralMessageAdvice, tvOralMessageContent,
          tvOralMessageScore);
    }
    // Resolves the id to its full resource name. If the advice view is absent, the first three
    // lookups succeed and the message ends in id/tv_oral_message_advice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
