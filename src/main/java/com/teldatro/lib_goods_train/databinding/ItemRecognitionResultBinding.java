/*
 * Binds a layout whose root is itself a BorderTextView, so the root is the only view the binding
 * exposes and there are no children to look up.
 */
package com.teldatro.lib_goods_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.lib_goods_train.R;
import com.teldatro.widget.BorderTextView;

/**
 * 识别结果列表项布局
 */
public final class ItemRecognitionResultBinding implements ViewBinding {
  @NonNull
  private final BorderTextView rootView;

  /**
   * Only bind calls this, after its null check.
   */
  private ItemRecognitionResultBinding(@NonNull BorderTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BorderTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecognitionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognitionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, so the cast in bind sees the BorderTextView and not
    // the parent.
    View root = inflater.inflate(R.layout.item_recognition_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecognitionResultBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root, and a null root throws with
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a BorderTextView fails this cast with ClassCastException.
    return new ItemRecognitionResultBinding((BorderTextView) rootView);
  }
}
