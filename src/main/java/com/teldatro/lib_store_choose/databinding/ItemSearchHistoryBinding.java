/*
 * Wraps the item_search_history layout, a ConstraintLayout root holding an ImageView and a
 * TextView exposed as imSearchMode and tvSearchKeyWord. Both inflate overloads end in bind, which
 * looks up the two children and throws with the missing view's resource name if either cannot be
 * found. The fields are therefore non-null once an instance exists.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imSearchMode;

  @NonNull
  public final TextView tvSearchKeyWord;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imSearchMode, @NonNull TextView tvSearchKeyWord) {
    this.rootView = rootView;
    this.imSearchMode = imSearchMode;
    this.tvSearchKeyWord = tvSearchKeyWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView; the one-argument overload avoids
    // this by passing null with false.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_search_mode;
      ImageView imSearchMode = ViewBindings.findChildViewById(rootView, id);
      if (imSearchMode == null) {
        break missingId;
      }

      id = R.id.tv_search_key_word;
      TextView tvSearchKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKeyWord == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast relies on the layout keeping a
      // ConstraintLayout at the top.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, imSearchMode,
          tvSearchKeyWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
