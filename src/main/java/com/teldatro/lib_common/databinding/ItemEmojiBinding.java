/*
 * Binds the item_emoji layout, a FrameLayout root holding an ImageView and a CustomTextView.
 * inflate creates the layout and passes its root to bind. bind looks up emoji_image and then
 * emoji_tv, and either returns the binding or throws a NullPointerException naming the first id
 * not found.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.im.CustomTextView;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final CustomTextView emojiTv;

  private ItemEmojiBinding(@NonNull FrameLayout rootView, @NonNull ImageView emojiImage,
      @NonNull CustomTextView emojiTv) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
    this.emojiTv = emojiTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root comes back for bind. attachToParent true
    // adds it by hand and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_image;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      // A view under this id that is not a CustomTextView fails the assignment with
      // ClassCastException rather than the missing-view error.
      id = R.id.emoji_tv;
      CustomTextView emojiTv = ViewBindings.findChildViewById(rootView, id);
      if (emojiTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ItemEmojiBinding((FrameLayout) rootView, emojiImage, emojiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
