/*
 * Binds the item_label layout, a LinearLayout root with one BorderTextView, btv_label. Both
 * inflate overloads end in bind, which finds that child and wraps it, or throws an exception
 * naming the missing id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvLabel;

  private ItemLabelBinding(@NonNull LinearLayout rootView, @NonNull BorderTextView btvLabel) {
    this.rootView = rootView;
    this.btvLabel = btvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching happens only through addView, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned inside the call's argument, so it is set before the lookup and the error
      // below can still name it after the break.
      BorderTextView btvLabel = ViewBindings.findChildViewById(rootView, id = R.id.btv_label);
      if (btvLabel == null) {
        break missingId;
      }

      // The cast requires item_label's root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemLabelBinding((LinearLayout) rootView, btvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
