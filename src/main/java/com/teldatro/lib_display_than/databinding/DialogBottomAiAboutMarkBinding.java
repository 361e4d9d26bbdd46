/*
 * Binds the dialog_bottom_ai_about_mark layout, which has a LinearLayout root and one required
 * ImageView, ivCancle. inflate passes the inflated root to bind, which either builds the binding
 * or throws naming the missing id.
 */
package com.teldatro.lib_display_than.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_than.R;

public final class DialogBottomAiAboutMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  private DialogBottomAiAboutMarkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancle) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAiAboutMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAiAboutMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind receives the root and not the parent;
    // a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_ai_about_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAiAboutMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a failure always reports iv_cancle. A view of another class under that
    // id throws ClassCastException at the assignment.
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after ivCancle is found, so a root of another type
      // fails here rather than earlier.
      return new DialogBottomAiAboutMarkBinding((LinearLayout) rootView, ivCancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
