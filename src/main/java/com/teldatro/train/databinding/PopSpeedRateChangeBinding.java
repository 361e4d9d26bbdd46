/*
 * Binds the speed-rate popup, a CardView whose only required child is a RecyclerView, to typed
 * fields. inflate creates the tree and hands it to bind. bind either returns a binding holding
 * both views or throws, naming the RecyclerView's ID when that child is absent.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class PopSpeedRateChangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvSpeedLine;

  private PopSpeedRateChangeBinding(@NonNull CardView rootView, @NonNull RecyclerView rvSpeedLine) {
    this.rootView = rootView;
    this.rvSpeedLine = rvSpeedLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpeedRateChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpeedRateChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always sees the CardView root;
    // attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_speed_rate_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpeedRateChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_speed_line;
      RecyclerView rvSpeedLine = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeedLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView.
      return new PopSpeedRateChangeBinding((CardView) rootView, rvSpeedLine);
    }
    // With a single lookup, id here is always R.id.rv_speed_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
