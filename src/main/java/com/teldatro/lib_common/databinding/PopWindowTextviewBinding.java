/*
 * Inflates or wraps pop_window_textview and exposes its LinearLayout root twice, as rootView and
 * llTip, plus one TextView. Both inflate overloads hand the inflated root to bind, which needs
 * only the TextView lookup to succeed.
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

public final class PopWindowTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than looking it up by ID.
   */
  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvTip;

  private PopWindowTextviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowTextviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No ID is set for this step: llTip is the root itself, so it can fail only with
      // ClassCastException, never through the missing-view path.
      LinearLayout llTip = (LinearLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new PopWindowTextviewBinding((LinearLayout) rootView, llTip, tvTip);
    }
    // id can only hold R.id.tv_tip here, so the message always names the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
