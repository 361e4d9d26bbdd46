/*
 * Inflates the item_speed_rate_change layout and binds its single text view under a FrameLayout
 * root. Both inflate overloads route through bind, which returns the binding when tv_speed_rate is
 * found and otherwise throws a NullPointerException naming it.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemSpeedRateChangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSpeedRate;

  private ItemSpeedRateChangeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSpeedRate) {
    this.rootView = rootView;
    this.tvSpeedRate = tvSpeedRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedRateChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedRateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches and the addView below does, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_speed_rate_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedRateChangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a failed lookup can name the missing view.
    int id;
    // A missing tv_speed_rate breaks out of this block, skipping the return and reaching the throw
    // with id still set to it.
    missingId: {
      id = R.id.tv_speed_rate;
      TextView tvSpeedRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedRate == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and any other class throws ClassCastException.
      return new ItemSpeedRateChangeBinding((FrameLayout) rootView, tvSpeedRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
