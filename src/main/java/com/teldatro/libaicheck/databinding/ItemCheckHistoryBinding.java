/*
 * Binds the item_check_history card layout, exposing its date, rating, status and store-room text
 * views as final fields. inflate builds the view tree and passes it to bind, which looks up the
 * four children in a fixed order and fails fast if any is absent. The CardView root comes back
 * from getRoot.
 */
package com.teldatro.libaicheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libaicheck.R;

public final class ItemCheckHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStoreRoom;

  private ItemCheckHistoryBinding(@NonNull CardView rootView, @NonNull TextView tvDate,
      @NonNull TextView tvRating, @NonNull TextView tvStatus, @NonNull TextView tvStoreRoom) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvRating = tvRating;
    this.tvStatus = tvStatus;
    this.tvStoreRoom = tvStoreRoom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root keep layout params sized for
    // that parent. A null parent is fine unless attachToParent is true, since addView would then
    // be called on null.
    View root = inflater.inflate(R.layout.item_check_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first child missing in the order date, rating, status, store room is the one reported.
    // id is overwritten just before each lookup, and the block is left at the first null.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_room;
      TextView tvStoreRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreRoom == null) {
        break missingId;
      }

      return new ItemCheckHistoryBinding((CardView) rootView, tvDate, tvRating, tvStatus,
          tvStoreRoom);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
