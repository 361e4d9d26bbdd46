/*
 * Inflates the item_sign_record layout and binds its one text view under a LinearLayout root. Both
 * inflate overloads funnel into bind, which either returns a complete binding or throws a
 * NullPointerException naming tv_sign_time_record.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemSignRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSignTimeRecord;

  private ItemSignRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSignTimeRecord) {
    this.rootView = rootView;
    this.tvSignTimeRecord = tvSignTimeRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params and attaching is done separately, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a failed lookup can name the missing view.
    int id;
    // With a single lookup, the only id the exception can name is tv_sign_time_record.
    missingId: {
      id = R.id.tv_sign_time_record;
      TextView tvSignTimeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTimeRecord == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a LinearLayout, and any other root class
      // throws ClassCastException.
      return new ItemSignRecordBinding((LinearLayout) rootView, tvSignTimeRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
