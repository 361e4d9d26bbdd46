/*
 * Binds the item_detail_ai_reasoning layout, giving typed access to a RecyclerView of reasoning
 * images and the reasoning text view under a LinearLayout root. Both inflate overloads end in
 * bind, which confirms the two children exist before building the holder. This class sets no
 * adapter or text.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ItemDetailAiReasoningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReasoningImages;

  @NonNull
  public final TextView tvReasoningText;

  private ItemDetailAiReasoningBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReasoningImages, @NonNull TextView tvReasoningText) {
    this.rootView = rootView;
    this.rvReasoningImages = rvReasoningImages;
    this.tvReasoningText = tvReasoningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAiReasoningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAiReasoningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when requested, added afterwards, so bind always receives
    // the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_ai_reasoning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAiReasoningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_reasoning_images is checked before tv_reasoning_text, so if both are absent the exception
    // names only the RecyclerView's id.
    missingId: {
      id = R.id.rv_reasoning_images;
      RecyclerView rvReasoningImages = ViewBindings.findChildViewById(rootView, id);
      if (rvReasoningImages == null) {
        break missingId;
      }

      id = R.id.tv_reasoning_text;
      TextView tvReasoningText = ViewBindings.findChildViewById(rootView, id);
      if (tvReasoningText == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout's root element, or a ClassCastException is
      // thrown.
      return new ItemDetailAiReasoningBinding((LinearLayout) rootView, rvReasoningImages,
          tvReasoningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
